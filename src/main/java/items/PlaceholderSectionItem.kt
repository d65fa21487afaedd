/*
 * A section holding a single spacer row from construction on.
 */
package items

import com.xwray.groupie.Section

class PlaceholderSectionItem : Section() {
    init {
        addAll(listOf(SpacerItem()))
    }
}
