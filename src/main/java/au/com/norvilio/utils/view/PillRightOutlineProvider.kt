package au.com.norvilio.utils.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

object PillRightOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        val width = view?.width ?: 0
        val height = view?.height ?: 0
        // Height 40 and width 100 give radius 20 and an outline from 0 to 120.
        val radius = height.toFloat() / 2
        // Extends past the right edge so only the left corners appear rounded.
        outline?.setRoundRect(0, 0, width + radius.toInt(), height, radius)
    }
}
