package items

import app.adapter.ExpandableAdapter

class PlaceholderSectionItem : ExpandableAdapter() {
    init {
        // Starts with a single spacer as its only placeholder row.
        addAll(listOf(SpacerItem()))
    }
}
