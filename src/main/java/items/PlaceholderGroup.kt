package items

import app.adapter.ExpandableAdapter

class PlaceholderGroup : ExpandableAdapter() {
    init {
        // One header placeholder followed by three footer placeholders, in display order.
        addAll(
            listOf(
                HeaderPlaceholderItem(),
                FooterPlaceholderItem(),
                FooterPlaceholderItem(),
                FooterPlaceholderItem()
            )
        )
    }
}
