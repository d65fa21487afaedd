package app.sdk

import compat.SuppressionCompat
import ui.RandomSource
import util.random.ThreadLocalRandomSource

internal open class SdkAwareProvider : SuppressionCompat() {
    /**
     * ThreadLocalRandomSource is used at SDK 34 or above, or when the level is unknown; otherwise the parent's
     * choice is used.
     */
    override fun createRecorder(): RandomSource =
        if (isSdkAtLeast(34)) {
            ThreadLocalRandomSource()
        } else {
            super.createRecorder()
        }

    // An unknown SDK level counts as new enough
    private fun isSdkAtLeast(level: Int): Boolean =
        SdkInfo.sdkInt?.let { sdkInt ->
            sdkInt >= level
        } ?: true

    private object SdkInfo {
        // Build.VERSION.SDK_INT read by reflection; null when missing or not positive
        val sdkInt: Int?

        init {
            // Any reflection failure or non-Int value yields null.
            sdkInt = runCatching {
                Class
                    .forName("android.os.Build\$VERSION")
                    .getField("SDK_INT")[null] as? Int
            }.getOrNull()
                ?.takeIf { sdkInt -> sdkInt > 0 }
        }
    }
}
