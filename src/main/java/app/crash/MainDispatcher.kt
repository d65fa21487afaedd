package app.crash

import bj.b2_2
import bj.s0_2

/**
 * Base of the dispatchers created by [MainDispatcherLoader].
 */
sealed class MainDispatcher :
  b2_2(),
  s0_2
