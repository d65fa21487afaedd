/*
 * Read-only delegate contract that returns a V for an owner and a property.
 */
package app.properties

import app.reflect.ReflectProperty

interface PropertyDelegate<T : Any, out V> {

    fun getValue(thisRef: T, property: ReflectProperty<*>): V
}
