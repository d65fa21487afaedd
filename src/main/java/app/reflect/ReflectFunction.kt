/*
 * A callable that is also a function, adding infix, operator, inline and external flags.
 */
package app.reflect

interface ReflectFunction<out R> : ReflectCallable<R>, Function<R> {
	val isInfix: Boolean
	val isOperator: Boolean
	val isInline: Boolean
	val isExternal: Boolean
	override val isSuspend: Boolean
}
