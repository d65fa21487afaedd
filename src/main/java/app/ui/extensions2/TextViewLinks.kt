/*
 * Sets a string resource's text with the link labels as its format arguments, then turns each
 * label into a link to its URL. Labels are compiled as regular expressions, so special characters
 * change what a label matches, and every match of a label becomes a link.
 */
package app.ui.extensions2

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView
import androidx.annotation.ColorInt
import java.util.regex.Pattern

fun TextView.setTextWithLink(stringRes: Int, linkLabel: String, linkUrl: String, @ColorInt color: Int?) =
		setLinksFromMap(stringRes, mapOf(linkLabel to linkUrl), color)

fun TextView.setLinksFromMap(stringRes: Int, labelToUrlMap: Map<String, String>, @ColorInt color: Int?) {
	// Drops the matched text so each link points to its URL alone
	val filter = Linkify.TransformFilter { _, _ -> "" }

	movementMethod = LinkMovementMethod.getInstance()

	text = context.getString(
			stringRes,
			*labelToUrlMap.keys.toTypedArray()
	)

	labelToUrlMap.forEach { (label, url) ->
		Linkify.addLinks(this, Pattern.compile(label), url, null, filter)
	}

	color?.let {
		setLinkTextColor(it)
	}
}
