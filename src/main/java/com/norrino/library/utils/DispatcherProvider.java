package com.norrino.library.utils;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The coroutine dispatchers the code switches to, so tests can swap in their own.
 */
public interface DispatcherProvider {
    CoroutineDispatcher getIO();

    CoroutineDispatcher getMain();

    CoroutineDispatcher getUnconfined();
}
