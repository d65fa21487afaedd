/*
 * Measures its children as if the width and height were swapped, then turns itself 90 degrees and
 * shifts so the turned box covers its original bounds. Every measure pass sets the rotation and
 * translation again, forces MATCH_PARENT layout params and requests another layout.
 */
package au.com.norvilio.utils.view.webview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class RotatedVerticalFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)

        rotation = 90f
        // Each shift is half the size difference, which centres the turned box; for a width of
        // 1080 and a height of 1920, translationX is -420 and translationY is 420.
        translationX = ((View.MeasureSpec.getSize(widthMeasureSpec) - View.MeasureSpec.getSize(heightMeasureSpec)) / 2).toFloat()
        translationY = ((View.MeasureSpec.getSize(heightMeasureSpec) - View.MeasureSpec.getSize(widthMeasureSpec)) / 2).toFloat()

        layoutParams.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        this.requestLayout()
    }
}
