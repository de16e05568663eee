/*
 * Contract between the message screen and its presenter: the presenter reacts to lifecycle and
 * button events and drives the screen only through the View calls, so each side depends only on
 * the other's interface.
 */
package com.norrino.consumer.appmessage

import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.library.webservice.appmessage.Message

interface AppMessageContract {
    interface View {
        fun showTextForMessage(message: Message)
        fun showRemindMeLink()
        fun showCloseButton()
        fun dismissMessageView()
        fun showDismissButton()
        fun showLoadingIndicator()
        fun hideLoadingIndicator()
        fun takeUserToUpdateApp()
    }

    interface Presenter : ViewPresenter {
        fun onViewStarted()
        fun onCloseButtonPressed()
        fun onUpdatePressed()
        fun onRemindMeLaterPressed()
        fun onDismissPressed()
        fun onBackPressed()
    }
}
