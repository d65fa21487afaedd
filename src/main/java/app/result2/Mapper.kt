/*
 * Subclasses implement mapItem, and the other methods apply it to single, nullable or list input.
 * A null value maps to null, and a null list maps to an empty list.
 */
package app.result2

abstract class Mapper<From, To> {

    abstract fun mapItem(item: From): To

    fun map(item: From): To = mapItem(item)

    open fun mapList(list: List<From>?): List<To> {
        if (list != null) {
            return list.mapNotNull { mapItem(it) }
        }

        return emptyList()
    }

    fun mapNullable(from: From?): To? {
        if (from != null) {
            return mapItem(from)
        }

        return null
    }
}
