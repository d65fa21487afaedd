/*
 * A reflected function with result type Unit and input type V.
 */
package app.reflect

interface UnitFunction<in V> : ReflectFunction<Unit>
