/*
 * A Function returning R that also exposes an integer arity property.
 */
package kotlin.jvm.internal

public interface i_2<out R> : Function<R> {
  public val arity: Int
}
