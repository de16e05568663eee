/*
 * Builds the two messaging presenters, wiring each view and its arguments to shared singletons so
 * callers never assemble logger or scheduler dependencies themselves. The thread presenter gets
 * its event logger and app property manager from the ManagerFactory instance, while the disable
 * presenter gets EventLoggerImpl's instance and the RxJava IO scheduler.
 */
package com.norrino.consumer.messaging.factory

import com.obridex.androidmessaging.manager.MessagingManager
import com.norrino.consumer.messaging.presenter.ConsDisableMessagingPresenter
import com.norrino.consumer.messaging.presenter.ConsMessagingPresenter
import com.norrino.consumer.messaging.presenter.DefaultConsMessagingPresenter
import com.norrino.consumer.messaging.presenter.DefaultDisableMessagingPresenter
import com.norrino.consumer.messaging.view.ConsMessagingView
import com.norrino.consumer.messaging.view.DeleteMessagingChannelView
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.logging.EventLoggerImpl

import io.reactivex.schedulers.Schedulers

class DefaultConsMessagingPresenterFactory : ConsMessagingPresenterFactory {
    override fun createConsMessagingPresenter(
            view: ConsMessagingView,
            userId: Long?,
            recipientId: Long?,
            isDeepLink: Boolean,
            isPushNotif: Boolean
    ): ConsMessagingPresenter {

        return DefaultConsMessagingPresenter(view,
                userId,
                recipientId,
                isDeepLink,
                isPushNotif,
                ManagerFactory.getInstance().eventLogger,
                ManagerFactory.getInstance().appPropertyManager
        )
    }

    override fun createDisableMessagingPresenter(
            view: DeleteMessagingChannelView?,
            manager: MessagingManager?,
            channelSid: String?): ConsDisableMessagingPresenter {
        // The view, messaging manager and channel SID pass through unchanged, nulls included;
        // Schedulers.io() is where the presenter observes the delete result, so its view callbacks
        // run on that scheduler.
        return DefaultDisableMessagingPresenter(view,
                channelSid,
                EventLoggerImpl.getInstance(),
                manager,
                Schedulers.io()
                )
    }
}
