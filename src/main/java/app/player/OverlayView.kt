package app.player

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import au.com.norvilio.video.livestream.VideoContainer

/**
 * A see-through layer over the player: a tap asks for the media controls, a double tap on the right
 * or left half seeks forward or back ten seconds.
 */
class OverlayView(context: Context) : FrameLayout(context) {

    private var listener: VideoContainer.OverlayInteractionListener? = null

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener?.showMediaControls()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            if (e.x > width / 2) listener?.onSeekForward(SEEK_STEP) else listener?.onSeekBackward(SEEK_STEP)
            return true
        }
    })

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    fun setOverlayInteractionListener(listener: VideoContainer.OverlayInteractionListener) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = gestures.onTouchEvent(event)

    companion object {
        private const val SEEK_STEP = 10000
    }
}
