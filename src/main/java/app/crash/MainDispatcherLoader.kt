/*
 * Creates the main-thread dispatcher once, when the object is first initialized, by passing
 * HandlerContext a main-looper handler that createHandler makes asynchronous where the platform
 * allows.
 */
package app.crash

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

object MainDispatcherLoader {
  /** Dispatcher on the main looper, or null when it could not be created. */
  @JvmField
  val mainDispatcher: MainDispatcher? =
    try {
      HandlerContext(
        createHandler(Looper.getMainLooper(), true),
      )
    } catch (any: Throwable) {
      // Any throwable from creating the handler or the context leaves mainDispatcher null instead
      // of failing the object's initialization.
      null
    }

  @Volatile
  private var choreographer: Choreographer? = null

  @VisibleForTesting
  @JvmStatic
  fun createHandler(looper: Looper, async: Boolean): Handler =
    if (async) {
      // On API 28 and up, the static Handler.createAsync is found and called by reflection, and
      // its result is cast to Handler.
      if (android.os.Build.VERSION.SDK_INT >= 28) {
        Handler::class
          .java
          .getDeclaredMethod("createAsync", Looper::class.java)
          .invoke(null, looper) as Handler
      } else {
        // Below API 28, the hidden three-argument constructor is tried with a null callback and
        // async set to true.
        try {
          Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.java,
          ).newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
          // Hidden constructor absent; fall back to a plain handler.
          Handler(looper)
        }
      }
    } else {
      Handler(looper)
    }
}
