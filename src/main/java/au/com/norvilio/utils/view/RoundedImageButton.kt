/*
 * Image button that clips everything it draws to a rounded rectangle. The corner radius is read
 * once from a styled attribute at construction.
 */
package au.com.norvilio.utils.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import theme.RoundedImageButtonAttrs

class RoundedImageButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    private var cornerRadius = 0f

    init {
        val a: TypedArray = context.theme.obtainStyledAttributes(
            attrs, RoundedImageButtonAttrs.RoundedImageButton, 0, 0
        )
        try {
            // The radius is 0 when the attribute is absent, which gives square corners.
            cornerRadius = a.getDimensionPixelSize(RoundedImageButtonAttrs.RoundedImageButton_cornerRadius, 0).toFloat()
        } finally {
            // Recycling in finally returns the TypedArray even if reading it throws.
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The clip path is rebuilt on every draw from the current clip bounds, so it follows size
        // changes.
        val path = Path()
        val rect = RectF(canvas.clipBounds)
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.clipPath(path)
        super.onDraw(canvas)
    }

}
