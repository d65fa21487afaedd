package tags

import android.content.Context
import android.util.AttributeSet
import eightbitlab.com.blurview.BlurView

/**
 * Base of the small tag labels laid over thumbnails: a blur view (the items call
 * setupWith(root).setFrameClearDrawable(..)); subclasses inflate their own content.
 */
open class TagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @Suppress("UNUSED_PARAMETER") defStyleAttr: Int = 0
) : BlurView(context, attrs)
