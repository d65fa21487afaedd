/*
 * Zero-argument callable; the invoke operator lets instances be called as f().
 */
package app.functions

interface Function0<R> : Function<R> {
    public operator fun invoke(): R
}
