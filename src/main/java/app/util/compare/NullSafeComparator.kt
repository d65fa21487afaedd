/*
 * Null-safe three-way comparison: nulls sort before any non-null value, and the same reference,
 * including two nulls, compares equal.
 */
package app.util.compare

internal open class NullSafeComparator {
    companion object {
        @JvmStatic
        fun <T : Comparable<*>> compare(a: T?, b: T?): Int {
            if (a === b)
                return 0
            if (a == null)
                return -1
            // For example, compare(null, 3) returns -1 and compare(3, null) returns 1.
            return if (b == null) 1 else (a as Comparable<T>).compareTo(b)
        }
    }
}
