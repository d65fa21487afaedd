package app.reflect

/**
 * A declaration that holds other declarations; ReflectNamed gives it a name.
 */
interface Declaration
