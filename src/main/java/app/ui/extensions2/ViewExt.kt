/*
 * View helpers for visibility, margins, padding and a slide animation. animateGoneDown hides a
 * view by sliding it down by its height plus margins and marking it gone when the animation ends.
 * To show a view, it makes the view visible first and slides it back to zero.
 */
package app.ui.extensions2

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Px
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

fun View.animateGoneDown(visible: Boolean) {
	if (visible) {
		// The view is made visible before animating so the slide back in can be seen.
		setVisible()
	}
	animate()
			.translationY(if (visible) 0f else heightWithMargins.toFloat())
			.withEndAction {
				if (!visible) {
					setGone()
				}
			}
			.start()
}

val View.heightWithMargins: Int
	get() {
		val params = this.layoutParams as? ViewGroup.MarginLayoutParams
		return height + (params?.topMargin ?: 0) + (params?.bottomMargin ?: 0)
	}

fun View.setGone(gone: Boolean = true) {
	visibility = if (gone) View.GONE else View.VISIBLE
}

fun View.setInvisible(invisible: Boolean = true) {
	visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

fun SwipeRefreshLayout.setRefreshingState(isRefreshing: Boolean) {
	this.isRefreshing = isRefreshing
}

fun View.setMargins(
		left: Int? = null,
		top: Int? = null,
		right: Int? = null,
		bottom: Int? = null
) {
	// Layout params without margins make this a no-op. A null argument keeps that side's current
	// margin, so setMargins(top = 8) changes only the top.
	val params = layoutParams as? ViewGroup.MarginLayoutParams
	if (params == null) return
	params.setMargins(
			left ?: params.leftMargin,
			top ?: params.topMargin,
			right ?: params.rightMargin,
			bottom ?: params.bottomMargin
	)
	layoutParams = params
}

fun View.setPaddings(
		@Px left: Int = paddingLeft,
		@Px top: Int = paddingTop,
		@Px right: Int = paddingRight,
		@Px bottom: Int = paddingBottom
) {
	setPadding(left, top, right, bottom)
}

fun View.setVisible(visible: Boolean = true) {
	visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Shows the view by sliding it into place.
 */
fun View.setSlideVisibility(visible: Boolean = true) = animateGoneDown(visible)
