/*
 * A property with no receiver, read by get or by invoking it.
 */
package app.reflect

interface Property0<out V> : ReflectProperty<V>, Function0<V> {
	fun get(): V
}
