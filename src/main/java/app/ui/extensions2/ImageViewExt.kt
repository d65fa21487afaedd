package app.ui.extensions2

import android.widget.ImageView
import androidx.annotation.DrawableRes
import app.nav.Drawables
import com.bumptech.glide.request.RequestOptions
import image.ImageLoader

fun ImageView.loadDrawableRes(
		@DrawableRes drawableRes: Int,
		options: RequestOptions = RequestOptions()
) {
	ImageLoader.with(this).load(drawableRes).apply(options).into(this)
}

fun ImageView.loadUrl(
		url: String?,
		options: RequestOptions = RequestOptions(),
		placeholder: Int = Drawables.defaultPlaceholder
) {
	// The same drawable serves as both the loading placeholder and the error image.
	ImageLoader.with(this)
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
