/*
 * Random source backed by the calling thread's ThreadLocalRandom. bound must be positive and
 * origin must be below bound, or nextLong throws IllegalArgumentException.
 */
package util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import ui.RandomBase

internal class ThreadLocalRandomSource : RandomBase() {

	override fun nextLongUntil(bound: Long): Long {
		return ThreadLocalRandom.current().nextLong(bound)
	}

	override fun nextLongRange(origin: Long, bound: Long): Long {
		return ThreadLocalRandom.current().nextLong(origin, bound)
	}

	override val random: Random get() = ThreadLocalRandom.current()
}
