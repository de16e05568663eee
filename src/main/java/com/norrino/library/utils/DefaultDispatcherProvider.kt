package com.norrino.library.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The standard dispatchers: IO for blocking work, Main for the UI thread.
 */
object DefaultDispatcherProvider : DispatcherProvider {
    override fun getIO(): CoroutineDispatcher = Dispatchers.IO

    override fun getMain(): CoroutineDispatcher = Dispatchers.Main

    override fun getUnconfined(): CoroutineDispatcher = Dispatchers.Unconfined
}
