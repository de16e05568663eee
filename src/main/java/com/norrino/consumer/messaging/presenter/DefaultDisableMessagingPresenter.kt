/*
 * Handles the leave-channel screen: it logs page views and taps, and on confirmation asks the
 * messaging manager to delete the channel, reporting the outcome to the view. Delete subscriptions
 * are held in a CompositeDisposable that onViewCreated replaces and onViewDestroyed clears, so a
 * pending delete stops calling back once the view is gone.
 */
package com.norrino.consumer.messaging.presenter

import com.obridex.androidmessaging.manager.MessagingManager
import com.norrino.consumer.messaging.ConsumerMessagingLoggerConstants.MESSAGING_DISABLE_CONFIRM
import com.norrino.consumer.messaging.ConsumerMessagingLoggerConstants.MESSAGING_DISABLE_PAGE
import com.norrino.consumer.messaging.view.DeleteMessagingChannelView
import com.norrino.consumer.utility.SafeLet
import com.norrino.library.logging.EventLogger

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class DefaultDisableMessagingPresenter(
        private val view: DeleteMessagingChannelView?,
        private val channelSid: String?,
        private val logger: EventLogger,
        private val manager: MessagingManager?,
        private val scheduler: Scheduler) : ConsDisableMessagingPresenter {

    private var disposable: CompositeDisposable

    init {
        disposable = CompositeDisposable()
    }

    override fun onViewCreated() {
        disposable = CompositeDisposable()
    }

    override fun onViewDestroyed() {
        disposable.clear()
    }

    override fun onDisableConfirmed(entityId: Long?, entityHash: String?, otherUserId: String?, channelSid: String?) {
        // The channelSid parameter shadows the constructor property and is the one used
        // throughout; the detailed confirm event is logged only when SafeLet hands the lambda both
        // IDs, while the plain confirm event below is logged regardless.
        SafeLet.safeLet(otherUserId, channelSid) { userId, sid ->
            logLeaveChannelConfirm(userId, sid)
        }

        logger.event(MESSAGING_DISABLE_CONFIRM)

        // Success hides the overlay and calls navigateToMyProjects, failure hides it and passes
        // the error to the view; results are observed on the injected scheduler.
        if (channelSid != null) {
            disposable.add(manager?.deleteChannelBySid(channelSid)
                    ?.observeOn(scheduler)!!
                    .subscribe(
                            {
                                view?.hideOverlay()
                                view?.navigateToMyProjects()
                            },
                            {
                                view?.hideOverlay()
                                view?.handleError(it)
                            }
                    )
            )
        } else {
            // A null SID skips the manager and reports a Throwable with a fixed message through
            // the same error path.
            view?.hideOverlay()
            view?.handleError(Throwable("Value for delete call missing"))
        }
    }

    override fun disableMessagingClick(spid: String, channgelId: String) {
        // Logs the alert page view, then a "Disable Messaging_Disable" event carrying SPID and
        // channel ID properties.
        logger.onPageView("Leave Channel Alert")
        val pair: Pair<String, String> = Pair("SPID", spid)
        // The channelId value comes from the channgelId argument.
        val channelIdPair: kotlin.Pair<String, String?> = kotlin.Pair("channelId", channgelId)
        logger.event(MESSAGING_DISABLE_PAGE + "_Disable", mapOf(pair, channelIdPair))
    }

    private fun logLeaveChannelConfirm(agentGUID: String, channelId: String) {
        val pair: Pair<String, String> = Pair("SPID", agentGUID)
        val channelIdPair: kotlin.Pair<String, String> = kotlin.Pair("channelId", channelId)
        logger.event("Leave Channel Alert_Confirm", mapOf(pair, channelIdPair))
    }

    override fun cancelClick() {
        logger.event("Leave Channel Alert_Cancel")
    }

    override fun logPage() {
        logger.onPageView(MESSAGING_DISABLE_PAGE)
    }

    override fun logLeaveChannelAlert() {
        logger.onPageView("Leave Channel Alert")
    }

    override fun closeChannelXClick() {
        logger.event(MESSAGING_DISABLE_PAGE + "_")
    }

    override fun closeChannelClose() {
        logger.event(MESSAGING_DISABLE_PAGE + "_Close")
    }
}
