/*
 * A property read from two receivers by get, by invoking it with both, or through its getter.
 */
package app.reflect

interface Property2<D : Any, E : Any, out V> : ReflectProperty<V>, Function2<D, E, V> {
	fun get(receiver1: D, receiver2: E): V
	interface Property2Getter<D : Any, E : Any, out V> : ReflectProperty.PropertyAccessor<V>, Function2<D, E, V>
	val getter: Property2Getter<D, E, V>
}
