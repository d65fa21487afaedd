package app.crash

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Runs coroutine blocks on the handler's thread. The immediate form runs them in place when the
 * caller is already on that thread.
 */
class HandlerContext(
  private val handler: Handler,
  private val invokeImmediately: Boolean = false,
) : MainDispatcher() {

  override val immediate: HandlerContext =
    if (invokeImmediately) this else HandlerContext(handler, true)

  override fun isDispatchNeeded(context: CoroutineContext): Boolean =
    !invokeImmediately || Looper.myLooper() != handler.looper

  override fun dispatch(context: CoroutineContext, block: Runnable) {
    handler.post(block)
  }

  override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) {
    val resume = Runnable { continuation.resume(Unit) }
    handler.postDelayed(resume, timeMillis)
    continuation.invokeOnCancellation { handler.removeCallbacks(resume) }
  }
}
