package app.match.summary

import items.EmptyStateItem
import app.ui.extensions2.setSelectable
import com.xwray.groupie.Section

class TeamSection : Section() {

    /**
     * Each of the four sub-sections starts with its own EmptyStateItem. They are added after the
     * header in declaration order.
     */
    val firstSection = Section().setSelectable().apply { U(EmptyStateItem()) }
    val secondSection = Section().setSelectable().apply { U(EmptyStateItem()) }
    val thirdSection = Section().setSelectable().apply { U(EmptyStateItem()) }
    val fourthSection = Section().setSelectable().apply { U(EmptyStateItem()) }

    init {
        U(LineupHeaderItem())
        k(firstSection)
        k(secondSection)
        k(thirdSection)
        k(fourthSection)
        setSelectable()
    }
}
