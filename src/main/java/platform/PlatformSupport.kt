package platform

import app.sdk.SdkAwareProvider
import app.util.ThrowableSuppressor

/**
 * The platform helpers for the running device: suppressed exceptions and the default random source.
 */
object PlatformSupport {
    val instance: ThrowableSuppressor = SdkAwareProvider()
}
