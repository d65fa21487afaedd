package compat

import app.util.ThrowableSuppressor

open class SuppressionCompat : ThrowableSuppressor() {
  
  override fun addSuppressed(cause: Throwable, exception: Throwable) {
    // addSuppressed is only available on Android API 19 and later. Older devices use the parent's
    // handling, and so does an unreadable version reported as below 19.
    if (SdkVersion.sdkInt greaterThanOrEqual 19) {
      cause.addSuppressed(exception)
    } else {
      super.addSuppressed(cause, exception)
    }
  }
  
  // SDK_INT read by reflection; null when it can't be read or isn't positive
  private object SdkVersion {
    val sdkInt: Int? = try {
      Class.forName("android.os.Build\$VERSION")
        .getField("SDK_INT")
        .get(null) as? Int
    } catch (error : Throwable) {
      null
    }.takeIf { it != null && it > 0 }
  }
  
  // An unknown version counts as new enough
  private infix fun Int?.greaterThanOrEqual(other: Int): Boolean {
    return this?.let { it >= other } ?: true
  }
  
}
