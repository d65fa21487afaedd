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
import navigation.BackStack

data class MatchCarouselItem(
    override val entity: Fixture,
    private val tracker: EventDispatcher?,
    private val backStack: BackStack?
) : BaseMatchItem(entity, tracker, backStack) {

    @get:LayoutRes
    override val layoutId: Int get() = ResourceIdsSecondary.matchCarouselItem
    override val model: BaseEntity? get() = entity

    override fun bind(vh: GroupieViewHolder, i: Int) {
        with(MatchItemBinding.bind(vh.itemView)) {
            // Params are mutated and then reassigned, so the view picks up the fixed 300.dp width.
            root.layoutParams = root.layoutParams.apply {
                width = 300.dp
            }
            root.background = ContextCompat.getDrawable(root.context, ResourceIds.matchCarouselBackground)
        }
        // Runs after the root overrides, so anything BaseMatchItem.bind sets on root replaces
        // them.
        super.bind(vh, i)
    }
}
