package app.reflect

/**
 * A declaration that can carry annotations: callables, named declarations and types.
 */
interface AnnotatedElement
