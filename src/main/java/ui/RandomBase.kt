/*
 * Adapts a java.util.Random supplied by subclasses; nextBits passes one nextInt draw and bitCount
 * to RandomBits.takeUpperBits.
 */
package ui

import java.util.Random

public abstract class RandomBase : RandomSource() {

    public abstract val random: Random

    public override fun nextBits(bitCount: Int): Int = RandomBits.takeUpperBits(random.nextInt(), bitCount)

    public override fun nextInt(): Int = random.nextInt()

    public override fun nextLong(): Long = random.nextLong()
}
