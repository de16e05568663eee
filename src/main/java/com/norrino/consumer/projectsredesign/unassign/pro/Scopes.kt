/*
 * Holds one shared, app-wide coroutine scope that runs its work on the IO dispatcher.
 */
package com.norrino.consumer.projectsredesign.unassign.pro

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object Scopes {

    val foreverRunning = CoroutineScope(Dispatchers.IO)
}
