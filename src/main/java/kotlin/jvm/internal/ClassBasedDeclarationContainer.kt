/*
 * A declaration container that exposes the Java class it is based on.
 */
package kotlin.jvm.internal

import kotlin.reflect.KDeclarationContainer

public interface ClassBasedDeclarationContainer : KDeclarationContainer {
  public val jClass: Class<*>
}
