/*
 * Declares what a contact sheet view asks of its presenter: whether messaging is on, a page-view
 * log for a provider id, and one notification per user action.
 */
package com.norrino.consumer.submitpath.custom

import com.norrino.consumer.mvp.ViewPresenter

interface ContactSheetViewPresenter : ViewPresenter {

    fun isMessagingEnabled(): Boolean

    fun logPage(spID: String)

    fun onActivityOptionClicked()

    fun onHeartClicked(favorite: Boolean)

    fun onDismiss()

    fun onShareAppointmentClicked()

    fun onReadNewMessageClicked()
    fun onSendMessageClicked()
    fun onTextClicked()
    fun onCallClicked()
    fun onViewProfileClicked()
    fun onShareProClicked()
    fun onBookAppointmentClicked()
    fun onAddToCalendarClicked()
}
