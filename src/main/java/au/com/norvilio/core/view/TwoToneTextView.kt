/*
 * Shows the view's text in two colours set by XML attributes. The whole text takes the first
 * colour, then the first case-insensitive match of the second text is recoloured and can be made
 * bold. The init block reads every attribute and, on lower-density screens, breaks the line after
 * the first text. It can also uppercase the text. It then sets the text as spannable and lays the
 * spans over it before recycling the typed array.
 */
package au.com.norvilio.core.view

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.nav.ColorRes2
import res.StyleableRes

class TwoToneTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            StyleableRes.TwoToneTextView,
            0,
            0
        )
        
        try {
            val uppercase = typedArray.getBoolean(StyleableRes.uppercase, false)
            val bold = typedArray.getBoolean(StyleableRes.bold, false)
            val firstColor = typedArray.getColor(
                StyleableRes.firstColor,
                ContextCompat.getColor(context, ColorRes2.defaultColor)
            )
            val firstText = typedArray.getString(StyleableRes.firstText)

            var startText = text.toString()

            val secondColor = typedArray.getColor(
                StyleableRes.secondColor,
                ContextCompat.getColor(context, ColorRes2.defaultColor)
            )
            // The second text attribute is required: without it this throws, though the finally
            // block still recycles the array.
            val secondText = typedArray.getString(StyleableRes.secondText)!!

            val density = resources.displayMetrics.densityDpi

            // On lower-density screens, break the line after the first text
            if (firstText?.isNotEmpty() == true) {
                if (density < 400) {
                    // Every exact-case occurrence of the first text gets a newline after it, so
                    // first text "Hello" turns "Hello World" into "Hello\n World".
                    startText = startText.replace(firstText, "$firstText\n", false)
                }
            }

            val upperStartText = startText.uppercase()
            val upperSecondText = secondText.uppercase()

            // Both strings are uppercased so the match ignores case, so second text "world" in
            // "Hello World" gives start 6 and end 11.
            val startPos = upperStartText.indexOf(upperSecondText, 0, false)
            val endPos = startPos + secondText.length

            // The text is set with the SPANNABLE buffer type so the spans below can be attached to
            // it in place.
            if (uppercase) {
                setText(startText.uppercase(), TextView.BufferType.SPANNABLE)
            } else {
                setText(startText, TextView.BufferType.SPANNABLE)
            }

            (text as Spannable).setSpan(
                ForegroundColorSpan(firstColor),
                0,
                startText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            
            // With no match, only the first colour is applied to the text.
            if (startPos != -1) {
                (text as Spannable).setSpan(
                    ForegroundColorSpan(secondColor),
                    startPos,
                    endPos,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                if (bold) {
                    (text as SpannableString).setSpan(
                        StyleSpan(Typeface.BOLD),
                        startPos,
                        endPos,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        } finally {
            typedArray.recycle()
        }
    }
}
