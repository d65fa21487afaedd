/*
 * Two-argument callable called as f(a, b); unlike Function1, R is invariant here.
 */
package app.functions

interface Function2<in P1, in P2, R> : Function<R> {
    public operator fun invoke(p1: P1, p2: P2): R
}
