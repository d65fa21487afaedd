/*
 * Type with six contravariant parameter types and result R, extending Function<R>.
 */
package app.functions

interface Function6<in P1, in P2, in P3, in P4, in P5, in P6, R> : Function<R>
