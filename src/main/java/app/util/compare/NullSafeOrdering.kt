/*
 * Empty open subclass of NullSafeComparator that adds no members.
 */
package app.util.compare

internal open class NullSafeOrdering : NullSafeComparator() {
}
