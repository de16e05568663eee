/*
 * Backs the review confirmation screen, logging its page view and button taps and deciding whether
 * the pay-a-pro option should be enabled. checkPayPro runs off the main thread and publishes its
 * result through payProEnabled. It may also record the payment request that the pro made for this
 * service request. Pending work is disposed when the view model is cleared.
 */
package com.norrino.consumer.ratingandreview.viewmodel.writereview

import androidx.lifecycle.ViewModel
import com.norrino.consumer.appproperty.isPayAProEnabled
import com.norrino.consumer.appproperty.isRequestPaymentEnabled
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

class ReviewConfirmationViewModel @Inject constructor(
    private val schedulerProvider: SchedulerProvider,
    private val appPropertyManager: AppPropertyManager,
    private val payProRepository: PayProRepository,
    private val eventLogger: EventLogger
) : ViewModel() {

    private var disposables = CompositeDisposable()

    /**
     * Null means no result yet, and it stays null when the pay-a-pro property is not true, because
     * checkPayPro then does nothing.
     */
    private var _payProEnabled = MutableStateFlow<Boolean?>(null)
    val payProEnabled: StateFlow<Boolean?> = _payProEnabled

    fun logPageView() {
        eventLogger.onPageView("R&R Written Review")
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels any eligibility or payment-request call that is still running.
        disposables.dispose()
    }

    fun logReviewStatusInfoClicked() {
        eventLogger.event("R&R Written Review_Status Tool Tip")
    }

    fun logCallObriDexClicked() {
        eventLogger.event("R&R Written Review_Call ObriDex")
    }

    fun logPayProClicked() {
        eventLogger.event("R&R Written Review_Pay pro")
    }

    fun logDoneClicked() {
        eventLogger.event("R&R Written Review_Done")
    }

    /**
     * Set only as a side effect of checkPayPro, and left null when no matching request exists or
     * the fetch fails.
     */
    var proRequestedPayment: PaymentStatus? = null

    /**
     * Eligibility errors turn into false. When the pro is eligible and payment requests are
     * enabled, the result is true even if fetching the payment requests fails.
     */
    fun checkPayPro(pro: ServiceProviderResultInterface, sr: ServiceRequest) {
        if (appPropertyManager.isPayAProEnabled == true) {
            disposables.add(
                payProRepository.getProEligibility(listOf(pro.id.toLong()))
                    .map { it.isProEligible(pro.id) }
                    .onErrorReturnItem(false)
                    .flatMap { isProEligible ->
                        if (isProEligible && appPropertyManager.isRequestPaymentEnabled == true) {
                            // A match needs both the service request id and the pro id to equal
                            // the given ones, and the first match wins.
                            payProRepository.getAllPaymentRequests()
                                .doOnSuccess { list ->
                                    proRequestedPayment = list.find { it.srOid == sr.id && it.provider.proId == pro.id }
                                }
                                .ignoreElement()
                                .onErrorComplete() // do not fail on error
                                .toSingleDefault(true)
                        } else {
                            // Not eligible, or payment requests are turned off, so pay-a-pro is
                            // not enabled.
                            Single.just(false)
                        }
                    }
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { isProEligible ->
                            _payProEnabled.value = isProEligible
                        },
                        { throwable ->
                            Timber.e(throwable)
                            // Any other failure is logged and disables pay-a-pro, so observers
                            // never wait on null after a failed check.
                            _payProEnabled.value = false
                        }
                    )
            )
        }
    }
}
