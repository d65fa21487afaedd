package au.com.norvilio.core.glide

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/**
 * Glide configuration module for FFA App
 * Enables crossfade transitions for drawables by default
 */
@com.bumptech.glide.annotation.GlideModule
class FfaAppGlideModule : AppGlideModule() {
    
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        
        // Crossfade every drawable load, including over placeholders
        val crossFadeFactory = DrawableCrossFadeFactory.Builder()
            .setCrossFadeEnabled(true)
            .build()
        
        // Registered for Drawable only, so Bitmap and other resource requests get no default
        // transition, and a request's own transition options still override this one.
        builder.setDefaultTransitionOptions(
            Drawable::class.java,
            DrawableTransitionOptions.withCrossFade(crossFadeFactory)
        )
    }
}
