/*
 * Tag view whose content is one fixed layout, inflated and attached into itself when the view is
 * constructed.
 */
package au.com.norvilio.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.resources.ResourceIdsSecondary
import tags.TagView

class ExclusiveTagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TagView(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(ResourceIdsSecondary.exclusive_tag_view, this, true)
    }
}
