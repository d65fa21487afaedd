/*
 * Builds the overview part of the summary: a header, two text rows and a selectable officials
 * block are fixed at construction. Optional text, broadcaster and action rows are appended after
 * them in call order, each guarded by a flag so that repeated calls add it at most once.
 */
package app.match.summary

import app.match.OfficialEntity
import app.ui.extensions2.setSelectable
import com.xwray.groupie.Section

class OverviewSection : Section() {

    private var broadcastersAdded = false
    private var textAdded = false
    private var actionAdded = false

    val firstTextSection = TextItem()
    val secondTextSection = TextItem()

    private val officialsSection = Section().setSelectable().also {
        it.setHeader(SpacerItem())
    }

    init {
        setHeader(OverviewHeaderItem())
        add(firstTextSection)
        add(secondTextSection)
        add(officialsSection)
    }

    fun addTextItem(item: TextItem) {
        if (!textAdded) {
            add(item)
            textAdded = true
        }
    }

    fun addBroadcastersItem(item: BroadcasterItem) {
        if (!broadcastersAdded) {
            add(item)
            broadcastersAdded = true
        }
    }

    fun addActionItem(item: ActionItem) {
        if (!actionAdded) {
            add(item)
            actionAdded = true
        }
    }

    /**
     * Resetting the flag lets a later addActionItem add an action row again; text and broadcaster
     * rows have no removal.
     */
    fun removeActionItem(item: ActionItem) {
        if (actionAdded) {
            remove(item)
            actionAdded = false
        }
    }

    fun setOfficials(officials: List<OfficialEntity>) {
        // Each update replaces the officials block with one row per official, in list order.
        officialsSection.update(officials.map(::OverviewOfficialItem))
    }
}
