package app.review.sequence

/**
 * A sequence that returns the values from its underlying [sequence] for as long as they match the specified [predicate].
 *
 * @param sequence The source sequence.
 * @param predicate The predicate used to filter the values.
 */
class FilteringSequence<T>(private val sequence: Sequence<T>, private val predicate: (T) -> Boolean) : Sequence<T> {
    /**
     * The first non-matching value ends iteration rather than being skipped; each call restarts
     * the source.
     */
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator: Iterator<T> = sequence.iterator()
        var state: Int = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: T? = null

        // Looks at the next source value only; the first non-matching value ends the sequence.
        private fun advance() {
            // A non-matching value is consumed and never returned.
            if (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item)) {
                    state = 1
                    nextItem = item
                    return
                }
            }
            state = 0
        }

        override fun hasNext(): Boolean {
            if (state == -1)
                advance()
            return state == 1
        }

        override fun next(): T {
            if (state == -1)
                advance()
            if (state == 0)
                throw NoSuchElementException()
            // State, not nullness, marks a pending value, since T may be nullable.
            @Suppress("UNCHECKED_CAST")
            val result = nextItem as T
            nextItem = null
            // Reset so the next call pulls a fresh value.
            state = -1
            return result
        }
    }
}
