package enums

/**
 * The constants of enum class E as an immutable list, in declaration order.
 */
interface EnumEntries<E : Enum<E>> : List<E>
