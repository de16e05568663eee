package com.norrino.consumer.appmessage.view

/**
 * App message event.
 */
sealed class AppMessageEvent {

    /**
     * Event to show loading dialog.
     */
    object ShowLoadingDialog : AppMessageEvent()

    /**
     * Event to dismiss loading dialog.
     */
    object DismissLoadingDialog : AppMessageEvent()

    /**
     * Event to navigate to app update screen, i.e. PlayStore.
     */
    object NavigateToUpdateApp : AppMessageEvent()

    /**
     * Event to dismiss app message.
     */
    object DismissMessage : AppMessageEvent()
}
