/*
 * Creates the default messaging-notifications presenter from the caller's view, contact-method
 * manager, push manager and scheduler, and takes the event logger from the shared ManagerFactory
 * singleton instead of from the caller.
 */
package com.norrino.consumer.settings.messaging

import com.norrino.consumer.contactmethod.model.ContactMethodManager
import com.norrino.consumer.notification.push.GCMManagerInterface
import com.norrino.consumer.utility.managerfactory.ManagerFactory

import io.reactivex.Scheduler

class DefaultMessageNotificationsViewPresenterFactoryImpl : MessageNotificationsViewPresenterFactory {
    override fun createMessageNotificationsViewPresenter(view: MessageNotificationsView,
                                                         contactMethodManager: ContactMethodManager,
                                                         gcmManager: GCMManagerInterface,
                                                         scheduler: Scheduler): MessageNotificationsViewPresenter {
        // The scheduler is always passed explicitly here, so the presenter's main-thread default
        // is never used on this path.
        return DefaultMessageNotificationsViewPresenter(view, contactMethodManager, gcmManager, ManagerFactory.getInstance().eventLogger, scheduler)
    }
}
