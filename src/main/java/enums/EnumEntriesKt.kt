package enums

/**
 * Returns a new [EnumEntries] instance backed by [entries].
 *
 * The [entries] array must contain all enum constants for [E] enum in their natural ordering order.
 */
fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)
