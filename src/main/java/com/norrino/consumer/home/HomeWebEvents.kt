/*
 * Closed set of home web events; DisplayErrorDialog carries its dismiss callback.
 */
package com.norrino.consumer.home

sealed interface HomeWebEvents {
    class DisplayWebUrl(val url: String) : HomeWebEvents
    object NavigateBack : HomeWebEvents
    class DisplayErrorDialog(val onDismiss: () -> Unit) : HomeWebEvents
}
