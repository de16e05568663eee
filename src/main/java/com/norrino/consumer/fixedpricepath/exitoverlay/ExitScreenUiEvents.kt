/*
 * Commands from the exit screen's view model to its view: navigation targets, closing the overlay,
 * and starting or stopping the loading spinner, all delivered on uiEvents.
 */
package com.norrino.consumer.fixedpricepath.exitoverlay

sealed class ExitScreenUiEvents {
    object NavigateToCMResults : ExitScreenUiEvents()
    object NavigateToResults : ExitScreenUiEvents()
    object NavigateToICResults : ExitScreenUiEvents()
    object NavigateNewProjectActivity : ExitScreenUiEvents()
    object NavigateToHomeScreen : ExitScreenUiEvents()
    object ExitOverlay : ExitScreenUiEvents()
    object StartLoadingSpinner : ExitScreenUiEvents()
    object StopLoadingSpinner : ExitScreenUiEvents()
}
