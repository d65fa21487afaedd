/*
 * Abstract random source: subclasses supply nextBits, nextInt and nextLong, and the ranged long
 * draws are built on those three. The companion Default is itself a source that forwards every
 * call to one delegate made by PlatformSupport.instance.createRecorder(). It serializes as a
 * placeholder that resolves back to Default.
 */
package ui

import java.io.Serializable
import platform.PlatformSupport

public abstract class RandomSource {

    public abstract fun nextBits(bitCount: Int): Int

    public open fun nextLongUntil(until: Long): Long = nextLongRange(0L, until)

    public open fun nextLongRange(from: Long, until: Long): Long {
        RandomBits.checkRangeBounds(from, until)
        // The size can wrap past Long.MAX_VALUE, e.g. from = Long.MIN_VALUE and until = 1; a
        // non-positive n takes the overflow branch below.
        val n = until - from

        if (n > 0) {
            var bits: Long
            var v: Long
            // n is a power of two: take exactly as many random bits as needed
            if (n and -n == n) {
                // Splits n into 32-bit halves. Masking with 0xffffffffL stops a negative int from
                // sign-extending, e.g. n = 2^32 gives nHigh == 1 and a full unsigned nextInt in
                // 0..2^32−1.
                val nLow = n.toInt()
                val nHigh = (n ushr 32).toInt()

                v = if (nLow != 0) {
                    val randomBits = nextBits(RandomBits.fastLog2(nLow))
                    randomBits.toLong() and 0xffffffffL
                } else if (nHigh == 1) {
                    val randomBits = nextInt()
                    randomBits.toLong() and 0xffffffffL
                } else {
                    val randomBits = nextBits(RandomBits.fastLog2(nHigh))
                    val secondRandomBits = nextInt()
                    (randomBits.toLong() shl 32) + (secondRandomBits.toLong() and 0xffffffffL)
                }
            } else {
                do {
                    // This is a non-negative 63-bit draw. The sum in the loop test overflows only
                    // when bits lies in the last partial block of n values; that draw is repeated
                    // so every remainder is equally likely.
                    bits = nextLong().ushr(1)
                    v = (bits) % n
                } while (bits - v + (n - 1) < 0L)
            }
            return from + v
        } else {
            // the range size overflowed: draw until a value falls inside it
            while (true) {
                val rnd = nextLong()
                if (from <= rnd && rnd < until) return rnd
            }
        }
    }

    public abstract fun nextInt(): Int

    public abstract fun nextLong(): Long

    public companion object Default : RandomSource(), Serializable {
        private val defaultRandom: RandomSource = PlatformSupport.instance.createRecorder()

        private object Serialized : Serializable {
            // Deserializing yields the shared Default rather than a new copy.
            private fun readResolve(): Any = Default
        }

        private fun writeReplace(): Any = Serialized

        override fun nextBits(bitCount: Int): Int = defaultRandom.nextBits(bitCount)

        override fun nextInt(): Int = defaultRandom.nextInt()

        override fun nextLong(): Long = defaultRandom.nextLong()

        /**
         * Forwarded so that the delegate's own overrides of the ranged draws are used.
         */
        override fun nextLongUntil(until: Long): Long = defaultRandom.nextLongUntil(until)

        override fun nextLongRange(from: Long, until: Long): Long = defaultRandom.nextLongRange(from, until)
    }
}
