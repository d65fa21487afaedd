/*
 * Converts From to To like Mapper, adding Maybe-wrapped forms. A held value or list is mapped and
 * wrapped again, while an empty Maybe stays empty without calling mapItem.
 */
package app.result2

abstract class ResultMapper<From, To> {

    abstract fun mapItem(item: From): To

    fun map(item: From): To = mapItem(item)

    open fun mapList(from: List<From>): List<To> {
        // The list is presized to the input and filled in order, so the output keeps the input's
        // order and length.
        val to: MutableList<To> = ArrayList(from.size)
        for (item: From in from) {
            to.add(mapItem(item))
        }

        return to
    }

    fun mapResult(from: Maybe<out From>): Maybe<To> {
        val item = from.value
        return if (item != null) {
            Maybe.Factory.of(mapItem(item))
        } else {
            Maybe.Factory.empty()
        }
    }

    fun mapResultList(from: Maybe<out List<From>>): Maybe<List<To>> {
        val fromList = from.value
        return if (fromList != null) {
            Maybe.Factory.of(mapList(fromList))
        } else {
            Maybe.Factory.empty()
        }
    }
}
