/*
 * One-argument callable; with contravariant P1 and covariant R, a Function1<Any, String> fits
 * where Function1<String, Any> is expected.
 */
package app.functions

interface Function1<in P1, out R> : Function<R> {
    public operator fun invoke(p1: P1): R
}
