/*
 * Shows a favourite football entity in one of two modes, chosen by whether an ItemTouchHelper is
 * supplied. Without one, PressFeedbackListener gives press and release animations and toggles the
 * left image's selection. With one, every touch-down starts a drag through the helper and the row
 * plays a wobble animation with a random start delay. A long press vibrates in both modes. bind
 * stores the view holder because starting a drag needs it.
 */
package favourites.ui

import com.xwray.groupie.GroupieViewHolder
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.ItemTouchHelper
import app.model2.FavouriteEntity
import app.model2.FootballEntity
import app.nav.DimenRes
import app.platform.AndroidVersion
import app.recycler.ListItem
import app.resources.AnimIds
import app.resources.ResourceIdsSecondary
import app.ui.binding.ImagePairBinding2
import app.ui.extensions2.loadUrl
import app.ui.extensions2.parseColor
import kotlin.random.Random

/**
 * The list id is derived from the entity's hash code.
 */
class MovableFavouritesItem(
    val entity: FavouriteEntity,
    private val dragHelper: ItemTouchHelper?,
) : ListItem(entity.hashCode().toLong()) {

    /**
     * Set in bind; until then startDragOnTouch ignores touches because there is no holder to drag.
     */
    private var viewHolder: GroupieViewHolder? = null

    /**
     * One listener per item, so its click state is shared by every view this item is bound to.
     */
    private val touchListener = PressFeedbackListener()

    private fun onLongClick(context: Context, view: View): Boolean =
        vibrate(context)

    @SuppressLint("ClickableViewAccessibility")
    private val onTouchListener = View.OnTouchListener { view, event -> startDragOnTouch(view, event) }

    private fun startDragOnTouch(view: View, event: MotionEvent): Boolean {
        // actionMasked strips pointer index bits, so any first-finger down matches. The drag
        // starts right away instead of waiting for a long press.
        if (event.actionMasked == ACTION_DOWN) {
            viewHolder?.let { dragHelper?.startDrag(it) }
        }
        // Not consuming the event lets the view still see the touch, including long-click
        // detection.
        return false
    }

    @Suppress("DEPRECATION")
    private fun vibrate(context: Context): Boolean {
        // The safe cast means a missing or different service simply skips vibration.
        val service = context.getSystemService(Context.VIBRATOR_SERVICE)
        val vibrator = service as? Vibrator
        // Both paths vibrate for 50 ms; the older vibrate(long) call is deprecated, hence the
        // suppression.
        if (AndroidVersion.hasVibrationEffect()) {
            vibrator?.vibrate(VibrationEffect.createOneShot(50L, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator?.vibrate(50L)
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // Stored first so later drag requests can find this holder.
        this.viewHolder = viewHolder
        val binding = ImagePairBinding2.bind(viewHolder.itemView)

        val entity = entity.footballEntity

        val resources = binding.content.resources
        val context = binding.content.context

        binding.label.text = entity.name.trim()
        // Same badge padding rule as the non-movable favourite cell.
        if (entity is FootballEntity.DomesticTeam) {
            val padding = resources.getDimension(DimenRes.badgePadding).toInt()
            binding.rightImage.setPadding(padding, padding, padding, padding)
        } else {
            binding.rightImage.setPadding(0, 0, 0, 0)
        }
        binding.rightImage.loadUrl(entity.smallBadge)

        binding.rightImage.background.setTint(parseColor(entity.color))

        binding.leftImage.isSelected = this.entity.isFavourite

        binding.content.setOnLongClickListener { view -> onLongClick(context, view) }
        // The drag listener replaces the press-feedback listener, so rows in drag mode get no
        // press animation or selection toggle.
        binding.content.setOnTouchListener(if (dragHelper == null) touchListener else onTouchListener)

        // Clearing first stops the wobble on rows rebound without a helper.
        binding.content.clearAnimation()
        if (dragHelper != null) {
            // The start delay is drawn from [0, duration / 2): with a 400 ms wobble it falls
            // between 0 and 199 ms. nextLong needs a positive bound, so the duration must be at
            // least 2 ms.
            binding.content.animation = AnimationUtils.loadAnimation(context, AnimIds.wobble)
            // Random offset so the items do not animate in sync.
            binding.content.animation.startOffset =
                Random.nextLong(binding.content.animation.duration / 2)
        }
    }

    override fun getLayout(): Int =
        ResourceIdsSecondary.movableFavouritesItem

    override fun getDragDirs(): Int =
        15

    /**
     * Compares entity and helper, so switching between normal and drag mode makes the items
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MovableFavouritesItem) return false

        if (entity != other.entity) return false
        if (dragHelper != other.dragHelper) return false

        return true
    }

    /**
     * Uses the same two fields as equals; a null helper counts as 0.
     */
    override fun hashCode(): Int {
        var result = entity.hashCode()
        result = 31 * result + (dragHelper?.hashCode() ?: 0)
        return result
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int =
        1

    override fun toString(): String =
        "MovableFavouritesItem(entity=$entity, dragHelper=$dragHelper)"

    /**
     * Press feedback for rows with no drag helper. It rebinds the touched view on every event to
     * reach the left image.
     */
    class PressFeedbackListener : View.OnTouchListener {

        /**
         * Holds its value across events; it is reset only on release or cancel.
         */
        private var validClick = true

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            val binding = ImagePairBinding2.bind(view)
            when (event.action) {
                ACTION_DOWN -> {
                    binding.leftImage.startAnimation(
                        AnimationUtils.loadAnimation(
                            view.context,
                            AnimIds.press
                        )
                    )
                }
                ACTION_MOVE -> {
                    if (validClick) {
                        val outRect = Rect(0, 0, view.width, view.height)
                        // Leaving the bounds clears the flag and plays the release animation once;
                        // coming back does not restore it.
                        validClick = outRect.contains(event.x.toInt(), event.y.toInt())
                        if (!validClick) {
                            binding.leftImage.startAnimation(
                                AnimationUtils.loadAnimation(
                                    view.context,
                                    AnimIds.release
                                )
                            )
                        }
                    }
                }
                ACTION_UP -> {
                    if (validClick) {
                        // A release inside the bounds toggles the image's selected state.
                        binding.leftImage.apply {
                            isSelected = !isSelected
                        }
                        binding.leftImage.startAnimation(
                            AnimationUtils.loadAnimation(
                                view.context,
                                AnimIds.release
                            )
                        )
                    }
                    // Reset so the next gesture starts valid.
                    validClick = true
                }
                ACTION_CANCEL -> {
                    if (validClick) {
                        binding.leftImage.startAnimation(
                            AnimationUtils.loadAnimation(
                                view.context,
                                AnimIds.release
                            )
                        )
                    }
                    // A cancelled gesture also resets, after playing release only if it had not
                    // already played.
                    validClick = true
                }
            }
            // The event is never consumed, so the long-click listener still works in this mode.
            return false
        }
    }

}
