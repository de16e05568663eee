/*
 * Closed set of user actions on the exit screen, handed to onEvent.
 */
package com.norrino.consumer.fixedpricepath.exitoverlay

sealed class ExitScreenEvents {
    object OnCancelClicked : ExitScreenEvents()

    object OnDialogDismiss : ExitScreenEvents()

    object OnViewProsClicked : ExitScreenEvents()
}
