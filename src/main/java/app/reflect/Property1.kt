/*
 * A property read from one receiver by get, by invoking it or through its getter; getDelegate also
 * takes the receiver.
 */
package app.reflect

interface Property1<T : Any, out V> : ReflectProperty<V>, Function1<T, V> {
	fun get(receiver: T): V
	interface Property1Getter<T : Any, out V> : ReflectProperty.PropertyAccessor<V>, Function1<T, V>
	val getter: Property1Getter<T, V>
	fun getDelegate(receiver: T): Any?
}
