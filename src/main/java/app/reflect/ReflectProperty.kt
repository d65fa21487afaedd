/*
 * A callable property that adds const and lateinit flags and an accessor type.
 */
package app.reflect

interface ReflectProperty<out T> : ReflectCallable<T> {
	val isConst: Boolean
	val isLateinit: Boolean
	interface PropertyAccessor<out T> : ReflectFunction<T>
}
