/*
 * Read side of a property: getValue returns V for an owner and descriptor.
 */
package properties

import kotlin.reflect.KProperty as PropertyDescriptor

interface ReadOnlyProperty<T, V> {
    fun getValue(thisRef: T, property: PropertyDescriptor<*>): V
}
