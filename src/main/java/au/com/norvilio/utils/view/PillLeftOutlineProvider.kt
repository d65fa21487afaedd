package au.com.norvilio.utils.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

object PillLeftOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        val width = view?.width ?: 0
        val height = view?.height ?: 0
        // Height 40 and width 100 give radius 20 and an outline from -20 to 100.
        val radius = height.toFloat() / 2
        // Starts before the left edge so only the right corners appear rounded.
        outline?.setRoundRect(0 - radius.toInt(), 0, width, height, radius)
    }
}
