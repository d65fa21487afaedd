package enums

import java.io.Serializable

class EnumEntriesSerializer<E : Enum<E>>(entries: Array<E>) : Serializable {

    @Suppress("UNCHECKED_CAST")
    private val enumClass = entries.javaClass.componentType!! as Class<E>

    /**
     * Replaces the deserialized object with a new [EnumEntries] instance for the constants of the corresponding
     * [Enum] class.
     */
    private fun readResolve(): Any = enumEntries(enumClass.enumConstants)

    private companion object
}
