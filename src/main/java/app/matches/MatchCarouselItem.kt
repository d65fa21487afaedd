/*
 * Shows a fixture as a carousel card. It reuses BaseMatchItem's binding but first gives the root a
 * fixed width and a carousel background.
 */
package app.matches

import analytics.EventDispatcher
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import app.match.Fixture
import app.model2.BaseEntity
import app.resources.ResourceIds
import app.resources.ResourceIdsSecondary
import app.ui.binding.MatchItemBinding
import app.ui.extensions2.dp
import com.xwray.groupie.GroupieViewHolder
import com.zhuinden.simplestack.Backstack

data class MatchCarouselItem(
    val entity: Fixture,
    private val tracker: EventDispatcher?,
    private val backStack: Backstack?
) : BaseMatchItem(entity, tracker, backStack) {

    @LayoutRes
    override fun getLayout(): Int = ResourceIdsSecondary.matchCarouselItem
    override val model: Fixture get() = entity

    /**
     * The width is set by reassigning layoutParams, so the view picks up the change. These
     * overrides run before super.bind, which may then bind the fixture content into the same view.
     */
    override fun bind(vh: GroupieViewHolder, i: Int) {
        with(MatchItemBinding.bind(vh.itemView)) {
            root.layoutParams = root.layoutParams.apply {
                width = 300.dp
            }
            root.background = ContextCompat.getDrawable(root.context, ResourceIds.matchCarouselBackground)
        }
        super.bind(vh, i)
    }
}
