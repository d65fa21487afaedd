/*
 * Holds two boolean flags with value semantics. equals compares both fields and hashCode combines
 * them, so instances with the same flags match in hashed collections.
 */
package app.entity

class ByPassEntity(
        private val onePlaceDown: Boolean,
        private val optDown: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is ByPassEntity)
            return false

        if (onePlaceDown != other.onePlaceDown)
            return false

        if (optDown != other.optDown)
            return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (onePlaceDown) 1 else 0

        // Computed as 31*first+second: false,false gives 0, false,true gives 1, true,false gives
        // 31 and true,true gives 32. All four combinations therefore hash differently.
        result = 31 * result + if (optDown) 1 else 0

        return result
    }

    override fun toString(): String = "ByPassEntity(" +
            "onePlaceDown=${onePlaceDown}, " +
            "optDown=${optDown})"
}
