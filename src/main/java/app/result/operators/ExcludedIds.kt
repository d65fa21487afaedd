/*
 * Tells whether an id is one of three fixed excluded values.
 */
package app.result.operators

val Long.isExcludedId: Boolean
    get() = setOf(575L, 6231L, 10342L).contains(this)
