/*
 * Shows one favourite football entity as a grid cell with its name, a tinted badge and a
 * selectable favourite icon. bind fills the views, sets the icon's selected state from the entity,
 * and installs a touch listener. That listener animates the icon on press and toggles its
 * selection on a release inside the cell. The toggle only changes the view's selected state; the
 * entity itself is not updated here.
 */
package favourites.ui

import com.xwray.groupie.GroupieViewHolder
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.animation.AnimationUtils
import app.model2.FavouriteEntity
import app.model2.FootballEntity
import app.nav.DimenRes
import app.recycler.ListItem
import app.resources.AnimIds
import app.resources.ResourceIdsSecondary
import app.ui.binding.ItemIconTextBinding
import app.ui.extensions2.loadUrl
import app.ui.extensions2.parseColor
import kotlin.jvm.internal.Ref

/**
 * As a data class, equality and hash come from the entity alone, while the list id is the football
 * entity's id.
 */
data class ManageFavouritesItem(
    val entity: FavouriteEntity,
) : ListItem(entity.footballEntity.id) {

    // Animates the favourite icon on press and toggles it when the touch ends inside the view.
    private fun handleTouch(
        binding: ItemIconTextBinding,
        context: Context,
        isValidClick: Ref.BooleanRef,
        view: View,
        event: MotionEvent
    ): Boolean {
        when (event.action) {
            ACTION_DOWN -> {
                binding.iconFirst.startAnimation(
                    AnimationUtils.loadAnimation(
                        context,
                        AnimIds.press
                    )
                )
            }
            // Once the finger leaves the view's bounds the flag turns false and stays false for
            // the rest of the gesture, because the bounds are only checked while it is true.
            // Example: in a 200×80 view, a move to x=210 clears it and plays the release animation
            // once.
            ACTION_MOVE -> {
                if (isValidClick.element) {
                    val outRect = Rect(0, 0, view.width, view.height)
                    isValidClick.element = outRect.contains(event.x.toInt(), event.y.toInt())
                    if (!isValidClick.element) {
                        binding.iconFirst.startAnimation(
                            AnimationUtils.loadAnimation(
                                context,
                                AnimIds.release
                            )
                        )
                    }
                }
            }
            ACTION_UP -> {
                // Only a release that never left the bounds toggles the icon, so dragging out
                // cancels the selection change.
                if (isValidClick.element) {
                    binding.iconFirst.apply {
                        isSelected = !isSelected
                    }
                    binding.iconFirst.startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            AnimIds.release
                        )
                    )
                }
                // Reset on every release so the next gesture starts out valid.
                isValidClick.element = true
            }
            ACTION_CANCEL -> {
                // The release animation is skipped when it already played on leaving the bounds.
                if (isValidClick.element) {
                    binding.iconFirst.startAnimation(
                        AnimationUtils.loadAnimation(
                            context,
                            AnimIds.release
                        )
                    )
                }
                isValidClick.element = true
            }
        }
        // Returning false leaves the event unconsumed, so the container's own touch handling still
        // runs.
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = ItemIconTextBinding.bind(viewHolder.itemView)
        val context: Context = binding.container.context
        val resources: Resources = binding.container.resources
        // Shadows the item's entity with its football entity; this.entity is used below to reach
        // isFavourite.
        val entity = entity.footballEntity

        binding.label.text = entity.name.trim()
        // Domestic team badges get inner padding; other entities have it reset to zero because
        // views are recycled.
        if (entity is FootballEntity.DomesticTeam) {
            val padding = resources.getDimension(DimenRes.badgePadding).toInt()
            binding.iconSecond.setPadding(padding, padding, padding, padding)
        } else {
            binding.iconSecond.setPadding(0, 0, 0, 0)
        }
        binding.iconSecond.loadUrl(entity.smallBadge)

        binding.iconSecond.background.setTint(parseColor(entity.color))

        binding.iconFirst.isSelected = this.entity.isFavourite

        // A fresh flag on each bind, captured by the new listener, so press state is never carried
        // over from a previous binding of the recycled view.
        val isValidClick = Ref.BooleanRef().apply { element = true }
        binding.container.setOnTouchListener { view, event ->
            handleTouch(binding, context, isValidClick, view, event)
        }
    }

    override fun getLayout(): Int =
        ResourceIdsSecondary.manageFavouritesItem

    /**
     * Each cell takes one span whatever the span count.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int =
        1
}
