/*
 * Supplies RxJava schedulers through the Streams interface: stateFlow runs on the Android main
 * thread, eventFlow on the computation pool and errorFlow on the io pool.
 */
package app.dispatchers

import app.result2.Streams
import io.reactivex.schedulers.Schedulers
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class DispatcherProvider @Inject constructor() : Streams {
    override val stateFlow: Scheduler get() = AndroidSchedulers.mainThread()
    override val eventFlow: Scheduler get() = Schedulers.computation()
    override val errorFlow: Scheduler get() = Schedulers.io()
}
