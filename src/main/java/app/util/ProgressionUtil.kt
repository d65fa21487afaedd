/*
 * Computes the last value a stepped progression reaches without passing its end bound, for Int and
 * Long alike. Each overload pulls end back toward start by the gap between them modulo the step,
 * using a remainder that never goes negative.
 */
package app.util

// Remainder that is never negative for a positive divisor.
private infix fun Int.mod(other: Int): Int {
    val result = this % other
    return if (result >= 0) result else result + other
}

private infix fun Long.mod(other: Long): Long {
    val result = this % other
    return if (result >= 0) result else result + other
}

private fun differenceModulo(a: Int, b: Int, c: Int): Int {
    // Reducing both operands first keeps the subtraction within (-c, c), so it cannot overflow;
    // for example, a=9, b=1, c=3 gives (0 - 1) mod 3 = 2.
    return ((a mod c) - (b mod c)) mod c
}

private fun differenceModulo(a: Long, b: Long, c: Long): Long {
    return ((a mod c) - (b mod c)) mod c
}

fun getProgressionLastElement(start: Int, end: Int, step: Int): Int {
    when {
        // If start is already at or past end, end is returned as is; start 1, end 9, step 3 gives
        // 9 - 2 = 7, matching 1, 4, 7.
        step > 0 -> return if (start >= end) end else end - differenceModulo(end, start, step)
        // Mirrors the positive case; start 10, end 2, step -3 gives 2 + ((1 - 2) mod 3) = 4,
        // matching 10, 7, 4.
        step < 0 -> return if (start <= end) end else end + differenceModulo(start, end, -step)
        else -> throw IllegalArgumentException("Step is zero.")
    }
}

fun getProgressionLastElement(start: Long, end: Long, step: Long): Long {
    when {
        step > 0 -> return if (start >= end) end else end - differenceModulo(end, start, step)
        step < 0 -> return if (start <= end) end else end + differenceModulo(start, end, -step)
        else -> throw IllegalArgumentException("Step is zero.")
    }
}
