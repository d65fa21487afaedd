/*
 * Gives every thread its own java.util.Random, created the first time that thread uses it.
 */
package ui

import java.util.Random

class ThreadLocalRandomSource : RandomBase() {
    private val implStorage = object : ThreadLocal<Random>() {
        override fun initialValue(): Random = Random()
    }

    override val random: Random get() = implStorage.get()
}
