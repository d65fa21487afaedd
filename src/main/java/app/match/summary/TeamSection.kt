/*
 * Groups four selectable subsections under the lineup header, each headed by an empty-state item.
 * The fields are initialised before the init block runs, so they exist when they are added.
 */
package app.match.summary

import items.EmptyStateItem
import app.ui.extensions2.setSelectable
import com.xwray.groupie.Section

class TeamSection : Section() {

    val firstSection = Section().setSelectable().apply { setHeader(EmptyStateItem()) }
    val secondSection = Section().setSelectable().apply { setHeader(EmptyStateItem()) }
    val thirdSection = Section().setSelectable().apply { setHeader(EmptyStateItem()) }
    val fourthSection = Section().setSelectable().apply { setHeader(EmptyStateItem()) }

    init {
        setHeader(LineupHeaderItem())
        add(firstSection)
        add(secondSection)
        add(thirdSection)
        add(fourthSection)
        setSelectable()
    }

    /** An expanded section shows its header even while it holds no rows. */
    fun setExpanded(expanded: Boolean) = setHideWhenEmpty(!expanded)
}
