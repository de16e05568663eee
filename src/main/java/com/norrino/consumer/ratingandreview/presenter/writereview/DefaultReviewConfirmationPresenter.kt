/*
 * Drives the screen shown after a written review is submitted: each tap logs an event and then
 * hands off to the view. When the view is created, and only if the pay-a-pro property is on, it
 * checks whether this pro is eligible. If the pro is eligible and request payment is also on, it
 * looks for a payment request the pro made for this service request and stores it in
 * proRequestedPayment. It then tells the view whether to show the pay button. onPayProClicked
 * reads that field to choose the pro-requested flow or the consumer-initiated flow.
 */
package com.norrino.consumer.ratingandreview.presenter.writereview

import com.norrino.consumer.R
import com.norrino.consumer.appproperty.isPayAProEnabled
import com.norrino.consumer.appproperty.isRequestPaymentEnabled
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.Single
import timber.log.Timber

class DefaultReviewConfirmationPresenter(
    private val view: ReviewConfirmationContract.View,
    private val schedulerProvider: SchedulerProvider,
    private val appPropertyManager: AppPropertyManager,
    private val payProRepository: PayProRepository,
    private val eventLogger: EventLogger,
    private val pro: ServiceProviderResultInterface,
    private val sr: ServiceRequest,
) : RxLifecycleAwarePresenter(), ReviewConfirmationContract.Presenter {

    /**
     * Written on the io scheduler and read on a UI tap; stays null if no request matches, if the
     * lookup fails or if the lookup is skipped.
     */
    private var proRequestedPayment: PaymentStatus? = null

    override fun onViewCreated() {
        super.onViewCreated()
        eventLogger.onPageView("R&R Written Review")

        checkPayPro()
    }

    override fun onReviewStatusInfoClicked() {
        eventLogger.event("R&R Written Review_Status Tool Tip")
        view.showStatusInfoDialog()
    }

    override fun onCallObriDexClicked() {
        eventLogger.event("R&R Written Review_Call ObriDex")
        view.call(R.string.obridex_phone_number)
    }

    override fun onPayProClicked() {
        eventLogger.event("R&R Written Review_Pay pro")
        // Copied to a local so the smart cast to non-null holds for the navigation call.
        val proRequestedPayment = this.proRequestedPayment
        if (proRequestedPayment != null) {
            view.navigateToPaymentRequestedByPro(pro, sr, proRequestedPayment)
        } else {
            view.navigateToConsumerInitiatedPayAPro(pro, sr)
        }
    }

    override fun onDoneClicked() {
        eventLogger.event("R&R Written Review_Done")
        view.finish()
    }

    private fun checkPayPro() {
        // When this property is off, no request is made and setPayPayProVisible is never called,
        // so the button keeps whatever state the view gave it.
        if (appPropertyManager.isPayAProEnabled) {
            payProRepository.getProEligibility(listOf(pro.id))
                .map {
                    it.isProEligible(pro.id)
                }
                .onErrorReturnItem(false)
                .flatMap { payProEnabled ->
                    if (payProEnabled && appPropertyManager.isRequestPaymentEnabled) {
                        // Errors here are swallowed by onErrorComplete, so an eligible pro still
                        // gets a visible button; proRequestedPayment then stays null and a tap
                        // opens the consumer-initiated flow.
                        payProRepository.getAllPaymentRequests()
                            .doOnSuccess { paymentRequests ->
                                paymentRequests.firstOrNull {
                                    // A match needs a non-null srOid equal to this request and the
                                    // same pro; if several match, the first one wins.
                                    it.srOid != null && it.srOid == sr.id && it.provider.proId == pro.id
                                }.let {
                                    proRequestedPayment = it
                                }
                            }
                            .ignoreElement()
                            .onErrorComplete()
                            .toSingleDefault(true)
                    } else {
                        // Reached when the pro is ineligible or request payment is off; either way
                        // the button is hidden, even for an eligible pro.
                        Single.just(false)
                    }
                }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    {
                        view.setPayPayProVisible(it)
                    },
                    {
                        Timber.e(it)
                        view.setPayPayProVisible(false)
                    }
                )
                .let {
                    addManagedDisposable(it)
                }
        }
    }
}
