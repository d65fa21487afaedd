/*
 * Walks an array front to back. Reading past the end restores the index and throws
 * NoSuchElementException.
 */
package kotlin.jvm.internal

internal class ArrayIterator<T>(private val array: Array<T>) : Iterator<T> {
  private var index = 0

  override fun hasNext(): Boolean {
    return index < array.size
  }

  override fun next(): T {
    return try {
      array[index++]
    } catch (e: ArrayIndexOutOfBoundsException) {
      index--
      throw NoSuchElementException(e.message)
    }
  }
}
