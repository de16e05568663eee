/*
 * The view reference lives between setView or onViewCreated and onViewDestroy, and every callback
 * uses view?., so results that arrive late are dropped. onViewCreated lists every
 * DeclinePaymentReason. A click logs the choice, runs the decline call on the io scheduler and
 * handles its result on the ui scheduler. Success logs a Segment event and opens confirmation,
 * while failure offers retry or going back.
 */
package com.norrino.consumer.decline_payment.reasons

import com.norrino.consumer.R
import com.norrino.consumer.analytics.SegmentAnalyticsLogger
import com.norrino.consumer.decline_payment.DeclinePaymentReason
import com.norrino.consumer.decline_payment.model.DeclinePaymentInfo
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber
import javax.inject.Inject

/**
 * Lists the decline reasons and declines the payment through the backend with the one picked;
 * only a declined payment goes on to the confirmation screen.
 */
class DeclinePaymentReasonPresenter @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val eventLogger: EventLogger,
    private val payRepository: PayProRepository,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger,
) : DeclinePaymentReasonContract.Presenter {

    private var view: DeclinePaymentReasonContract.View? = null
    private val disposables = CompositeDisposable()

    override fun setView(view: DeclinePaymentReasonContract.View) {
        this.view = view
    }

    override fun onViewCreated(view: DeclinePaymentReasonContract.View) {
        this.view = view
        eventLogger.onPageView("Decline Payment Reasons")
        // Reasons are shown in the enum's declaration order, with nothing filtered out.
        view.populateDeclineReasons(DeclinePaymentReason.values().toList())
    }

    override fun onDeclinePaymentOptionClicked(
        paymentUuid: String,
        reason: DeclinePaymentReason,
        declinePayment: DeclinePaymentInfo
    ) {
        // The option event is logged before the network call, so each retry logs it again.
        eventLogger.event("Decline Payment Reasons_Option", mapOf("reason" to reason.name))
        // Each click adds a new subscription, and nothing here stops a second click while one is
        // still running.
        disposables.add(
            payRepository.declinePayment(paymentUuid, reason)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { view?.showLoading(true) }
                .doFinally { view?.showLoading(false) }
                .subscribe({
                    // declinePayment is used only for its payType in this analytics event.
                    segmentAnalyticsLogger.log(
                        "Payment Declined",
                        mapOf("paymentUuid" to paymentUuid, "reason" to reason.name, "payType" to declinePayment.payType.name)
                    )
                    view?.goToDeclinePaymentConfirmation()
                }, { error ->
                    Timber.e(error)
                    // Retry calls this whole method again with the same arguments; cancelling
                    // returns to the previous screen.
                    view?.promptRetry(
                        R.string.generic_network_error,
                        { onDeclinePaymentOptionClicked(paymentUuid, reason, declinePayment) },
                        { view?.goToPreviousScreen() }
                    )
                })
        )
    }

    override fun onViewDestroy() {
        // There is no onCleared here, so clear() is the only teardown, and the composite stays
        // usable for a later view.
        disposables.clear()
        view = null
    }
}
