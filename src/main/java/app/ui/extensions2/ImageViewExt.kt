/*
 * Glide loaders for ImageView. Resource loads apply only the given options. URL loads show one
 * placeholder drawable both while loading and on failure, and which drawable is used depends on
 * the wrapper called.
 */
package app.ui.extensions2

import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.nav.Drawables
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

fun ImageView.loadDrawableRes(
		@DrawableRes drawableRes: Int,
		options: RequestOptions = RequestOptions()
) {
	Glide.with(this).load(drawableRes).apply(options).into(this)
}

fun ImageView.loadUrl(
		url: String?,
		options: RequestOptions = RequestOptions(),
		placeholder: Int = Drawables.defaultPlaceholder
) {
	// The placeholder and error drawables are the same, so a slow load and a failed one look
	// alike.
	Glide.with(this)
			.load(url)
			.placeholder(placeholder)
			.error(placeholder)
			.apply(options)
			.into(this)
}

fun ImageView.loadUrlWithPlaceholder(
		url: String?,
		options: RequestOptions = RequestOptions()
) {
	loadUrl(url, options, Drawables.placeholder)
}

fun ImageView.loadUrlWithError(
		url: String?,
		options: RequestOptions = RequestOptions()
) {
	loadUrl(url, options, Drawables.errorPlaceholder)
}
