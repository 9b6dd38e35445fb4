/*
 * Holds one value while ignoring thisRef: setValue asks beforeChange first, and on false leaves
 * the value untouched and skips afterChange; otherwise it stores the new value, then calls
 * afterChange with old and new. Both hooks default to doing nothing, and writing the public value
 * field directly bypasses them.
 */
package properties

import kotlin.reflect.KProperty as PropertyDescriptor

abstract class ObservableProperty<V>(initialValue: V) : WritableProperty<Any?, V> {
    override fun getValue(thisRef: Any?, property: PropertyDescriptor<*>): V {
        return value
    }

    override fun setValue(thisRef: Any?, property: PropertyDescriptor<*>, value: V) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    var value: V = initialValue

    override fun toString(): String {
        return "ObservableProperty(value=$value)"
    }

    open fun afterChange(property: PropertyDescriptor<*>, oldValue: V, newValue: V) {}

    open fun beforeChange(property: PropertyDescriptor<*>, oldValue: V, newValue: V): Boolean {
        return true
    }
}
