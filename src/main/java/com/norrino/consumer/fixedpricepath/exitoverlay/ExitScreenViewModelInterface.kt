/*
 * The exit screen feeds user actions to onEvent and collects UI commands from uiEvents.
 */
package com.norrino.consumer.fixedpricepath.exitoverlay

import kotlinx.coroutines.flow.SharedFlow

interface ExitScreenViewModelInterface {
    fun onEvent(event: ExitScreenEvents)

    fun onViewCreated()

    val uiEvents: SharedFlow<ExitScreenUiEvents>
}
