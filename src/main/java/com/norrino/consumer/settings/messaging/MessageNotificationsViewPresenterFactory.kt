/*
 * Declares a factory that builds a MessageNotificationsViewPresenter from a view, a contact method
 * manager, a GCM manager and a scheduler, with one process-wide factory kept in the companion
 * Holder. Callers read Holder.instance, and assigning it beforehand swaps in another factory.
 */
package com.norrino.consumer.settings.messaging

import com.norrino.consumer.contactmethod.model.ContactMethodManager
import com.norrino.consumer.notification.push.GCMManagerInterface
import io.reactivex.Scheduler

interface MessageNotificationsViewPresenterFactory {

    fun createMessageNotificationsViewPresenter(
        view: MessageNotificationsView,
        contactMethodManager: ContactMethodManager,
        gcmManager: GCMManagerInterface,
        scheduler: Scheduler
    ): MessageNotificationsViewPresenter

    companion object Holder {
        /**
         * Stays null until the first read or assignment, so a factory assigned before the first
         * read is the one used and the default is never created.
         */
        private var instanceOrNull: MessageNotificationsViewPresenterFactory? = null

        // Lazily falls back to the default implementation when none has been set
        var instance: MessageNotificationsViewPresenterFactory
            get() {
                if (instanceOrNull == null) {
                    instanceOrNull = DefaultMessageNotificationsViewPresenterFactoryImpl()
                }
                return instanceOrNull!!
            }
            set(value) {
                instanceOrNull = value
            }
    }
}
