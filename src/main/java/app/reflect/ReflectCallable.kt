/*
 * Describes a callable that runs by positional arguments or an argument map, and exposes its
 * visibility, return type, parameters and modifier flags.
 */
package app.reflect

interface ReflectCallable<out R> : AnnotatedElement {
	fun callBy(args: Map<Any, Any?>): R
	val visibility: Visibility
	val returnType: ReflectType
	val typeParameters: List<Any>
	fun call(vararg args: Any?): R
	val parameters: List<Any>
	val isAbstract: Boolean
	val isFinal: Boolean
	val isOpen: Boolean
	val isSuspend: Boolean
}
