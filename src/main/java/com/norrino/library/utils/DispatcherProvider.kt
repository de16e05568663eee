package com.norrino.library.utils

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The coroutine dispatchers the code runs on, injected so that tests can replace them.
 */
interface DispatcherProvider {
    val io: CoroutineDispatcher
    val main: CoroutineDispatcher
    val unconfined: CoroutineDispatcher
}
