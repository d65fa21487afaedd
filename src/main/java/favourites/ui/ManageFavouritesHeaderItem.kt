/*
 * Renders the heading row for one section of the favourites management screen, choosing its label,
 * icon, tint and action button from the FavouriteTarget subtype. Two mutable flags, edit mode and
 * reorder availability, only affect the Fixtures header, and their setters request a rebind only
 * when the value actually changes. A click on the reorder button does not flip edit mode itself:
 * it reports the requested next state through the callback, and the new state appears only after
 * the owner calls setEditMode.
 */
package favourites.ui

import com.xwray.groupie.Item
import com.xwray.groupie.GroupieViewHolder
import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.model2.FavouriteTarget
import app.model2.FootballEntity
import app.nav.ColorRes2
import app.nav.DimenRes
import app.recycler.ListItem
import app.resources.DrawableIds
import app.resources.ResourceIdsSecondary
import app.resources.StringIds
import app.ui.binding.ButtonRowBinding
import app.ui.extensions2.loadUrl
import app.ui.extensions2.setGone
import app.ui.extensions2.setVisible
import com.norvilio.onboarding.OnboardingStrings
import resources.ColorIds
import resources.CompetitionResIds

/**
 * The list id comes from the entity's hash, so two headers with equal entities get the same id.
 */
class ManageFavouritesHeaderItem(
    private val entity: FavouriteTarget,
    private val onReorderClick: ((Boolean) -> Unit)? = null,
) : ListItem(entity.hashCode().toLong()) {

    /**
     * Reorder button visibility on the Fixtures header; false until setReorderEnabled(true) is
     * called.
     */
    private var reorderEnabled = false
    /**
     * Picks the button text and is negated before being passed to onReorderClick.
     */
    private var editMode = false

    /**
     * Sends the opposite of the current mode: with editMode false the callback receives true, a
     * request to enter reorder mode. With no callback the click does nothing.
     */
    private fun handleReorderClick(view: View) {
        onReorderClick?.invoke(!editMode)
    }

    fun setEditMode(value: Boolean) {
        // Comparing first means repeated calls with the same value cause no rebind.
        if (editMode != value) {
            editMode = value
            notifyChanged()
        }
    }

    fun setReorderEnabled(value: Boolean) {
        if (reorderEnabled != value) {
            reorderEnabled = value
            notifyChanged()
        }
    }

    /**
     * One of the four target checks runs; a target matching none of them leaves the recycled views
     * as a previous bind set them.
     */
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = ButtonRowBinding.bind(viewHolder.itemView)
        val context = binding.root.context
        val resources = binding.root.resources
        if (entity is FavouriteTarget.Fixtures) {
            binding.label.setText(StringIds.fixturesHeader)
            // Padding is reset because views are recycled and the Sport branch adds padding.
            binding.icon.setPadding(0, 0, 0, 0)
            binding.icon.setImageDrawable(
                ContextCompat.getDrawable(context, DrawableIds.fixturesLogo)
            )
            binding.icon.background.setTint(
                ContextCompat.getColor(context, ColorRes2.fixturesBackground)
            )
            // Only the Fixtures header wires and shows the button; every other branch hides it.
            binding.actionButton.setOnClickListener(::handleReorderClick)
            binding.actionButton.setVisible(reorderEnabled)
            binding.actionButton.setText(
                if (editMode) StringIds.reorderDone else StringIds.reorder
            )
        } else if (entity is FavouriteTarget.Sport) {
            binding.label.setText(OnboardingStrings.sportHeader)
            val padding = resources.getDimension(DimenRes.itemPadding).toInt()
            binding.icon.setPadding(padding, padding, padding, padding)
            binding.icon.setImageDrawable(
                ContextCompat.getDrawable(context, CompetitionResIds.sportLogo)
            )
            // Sport is the only branch that tints the icon drawable as well as its background.
            binding.icon.drawable.setTint(
                ContextCompat.getColor(context, ColorRes2.sportIcon)
            )
            binding.icon.background.setTint(
                ContextCompat.getColor(context, ColorRes2.sportBackground)
            )
            binding.actionButton.setGone()
        } else if (entity is FavouriteTarget.Other) {
            binding.label.setText(StringIds.otherHeader)
            binding.icon.setPadding(0, 0, 0, 0)
            binding.icon.setImageDrawable(
                ContextCompat.getDrawable(context, CompetitionResIds.otherLogo)
            )
            binding.icon.background.setTint(
                ContextCompat.getColor(context, ColorIds.otherBackground)
            )
            binding.actionButton.setGone()
        } else if (entity is FavouriteTarget.League) {
            // Shadows the target with its football entity, so the type checks below apply to the
            // inner entity.
            val entity = entity.footballEntity
            binding.label.setText(entity.name)

            // Competitions load their badge from a URL over a transparent background; any other
            // league gets a background tint from its colour string.
            if (entity is FootballEntity.Competition) {
                binding.icon.setPadding(0, 0, 0, 0)
                binding.icon.loadUrl(entity.smallBadge)
                binding.icon.background.setTint(Color.TRANSPARENT)
            } else {
                // Applies to every non-competition league. Color.parseColor throws
                // IllegalArgumentException on a string it cannot parse.
                binding.icon.background.setTint(
                    Color.parseColor(entity.color)
                )
            }
            binding.actionButton.setGone()
        }
    }

    override fun getLayout(): Int =
        ResourceIdsSecondary.manageFavouritesHeader

    /**
     * Compares only the entity and the callback; editMode and reorderEnabled are excluded, so two
     * headers differing only in those flags are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManageFavouritesHeaderItem) return false

        if (entity != other.entity) return false
        if (onReorderClick != other.onReorderClick) return false

        return true
    }

    /**
     * Combines the same two fields as equals with the usual multiplier 31, and counts a null
     * callback as 0.
     */
    override fun hashCode(): Int {
        var result = entity.hashCode()
        result = 31 * result + (onReorderClick?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ManageFavouritesHeaderItem(entity=$entity, onReorderClick=$onReorderClick)"

    /**
     * Any header is treated as the same item as any other header regardless of entity, leaving
     * content changes to be found by the equality check.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is ManageFavouritesHeaderItem

}
