package app.match.summary

import items.EmptyStateItem
import app.ui.extensions2.setSelectable
import yf.l_2

class TeamSection : l_2() {

    /**
     * Each of the four sub-sections starts with its own EmptyStateItem. They are added after the
     * header in declaration order.
     */
    val firstSection = l_2().setSelectable().apply { U(EmptyStateItem()) }
    val secondSection = l_2().setSelectable().apply { U(EmptyStateItem()) }
    val thirdSection = l_2().setSelectable().apply { U(EmptyStateItem()) }
    val fourthSection = l_2().setSelectable().apply { U(EmptyStateItem()) }

    init {
        U(LineupHeaderItem())
        k(firstSection)
        k(secondSection)
        k(thirdSection)
        k(fourthSection)
        setSelectable()
    }
}
