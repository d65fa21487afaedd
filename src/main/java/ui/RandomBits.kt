package ui

/**
 * Bit arithmetic shared by RandomSource and RandomBase.
 */
internal object RandomBits {

    // The top bitCount bits of value as a non-negative Int; 0 bits give 0.
    fun takeUpperBits(value: Int, bitCount: Int): Int =
        value.ushr(32 - bitCount) and (-bitCount).shr(31)

    fun checkRangeBounds(from: Long, until: Long) =
        require(until > from) { "Random range is empty: [$from, $until)." }

    // Index of the highest set bit: 8 gives 3.
    fun fastLog2(value: Int): Int = 31 - Integer.numberOfLeadingZeros(value)
}
