/*
 * Presenter that turns each contact sheet action into one analytics event with a fixed name and
 * records page views tagged with the provider id. The view lifecycle hooks do nothing.
 */
package com.norrino.consumer.submitpath.custom

import com.norrino.consumer.appproperty.messagingEnabled
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger

class DefaultContactSheetViewPresenter(private val view: ContactSheetView,
                                       private val eventLogger: EventLogger,
                                       private val appPropertyManager: AppPropertyManager)
    : ContactSheetViewPresenter {

    /**
     * No setup or teardown is needed because the presenter holds no state besides its constructor
     * arguments.
     */
    override fun onViewCreated() {}

    override fun onViewDestroyed() {}

    /**
     * Read fresh each call, so a changed property takes effect without recreating the presenter.
     */
    override fun isMessagingEnabled(): Boolean = appPropertyManager.messagingEnabled

    override fun onReadNewMessageClicked() {
        eventLogger.event("Contact Sheet_Read New Message")
    }
    override fun onSendMessageClicked() {
        eventLogger.event("Contact Sheet_Send Message")
    }
    override fun onTextClicked() {
        eventLogger.event("Contact Sheet_Text")
    }
    override fun onCallClicked() {
        eventLogger.event("Contact Sheet_Call")
    }
    override fun onViewProfileClicked() {
        eventLogger.event("Contact Sheet_View Profile")
    }
    override fun onShareProClicked() {
        eventLogger.event("Contact Sheet_Share Pro")
    }
    override fun onBookAppointmentClicked() {
        eventLogger.event("Contact Sheet_Book Appointment")
    }
    override fun onAddToCalendarClicked() {
        eventLogger.event("Contact Sheet_Add to Calendar")
    }
    override fun onShareAppointmentClicked() {
        eventLogger.event("Contact Sheet_Share Appointment")
    }
    override fun onDismiss() {
        eventLogger.event("Contact Sheet_Dismiss")
    }
    override fun onHeartClicked(favorite: Boolean) {
        // The new favorite state picks the event: true logs Favorite, false logs Unfavorite.
        if (favorite) {
            eventLogger.event("Contact Sheet_Favorite")
        } else {
            eventLogger.event("Contact Sheet_Unfavorite")
        }
    }
    override fun onActivityOptionClicked() {
        eventLogger.event("Contact Sheet_Activity")
    }
    override fun logPage(spID: String) {
        // Logs a page view named Contact Sheet with the provider id under the SPID key, e.g. spID
        // "42" gives {SPID=42}.
        eventLogger.onPageView("Contact Sheet", mapOf("SPID" to spID))
    }
}
