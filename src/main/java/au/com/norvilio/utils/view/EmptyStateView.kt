/*
 * Placeholder for empty content. It inflates an animation layout into itself and sets a fixed
 * background colour when constructed.
 */
package au.com.norvilio.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.LottieEmptyBinding
import app.nav.ColorRes2

class EmptyStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LottieEmptyBinding =
        LottieEmptyBinding.inflate(LayoutInflater.from(context), this)
    private val ballAnimationView by lazy { binding.animationView }

    init {
        // Playback is held to frame 15 and later, so frames before 15 are never shown.
        ballAnimationView.setMinFrame(15)
        setBackgroundColor(ContextCompat.getColor(context, ColorRes2.empty_state_background))
    }

    companion object
}
