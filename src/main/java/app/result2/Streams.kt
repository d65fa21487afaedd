package app.result2

import og.w_2

/**
 * State, events and errors arrive on separate flows, all typed w_2.
 */
interface Streams {

    val stateFlow: w_2

    val eventFlow: w_2

    val errorFlow: w_2
}
