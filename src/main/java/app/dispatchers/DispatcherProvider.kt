package app.dispatchers

import app.schedulers.Dispatchers
import nh.a_2
import og.w_2
import qg.b_2

class DispatcherProvider : Dispatchers {
    /**
     * Custom getters re-evaluate on every read; nothing is cached here.
     */
    override val stateFlow: w_2 get() = b_2.c()
    override val eventFlow: w_2 get() = a_2.a()
    override val errorFlow: w_2 get() = a_2.c()
}
