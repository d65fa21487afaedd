package app.matches2

/**
 * Represents a tab selection related event.
 */
sealed class TabSelectionEvent(open val tabPosition: Int) {

    /**
     * A tab has been selected.
     */
    data class Selected(override val tabPosition: Int) : TabSelectionEvent(tabPosition)

    /**
     * A tab has been reselected.
     */
    data class Reselected(override val tabPosition: Int) : TabSelectionEvent(tabPosition)

    /**
     * A tab has been unselected.
     */
    data class Unselected(override val tabPosition: Int) : TabSelectionEvent(tabPosition)
}
