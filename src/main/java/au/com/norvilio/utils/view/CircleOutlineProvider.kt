/*
 * Gives a view a rounded-rectangle outline with a corner radius of half its height, so a 100×40
 * view gets radius 20.
 */
package au.com.norvilio.utils.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

object CircleOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        val width = view?.width ?: 0
        val height = view?.height ?: 0
        val radius = height.toFloat() / 2
        outline?.setRoundRect(0, 0, width, height, radius)
    }
}
