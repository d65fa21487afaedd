package enums

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(
    private val entries: Array<T>,
) : AbstractList<T>(), EnumEntries<T>, Serializable {

    override val size: Int
        get() = entries.size

    override fun contains(element: T): Boolean {
        // An enum constant sits at its ordinal in a complete entries array, so membership is
        // checked by position, not by scanning.
        return entries.getOrNull(element.ordinal) == element
    }

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries.get(index)
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        // A constant not found at its ordinal gives -1.
        return if (entries.getOrNull(ordinal) != element) -1 else ordinal
    }

    override fun lastIndexOf(element: T): Int {
        // Each constant appears once, so its last index equals its first.
        return indexOf(element)
    }

    /**
     * Replace this list with the [EnumEntriesSerializer] object to store reference to the original
     * [kotlin enum class][Enum] and avoid storing the full [entries] array in the serial form.
     */
    private fun writeReplace(): Any {
        return EnumEntriesSerializer(entries)
    }
}
