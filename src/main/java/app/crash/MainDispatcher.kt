package app.crash

import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Base of the dispatchers created by [MainDispatcherLoader].
 */
@OptIn(InternalCoroutinesApi::class)
sealed class MainDispatcher :
  MainCoroutineDispatcher(),
  Delay
