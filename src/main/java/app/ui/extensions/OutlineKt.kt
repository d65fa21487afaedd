/*
 * Gives a blur view a light, self-updating blur and clips it to its outline.
 */
package app.ui.extensions

import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

fun BlurView.applyRoundedOutline(): BlurView {
    setBlurAlgorithm(RenderScriptBlur(context))
        .setBlurRadius(5f)
        .setBlurAutoUpdate(true)
    clipToOutline = true
    return this
}
