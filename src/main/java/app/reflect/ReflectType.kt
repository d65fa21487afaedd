/*
 * A type description that carries only its annotations.
 */
package app.reflect

interface ReflectType : AnnotatedElement
