/*
 * A one-receiver property that can also be set through a two-argument setter.
 */
package app.reflect

interface MutableProperty1<T : Any, V> : Property1<T, V>, ReflectProperty<V> {
	val setter: MutablePropertySetter<T, V>
	interface MutablePropertySetter<T : Any, in V> : UnitFunction<V>, Function2<T, V, Unit>
}
