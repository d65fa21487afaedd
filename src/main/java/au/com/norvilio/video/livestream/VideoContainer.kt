package au.com.norvilio.video.livestream

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** The frame an inline video player fragment is shown in. */
class VideoContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Puts [fragment] in this frame, in place of any player shown before. */
    fun showFragment(fragment: Fragment, tag: String?) {
        findActivity(context)?.supportFragmentManager?.beginTransaction()
            ?.replace(id, fragment, tag)
            ?.commit()
    }

    private fun findActivity(context: Context): FragmentActivity? = when (context) {
        is FragmentActivity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}
