package app.review.sequence

/**
 * A sequence which returns the results of applying the given [transformer] function to the values in the underlying [sequence].
 *
 * @param sequence The source sequence.
 * @param transformer The transformation function to apply to each value.
 */
class TransformingSequence<T, R>(private val sequence: Sequence<T>, private val transformer: (T) -> R) : Sequence<R> {
    /**
     * Lazy: transformer runs once per next() call, never in hasNext(); each call restarts the
     * source.
     */
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator: Iterator<T> = sequence.iterator()

        override fun hasNext(): Boolean = iterator.hasNext()
        override fun next(): R = transformer(iterator.next())
    }
}
