/*
 * Closed hierarchy with a single singleton case, ItemKindFirst.
 */
package app.model2

/**
 * Because it is sealed and has one case, a when over ItemKind needs only that one branch to be
 * exhaustive.
 */
sealed class ItemKind {
    object ItemKindFirst : ItemKind()
}
