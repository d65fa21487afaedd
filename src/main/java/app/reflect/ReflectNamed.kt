/*
 * An annotated declaration that exposes its name as a string.
 */
package app.reflect

interface ReflectNamed<out T : Any> : Declaration, AnnotatedElement {
	val name: String
}
