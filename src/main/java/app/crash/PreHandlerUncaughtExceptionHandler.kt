package app.crash

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Passes coroutine exceptions to the thread's uncaught exception pre-handler
 * on Android 8.0 and 8.1 (API 26 and 27).
 *
 * The pre-handler is looked up by reflection once and cached; it is only used
 * when it is public and static.
 */
internal class PreHandlerUncaughtExceptionHandler :
  AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
  CoroutineExceptionHandler {

  // Holds `this` until the lookup has been done, then the method or null.
  @Volatile
  private var _preHandler: Any? = this

  private val preHandler: Method?
    get() {
      val constructed = _preHandler
      // Compared by identity with `this`, so a null result is cached too and a failed lookup is
      // not retried.
      if (constructed !== this) {
        return constructed as Method?
      }

      // Any reflection failure, or a method that is not both public and static, yields null.
      val preHandler = runCatching {
        Thread::class
          .java
          .getDeclaredMethod("getUncaughtExceptionPreHandler")
          .takeIf { method ->
            Modifier.isPublic(method.modifiers) && Modifier.isStatic(method.modifiers)
          }
      }.getOrNull()

      _preHandler = preHandler

      return preHandler
    }

  override fun handleException(context: CoroutineContext, exception: Throwable) {
    if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O until Build.VERSION_CODES.P) {
      // invoke(null) is valid because the method is static; a null or non-handler result skips
      // reporting.
      preHandler
        ?.invoke(null)
        ?.let { opt ->
          opt as? Thread.UncaughtExceptionHandler
        }
        ?.uncaughtException(Thread.currentThread(), exception)
    }
  }
}
