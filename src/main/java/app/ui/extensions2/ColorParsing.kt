/*
 * Parses a hex colour string, with or without a leading '#', and returns defaultColor when parsing
 * throws.
 */
package app.ui.extensions2

import android.graphics.Color
import androidx.annotation.ColorInt

fun parseColor(hexCode: String, @ColorInt defaultColor: Int = -0x1): Int = try {
	if (hexCode.startsWith("#")) Color.parseColor(hexCode) else Color.parseColor("#$hexCode")
} catch (e: Exception) {
	defaultColor
}
