package app.result2

import io.reactivex.Scheduler

/**
 * State, events and errors arrive on separate flows, all typed Scheduler.
 */
interface Streams {

    val stateFlow: Scheduler

    val eventFlow: Scheduler

    val errorFlow: Scheduler
}
