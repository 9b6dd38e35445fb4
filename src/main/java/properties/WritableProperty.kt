/*
 * Extends ReadOnlyProperty with setValue; ObservableProperty implements both for any owner type.
 */
package properties

import kotlin.reflect.KProperty as PropertyDescriptor

interface WritableProperty<T, V> : ReadOnlyProperty<T, V> {
    override fun getValue(thisRef: T, property: PropertyDescriptor<*>): V

    fun setValue(thisRef: T, property: PropertyDescriptor<*>, value: V)
}
