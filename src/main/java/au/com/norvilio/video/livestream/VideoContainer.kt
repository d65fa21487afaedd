package au.com.norvilio.video.livestream

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui.extensions2.setGone
import app.ui.extensions2.setVisible

/**
 * The frame a screen plays its video in: the player fragment goes into this view through the
 * fragment manager of the screen that holds it, so the screen finds it there by its tag.
 */
class VideoContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** What the player's overlay asks of the player. */
    interface OverlayInteractionListener {
        fun onSeekForward(duration: Int)
        fun onSeekBackward(duration: Int)
        fun showMediaControls()
    }

    private val fragmentManager: FragmentManager
        get() = FragmentManager.findFragment<Fragment>(this).parentFragmentManager

    /** Shows [fragment] in the frame in place of any player there. */
    fun showFragment(fragment: Fragment, tag: String?) {
        setVisible(true)
        fragmentManager.beginTransaction()
            .replace(id, fragment, tag)
            .commit()
    }

    fun addVideo(fragment: Fragment, tag: String?) = showFragment(fragment, tag)

    /** Takes the player out of the frame and hides the frame. */
    fun removeVideo() {
        val manager = fragmentManager
        manager.findFragmentById(id)?.let { manager.beginTransaction().remove(it).commit() }
        setGone(true)
    }
}
