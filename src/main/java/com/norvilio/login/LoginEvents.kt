package com.norvilio.login

import og.q_2
import oh.b_2

object LoginEvents {

  /**
   * One object-wide stream: every postEvent caller and every eventStream reader share it.
   */
  private val events = b_2.a1<String>()

  fun postEvent(event: String) {
    events.b(event)
  }

  fun eventStream(): q_2<String> {
    return events.r0(String::class.java)
  }
}
