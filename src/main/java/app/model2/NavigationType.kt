/*
 * Closed set of three singleton navigation kinds for NavigationItemEntity and PromoItemEntity.
 */
package app.model2

/**
 * A when over these three objects is exhaustive without an else branch, and adding a case forces
 * every such when to be updated.
 */
sealed class NavigationType {
    object NavigationTypeFirst : NavigationType()
    object NavigationTypeSecond : NavigationType()
    object NavigationTypeThird : NavigationType()
}
