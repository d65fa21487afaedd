/*
 * Match row that draws its fixture with the item_match layout and needs non-null odds details. As
 * a data class, its equality and copy use all five constructor values, including tracker and
 * backStack.
 */
package app.matches

import analytics.EventDispatcher
import app.model.MatchContent
import app.match.Fixture
import app.model2.BaseEntity
import resources.R
import com.zhuinden.simplestack.Backstack

data class MatchRecyclerItem(
    private var entity: Fixture,
    private val tracker: EventDispatcher?,
    private val backStack: Backstack?,
    private val shouldShowOdds: Boolean,
    private val oddsEntity: MatchContent.Details
) : BaseMatchItem(entity, tracker, backStack, shouldShowOdds, oddsEntity) {

    override val model: Fixture
        get() = entity

    override fun getLayout(): Int = R.layout.item_match

    /**
     * Returns the same fixture, typed as BaseEntity.
     */
    fun getBaseEntity(): BaseEntity = model
}
