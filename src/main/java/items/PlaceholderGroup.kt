/*
 * A section filled at construction with one header placeholder followed by three footer
 * placeholders.
 */
package items

import com.xwray.groupie.Section

class PlaceholderGroup : Section() {
    init {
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
