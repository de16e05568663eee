/*
 * Drives the screen where a consumer enters or reviews an amount to pay a pro. onViewCreated must
 * run first, since it sets the lateinit view and viewModel that every other method reads. It fills
 * the screen from the navigation view model, checks off the main thread whether the pro can be
 * messaged, and starts the discount lookup: membership discounts first, then referral discounts
 * behind an AB test. The discount lookups set hasDiscounts and minimumGiveSpendDiscountDollars,
 * which validateAmount and onSubmitClicked later read to warn about, and decide on, discount use.
 */
package com.norrino.consumer.payapro.view

import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTest
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.appproperty.isAngiKeyBrandingEnabled
import com.norrino.consumer.appproperty.isReferralHAPEnabled
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.messaging.v2.data.eligibility.ProMessagingEligibilityRepository
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.referralsandcredits.ReferralRepository
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.webservice.exception.HttpClientException
import io.reactivex.Single
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class EnterPaymentPresenter @Inject constructor(
    private val appPropertyManager: AppPropertyManager,
    private val abTestManager: ABTestManager,
    internal val proMessagingEligibilityRepository: ProMessagingEligibilityRepository,
    private val referralRepository: ReferralRepository,
    private val membershipRepository: MembershipRepository,
    private val schedulerProvider: SchedulerProvider,
    private val eventLogger: EventLogger,
    private val loadTimeLogger: LoadTimeLogger
    ) : RxLifecycleAwarePresenter(), EnterPaymentContract.Presenter {

    companion object {
        /**
         * Valid payments lie in the range from MIN_AMOUNT to MAX_AMOUNT inclusive; Kotlin's
         * comparison operators use compareTo, so the scale of these values does not affect the
         * checks.
         */
        private val MAX_AMOUNT = BigDecimal(100000.00)
        private val MIN_AMOUNT = BigDecimal(1.00)
    }

    private lateinit var view: EnterPaymentContract.View
    private lateinit var viewModel: PayAProNavigationViewModel
    /**
     * Epoch milliseconds taken when the view is created, later passed to the load time logger as
     * the page start.
     */
    private var startTime: Long = 0
    private var allowRedTransition = false
    private var hasDiscounts = false
    /**
     * Stays zero until referral discounts load, so before then any non-negative amount meets the
     * minimum spend.
     */
    private var minimumGiveSpendDiscountDollars = BigDecimal(0)

    override fun onViewCreated(view: EnterPaymentContract.View, viewModel: PayAProNavigationViewModel) {
        super.onViewCreated()
        this.view = view
        this.viewModel = viewModel
        startTime = Date().time
        val pageName = getPageNameEvent()
        eventLogger.onPageView(pageName)

        view.setProName(viewModel.pro.companyName)

        view.setServiceDescription(viewModel.taskDescription)

        val requestedAmount = viewModel.requestedAmount
        // A requested amount comes from the pro, so it is shown with a header and the keyboard
        // stays hidden; without one the keyboard opens for typing.
        requestedAmount?.let {
            view.setHeaderText("Amount requested")
            view.setAmountDue(requestedAmount)
            val message = viewModel.message
            if (!message.isNullOrBlank()) {
                view.setServiceProviderNote(message)
            }
            view.hideKeyboard()
        } ?: run {
            view.showKeyboard()
        }

        // Check eligibility to message the pro
        addManagedDisposable(Single.create<Boolean> { emitter ->
            val result = runBlocking { proMessagingEligibilityRepository.isProEligibleToMessage(viewModel.pro.id.toString()) }
            // runBlocking is run on the io scheduler; the Result is either success or failure, so
            // exactly one of onSuccess or onError fires.
            if (result.isSuccess) {
                emitter.onSuccess(result.getOrThrow())
            }
            result.exceptionOrNull()?.let { emitter.onError(it) }
        }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ result ->
                viewModel.pro.isMessagingEnabled = result
            }, { Timber.e(it) })
        )

        // If request amount exists lock edittext
        view.makeAmountEditable(viewModel.requestedAmount == null)

        // For deep links with a positive cents amount, the shown amount is replaced by the
        // formatted consumer charged amount.
        if (viewModel.isFromDeepLink && viewModel.proIsPaidAmountInCents > 0) {
            view.setAmountDue(viewModel.formattedConsumerChargedAmount)
        }
        if (viewModel.payTypeEligibleForDiscounts) {
            getMembershipDiscountsAndReferralDiscounts()
        }

        // Pay types other than ConsumerInitiated skip straight to confirmation, after the discount
        // lookup has already started.
        if (viewModel.payType != PayType.ConsumerInitiated) {
            view.navigateToConfirmScreen()
        }
    }

    /**
     * Pay-for-all info wins over a pro request, and this order is repeated in the close and
     * continue event names; the same name also tags the load time logs.
     */
    private fun getPageNameEvent() =
        when {
            viewModel.payForAllPaymentInfo != null -> "HA Pay for All Amount Due"
            viewModel.proRequestedPayment != null -> "Pay Pro Initiated Amount Due"
            else -> "Pay Enter Amount"
        }

    override fun onCloseXClicked() {
        val event = when {
            viewModel.payForAllPaymentInfo != null -> "HA Pay for All Amount Due_X"
            viewModel.proRequestedPayment != null -> "Pay Pro Initiated Amount Due_Close X"
            else -> "Pay Enter Amount_Close X"
        }
        eventLogger.event(event)
        view.finishActivity()
    }

    override fun onSubmitClicked() {
        allowRedTransition = true
        if (validateAmount()) {
            val event = when {
                viewModel.payForAllPaymentInfo != null -> "HA Pay for All Amount Due_Continue"
                viewModel.proRequestedPayment != null -> "Pay Pro Initiated Amount Due_Continue"
                else -> "Pay Enter Amount_Continue"
            }
            eventLogger.event(event)
            // Discounts are used only when the pay type allows them, some were found, and the
            // amount meets the minimum; with a 25.00 minimum, 20.00 still passes validation but
            // gives false here.
            viewModel.usingDiscounts = viewModel.payTypeEligibleForDiscounts && hasDiscounts &&
                    (viewModel.proIsPaidAmount >= minimumGiveSpendDiscountDollars)

            view.hideKeyboard()

            // Only amounts typed by the consumer go on to the payment reason screen; amounts from
            // pay-for-all info or a pro request go to confirmation.
            if (viewModel.payForAllPaymentInfo == null && viewModel.proRequestedPayment == null) {
                view.navigateToPaymentReasonScreen()
            } else {
                view.navigateToConfirmScreen()
            }
        } else {
            view.showKeyboard()
            view.showAmountError()
            view.showErrorMessage()
        }
    }

    /**
     * Clears any earlier error first and then returns false outside the range from 1 to 100000;
     * for example 0.50 shows the too-low message, 150000 shows the too-high message, and -5 gets
     * neither message.
     */
    override fun validateAmount(): Boolean {
        val amount = viewModel.proIsPaidAmount
        view.hideErrorMessage()
        // Handle too high or too low values
            if (amount > MAX_AMOUNT || amount < MIN_AMOUNT) {
                if (amount <= BigDecimal("0.99") && amount >= BigDecimal(0)) { // Too low
                    view.setErrorMessage(R.string.pp_too_low_error_message)
                    view.showAmountBlack()
                } else if (amount <= BigDecimal(Double.MAX_VALUE) && amount >= MAX_AMOUNT) { // Too high
                    view.setErrorMessage(R.string.pp_too_high_error_message)
                    view.showAmountError()
                } else {
                    view.showAmountBlack()
                }
                return false
            } else {
                // A minimum spend shortfall is only a warning: with a 25.00 minimum and an amount
                // of 10.00 the message shows, but the method still returns true.
                if (hasDiscounts && (amount < minimumGiveSpendDiscountDollars)) {
                    view.setErrorMessage(R.string.pp_minimum_credit_value_error_message, minimumGiveSpendDiscountDollars.toString())
                    view.showErrorMessage()
                }
                view.showAmountSuccess()
                allowRedTransition = true
                return true
            }
    }

    override fun onMessageProClicked() {
        eventLogger.event("Pay Pro Initiated Amount Due_Message Pro")
        view.navigateToMessaging(viewModel.pro)
    }

    /** Start Membership Discounts **/
    internal fun getMembershipDiscountsAndReferralDiscounts() {
        // The subscription is fetched on the io scheduler and handled on the ui scheduler; the
        // loader is shown when it is subscribed and hidden however it ends.
        val subscriptionLevel = membershipRepository.subscription
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())

        addManagedDisposable(subscriptionLevel
            .doOnSubscribe {
                view.showLoadingIndicator(R.string.loading)
            }
            .doFinally {
                view.hideLoadingIndicator()
            }
            .subscribe { result ->
                if (result.isError) {
                    // On error the popup either retries this lookup or moves on to referrals with
                    // retry off, so a referral failure then shows no further popup.
                    view.showTryAgainPopup({
                        getMembershipDiscountsAndReferralDiscounts()
                    }, {
                        getReferralsABTestDecisionAndSetupToUseDiscounts(allowRetry = false)
                    })
                } else {
                    val subscriptionDTO = result.response()?.body()
                    if (subscriptionDTO != null) {
                        // A positive member discount amount is used on its own, and referrals are
                        // not checked; a zero amount or an empty body falls back to referrals.
                        if (subscriptionDTO.subscriptionMembershipDto.priceableDto.discountAmount > 0) {
                            viewModel.isUsingMemberDiscounts = true
                            viewModel.subscriptionMembershipDto = subscriptionDTO.subscriptionMembershipDto
                            eventLogger.event("Pay Enter Amount_Membership Discount Banner Shown")
                            hasDiscounts = true
                            view.setCreditsCouponsBannerText(
                                R.string.you_have_discounts_available_member, appPropertyManager.isAngiKeyBrandingEnabled
                            )
                            view.showCreditsCouponsBanner()
                        } else {
                            getReferralsABTestDecisionAndSetupToUseDiscounts(allowRetry = true)
                        }
                    } else {
                        getReferralsABTestDecisionAndSetupToUseDiscounts(allowRetry = true)
                    }
                    // Load time is logged only when the subscription call did not report an error.
                    logPageLoadTime()
                }
            }
        )
    }

    internal fun getReferralsABTestDecisionAndSetupToUseDiscounts(allowRetry: Boolean) {
        val referralsDecision = abTestManager.getDecisionForABTest(ABTests.referralsTest)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
        addManagedDisposable(referralsDecision.subscribe { abTest: ABTest ->
            if (abTest.chosenCondition == 1 && appPropertyManager.isReferralHAPEnabled) {
                getAndSetupToUseDiscounts(allowRetry)
            }
        })
    }

    internal fun getAndSetupToUseDiscounts(allowRetry: Boolean) {
        addManagedDisposable(referralRepository.discounts
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ discountsDTO ->
                if (discountsDTO.discounts.isNotEmpty()) {
                    hasDiscounts = true
                    // Converts cents to dollars; dividing by 100 always gives an exact result, for
                    // example 2550 becomes 25.5.
                    minimumGiveSpendDiscountDollars = BigDecimal(discountsDTO.referralProgramDetails.minimumGiveSpendInCents).divide(BigDecimal(100))
                    eventLogger.event("Pay Enter Amount_Referrals Discount Banner Shown")
                    view.showCreditsCouponsBanner()
                }
            }, {
                // Only HttpClientException is logged and handled here; other errors are dropped.
                if (it is HttpClientException) {
                    eventLogger.event("Pay Enter Amount_Get Discount Error", mapOf("errorCode" to it.httpStatusCode))
                    // Status 204 means no discounts, so no popup is shown; a retry from the popup
                    // always passes allowRetry as true.
                    if (it.httpStatusCode != 204 && allowRetry) {// Disregard no discounts code!
                        view.showTryAgainPopup({
                            getAndSetupToUseDiscounts(allowRetry = true)
                        }, {})
                        Timber.e(it)
                    }
                }
            })
        )
    }
    /** End Membership Discounts **/

    private fun logPageLoadTime() {
        // Measures from the startTime recorded in onViewCreated.
        loadTimeLogger.onPageLoaded(startTime, getPageNameEvent())
    }

    override fun logPageLoadTimeFailure() {
        loadTimeLogger.onPageLoadFailed(getPageNameEvent())
        // Resets the logger after reporting a failure.
        loadTimeLogger.resetLogger()
    }
}
