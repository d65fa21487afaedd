/*
 * Final empty subclass of NullSafeOrdering that adds no members.
 */
package app.util.compare

internal class NullSafeSorter : NullSafeOrdering() {
}
