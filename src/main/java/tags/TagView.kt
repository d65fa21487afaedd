package tags

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Base of the small tag labels laid over thumbnails; subclasses inflate their own content.
 */
open class TagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
