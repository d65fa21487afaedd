/*
 * Image view that scales its drawable to cover the whole view, centred horizontally and pinned to
 * the top edge, with any overflow cropped. The matrix is recomputed when the frame size changes or
 * a new image is set, but only after the first frame has been set.
 */
package au.com.norvilio.utils.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class TopAlignedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {

    private var laidOut = false

    private fun alignImageToTop(right: Int, bottom: Int) {
        if (!laidOut) return
        if (drawable == null) return

        val drawableWidth: Int = drawable.intrinsicWidth
        val drawableHeight: Int = drawable.intrinsicHeight

        val viewWidth: Int = right
        val viewHeight: Int = bottom

        val heightScale = viewHeight.toFloat() / drawableHeight.toFloat()
        val widthScale = viewWidth.toFloat() / drawableWidth.toFloat()
        // The larger scale covers both sides. Example: a 100x50 drawable in a 200x200 view gets
        // scale 4, which gives 400x200 with 100 cropped from each side.
        val scale = maxOf(heightScale, widthScale)

        // These steps move the drawable's centre to x=0, scale it around the origin, then shift it
        // to the view's centre. y is never translated, so the top stays at 0.
        matrix.setTranslate(-drawableWidth / 2f, 0f)
        matrix.postScale(scale, scale, 0f, 0f)
        matrix.postTranslate(viewWidth / 2f, 0f)

        imageMatrix = matrix
    }

    override fun setFrame(frameLeft: Int, frameTop: Int, frameRight: Int, frameBottom: Int): Boolean {
        val changed = super.setFrame(frameLeft, frameTop, frameRight, frameBottom)
        if (changed) {
            laidOut = true
            alignImageToTop(frameRight - frameLeft, frameBottom - frameTop)
        }
        return changed
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        alignImageToTop(width, height)
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        alignImageToTop(width, height)
    }
}
