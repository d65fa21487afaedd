package util.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import ui.a_2

internal class ThreadLocalRandomSource : a_2() {

	/**
	 * bound must be positive. The result lies in [0, bound).
	 */
	override fun e(bound: Long): Long {
		return ThreadLocalRandom.current().nextLong(bound)
	}

	override fun f(origin: Long, bound: Long): Long {
		// origin must be below bound. The result lies in [origin, bound).
		return ThreadLocalRandom.current().nextLong(origin, bound)
	}

	override fun g(): Random = ThreadLocalRandom.current()
}
