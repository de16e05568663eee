/*
 * Drives a fixed-price checkout screen. On creation it refreshes the service request and uses the
 * cached auth entity to choose between the payment form, a login prompt and a password-reset
 * route, loading saved payment methods when payment is allowed. On each resume it fetches
 * subscription, upsell and discount data, then prices the job twice: once without and once with a
 * plan template. The view reports the user's choices through callbacks that store the payment
 * type, coupon, membership opt-in and card state in this presenter or in the shared viewModel.
 * Submitting re-fetches the service request, may divert to results, then books with the saved card
 * or with a token that arrives through onTokenCreated.
 */
package com.norrino.consumer.fixedpricepath.view

import android.app.Application

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.appproperty.isAngiKeyBrandingEnabled
import com.norrino.consumer.appproperty.isBookNowEnabled
import com.norrino.consumer.appproperty.isFPPPromoCodeEnabled
import com.norrino.consumer.consumermanager.model.RxConsumerManagerInterface
import com.norrino.consumer.entity.AccessLevel
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.standardObriDexMessage
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewPayload
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Element
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.InterviewData
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.toInterviewElements
import com.norrino.consumer.fixedpricepath.dynamicinterview.util.DynamicInterviewUtil
import com.norrino.consumer.fixedpricepath.model.BookingConfirmationEventValue
import com.norrino.consumer.fixedpricepath.model.DynamicInterviewQuestionsAndAnswers
import com.norrino.consumer.fixedpricepath.model.FullInvoiceDto
import com.norrino.consumer.fixedpricepath.model.HandyAddress
import com.norrino.consumer.fixedpricepath.model.HandyBookingDynamic
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.fixedpricepath.model.HandyPaymentMethodDynamic
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.fixedpricepath.model.HandyUser
import com.norrino.consumer.fixedpricepath.model.PurchasePlanTemplate
import com.norrino.consumer.fixedpricepath.repository.FPPServiceRequestRepository
import com.norrino.consumer.handy.model.HandyBookingsRepository
import com.norrino.consumer.membership.MembershipCachingRepository
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.membership.PlanTemplateDTO
import com.norrino.consumer.membership.SubscriptionDTO
import com.norrino.consumer.membership.UpsellResponseDTO
import com.norrino.consumer.membershippos.MembershipInterface
import com.norrino.consumer.membershippos.ValidationFieldsErrorState
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.payapro.model.PaymentMethodResponseDTO
import com.norrino.consumer.referralsandcredits.ReferralRepository
import com.norrino.consumer.referralsandcredits.model.GetDiscountsDTO
import com.norrino.consumer.servicerequest.manager.ServiceRequestResultsManager
import com.norrino.consumer.services.SupportedMatchTypes
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.consumer.utility.SafeLet
import com.norrino.consumer.webservice.bff.GetInvoiceResponseDTO
import com.norrino.consumer.webservice.bff.MobileBFFRepository
import com.norrino.consumer.webservice.task.Task
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.webservice.exception.HttpClientException

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.flow.update

import retrofit2.HttpException
import retrofit2.adapter.rxjava2.Result

import timber.log.Timber

/**
 * Keeps per-screen choices in its own fields and booking data in viewModel. The view reference is
 * nullable and mostly reached with safe calls, so callbacks that finish after onViewDestroyed
 * leave the view alone.
 */
class PaymentInfoPresenter(
    private val viewModel: FixedPriceNavigationInterface,
    private val membershipViewModel: MembershipInterface,
    private val isFromFPPDeepLink: Boolean,
    private val isFromPasswordReset: Boolean?,
    private val deepLinkUrl: String,
    private val handyBookingsRepository: HandyBookingsRepository,
    private val serviceRequestResultsManager: ServiceRequestResultsManager,
    private val authRepo: AuthenticationRepository,
    private val payAProRepository: PayProRepository,
    private val referralRepository: ReferralRepository,
    private val membershipRepository: MembershipRepository,
    private val mobileBFFRepository: MobileBFFRepository,
    private val fppServiceRequestRepository: FPPServiceRequestRepository,
    private val abTestManager: ABTestManager,
    private val appPropertyManager: AppPropertyManager,
    private val rxConsumerManager: RxConsumerManagerInterface,
    private val schedulerProvider: SchedulerProvider,
    private val eventLogger: EventLogger,
    private val loadTimeLogger: LoadTimeLogger,
    private val membershipCachingRepository: MembershipCachingRepository,
    private val application: Application
) : RxLifecycleAwarePresenter(), PaymentInfoContract.Presenter {

    companion object {
        val AFFIRM_MINIMUM_AMOUNT_TOTAL = BigDecimal(50)

        /**
         * String values sent as the DefaultSelection parameter of the POS offered event;
         * configureMembershipPOS sends the EXISTING_MEMBER value.
         */
        enum class POSDefaultSelectionEventValue(private val value: String) {
            MEMBER_USER("member"),
            REGULAR_USER("regular"),
            EXISTING_MEMBER("existing member");

            fun getValue(): String {
                return value
            }
        }
    }

    /**
     * Set in onViewCreated and cleared in onViewDestroyed; while it is null, safe-called view
     * updates are dropped.
     */
    private var view: PaymentInfoContract.View? = null
    /**
     * First entry of the payment-method list loaded in onViewCreated. It stays null when that list
     * is empty or the call fails, and the existing-card booking path copies its last four digits
     * and issuer.
     */
    var lastUsedCard: PaymentMethodResponseDTO? = null
    /**
     * Pairs the normal invoice with the plan-priced invoice, as built in submitDynamicInvoice.
     */
    private var lastGetInvoiceResponseDto: GetInvoiceResponseDTO? = null
    /**
     * Membership choice sent with the Confirm Booking event. It starts as NOT_OFFERED and becomes
     * YES or NO from the opt-in toggle or POS setup, or EXISTING_MEMBER for members; YES also
     * makes navigateToConfirmation reset the cached membership.
     */
    private var bookingConfirmationEventValue: BookingConfirmationEventValue = BookingConfirmationEventValue.NOT_OFFERED
    /**
     * Taken from the discounts response during loadInvoiceData.
     */
    private var referralCode: String? = null
    /**
     * Set by the credit card, GOOGLE_PAY and AFFIRM selection callbacks. While it is null and
     * useLastUsedCard is false, submission stops at the payment error state.
     */
    private var selectedPaymentType: PaymentMethod? = null
    /**
     * Epoch millis when the view was created, or when a load failure was last logged; used as the
     * load-time start.
     */
    private var startTime: Long = 0
    /**
     * True when the saved card should be used. It is set when payment methods exist and by
     * onCancelClicked, and cleared by onUpdateClicked.
     */
    private var useLastUsedCard: Boolean = false
    /**
     * Separate from the managed disposables; the standard pricing A/B subscription is added here,
     * and onViewDestroyed clears it.
     */
    private val disposables = CompositeDisposable()

    /**
     * Records the start time, logs the page view and refreshes the service request before deciding
     * what the payment area shows.
     */
    override fun onViewCreated(view: PaymentInfoContract.View) {
        super.onViewCreated()
        startTime = Date().time
        this.view = view
        eventLogger.onPageView("FP Payment Info", mapOf("taskid" to viewModel.serviceRequest.taskOId))
        loadServiceRequest()
        view.enabledBackButton()
        view.setAddress(viewModel.addressOnSingleLine)

        val cachedAuthEntity = authRepo.getCachedAuthEntity()
        // A missing auth entity, or one with HARD access, is treated as able to pay, so saved
        // payment methods are fetched; any other entity must sign in or reset a password first.
        if (cachedAuthEntity == null || cachedAuthEntity.hasRightsTo(AccessLevel.HARD)) {
            view.showSubmitButtonIfOthersHidden()

            // Returning from a password reset: greet the user and drop the saved booking data
            isFromPasswordReset?.let { halResetPassword ->
                if (halResetPassword) {
                    view.showWelcomeBackOverlay(viewModel.serviceRequest.conFirstName)
                    deleteDataFromSharedPrefs()
                }
            }

            // Loading shows while the fetch runs. On error, the payment fragment is shown in its
            // failed state with no card.
            payAProRepository.getConsumerPaymentMethods()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { view.showLoading(true) }
                .doFinally { view.showLoading(false) }
                .subscribe(Consumer { paymentMethods ->
                    if (paymentMethods.isNotEmpty()) {
                        // Index 0 is taken as the last used card; for example, a list of cardA and
                        // cardB preselects cardA and turns on useLastUsedCard.
                        lastUsedCard = paymentMethods[0]
                        useLastUsedCard = true
                    }
                    // Runs for empty lists too, passing the still-null lastUsedCard so the form
                    // asks for a new method.
                    view.showPaymentFrag(true, lastUsedCard)
                }, {
                    Timber.e(it, "Unable to get payment methods")
                    view.showPaymentFrag(false, null)
                }).let(this::addManagedDisposable)
        } else {
            // Without pay rights, the order is: a deep-link arrival goes to password reset with
            // the link, a known user gets a login prompt, and a new user sees the payment form
            // with no saved card.
            if (isFromFPPDeepLink) {
                view.showResetPassword(deepLinkUrl)
            } else if (viewModel.userExists) {
                view.showLoginPrompt()
            } else {
                view.showPaymentFrag(true, lastUsedCard)
                view.showSubmitButtonIfOthersHidden()
            }
        }

        if (appPropertyManager.isFPPPromoCodeEnabled) {
            view.showPromoCodeInput()
        }
        if (appPropertyManager.isBookNowEnabled) {
            view.showPayNothingForThisJobBanner()
        }

        // This subscription only logs the chosen condition; shouldShowAffirm later reads the same
        // test through getCachedABTestDecision.
        abTestManager.getDecisionForABTest(ABTests.bookNowAffirmTest)
            .observeOn(schedulerProvider.ui())
            .subscribe { test ->
                Timber.d(test.chosenCondition.toString())
            }.also {
                addManagedDisposable(it)
            }

        SafeLet.safeLet(
            application.applicationContext.resources.getString(R.string.book_now_affirm_api_key),
            application.applicationContext.resources.getString(R.string.book_now_affirm_merchant_name)
        ) { apiKey, merchantName ->
        }
    }

    /**
     * Re-runs the full membership, upsell and discount load on every resume and then re-prices;
     * the shared loading state turns true when the fetch starts.
     */
    override fun onResume() {
        loadInvoiceData {
            viewModel.loadingState.update { true }
        }
    }

    /**
     * Any chosenCondition other than 0 assigns standard pricing in the view; 0 passes false.
     */
    override fun isStandardPricingABTest() {
        disposables.add(
            abTestManager.getDecisionForABTest(ABTests.standardPricingTest)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                    Consumer { test ->
                        view?.assignStandardPricing(test.chosenCondition != 0)
                    },
                    { Timber.e(it) }
                )
        )
    }

    /**
     * Returns true only when all four checks pass: the bookNowAffirmTest condition is non-zero,
     * the base amount due for the current opt-in is at least 150, the frequency answer is
     * "one_time" or "Once", and the booking time is at most 30 days out. For example, 149.99
     * returns false, while 150.00 for a one-time job 10 days out returns true.
     */
    override fun shouldShowAffirm(): Boolean {
        val abTestCondition = abTestManager.getCachedABTestDecision(ABTests.bookNowAffirmTest).chosenCondition
        if (abTestCondition == 0) {
            return false
        }
        val invoiceTotal = viewModel.getBaseAmountDue(membershipViewModel.membershipOptIn == true)
        // A null total also rejects, and so does any amount below 150.
        if (invoiceTotal == null || invoiceTotal < BigDecimal(150)) {
            return false
        }
        if (!(viewModel.currentTaskInterview()?.frequencyAnswer == "one_time"
                    || viewModel.currentTaskInterview()?.frequencyAnswer == "Once")
        ) {
            return false
        }

        // Measured against the calendar moved 30 days forward from now; a null booking time passes
        // this check.
        val thirtyDaysFromNow = Calendar.getInstance()
        thirtyDaysFromNow.add(Calendar.DAY_OF_MONTH, 30)
        val userSelectedBookingTime = viewModel.currentUserSelectedBookingTime()
        if (userSelectedBookingTime != null && userSelectedBookingTime.after(thirtyDaysFromNow.time)) {
            return false
        }

        return true
    }

    /**
     * Concatenates the three Singles so they run one after another and their values reach a single
     * handler that tells them apart by type. An error in one source stops the later ones from
     * being fetched. doFinally still clears loading and submits the invoice, so pricing runs even
     * after a failure.
     */
    private fun loadInvoiceData(doOnSubscribe: () -> Unit) {
        // Captured before the fetch so that a failed invoice submit can restore the status that
        // was showing.
        val startingInvoiceStatus = viewModel.currentInvoiceStatus()
        compositeDisposables.add(
            Single.concat(
                membershipRepository.subscription,
                membershipRepository.postUpsell(viewModel.serviceRequest.conEmail, viewModel.serviceRequest.conZip),
                referralRepository.discounts
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { doOnSubscribe() }
                .doFinally {
                    viewModel.loadingState.update { false }
                    // Passes the upsell template id that the concat may have just stored, rather
                    // than the selected purchase plan.
                    submitInvoice(startingInvoiceStatus, viewModel.getUpsellPlanTemplate()?.planTemplateId)
                }
                .subscribe({
                    // Discounts arrive as the DTO itself, while subscription and upsell arrive
                    // wrapped in a Result whose body type picks the setter.
                    if (it is GetDiscountsDTO) {
                        referralCode = it.referralCode
                    } else if (it is Result<*>) {
                        if (it.response()?.body() is SubscriptionDTO) {
                            viewModel.setMembershipSubscriptionResponse(it.response()?.body() as SubscriptionDTO?)
                        } else if (it.response()?.body() is UpsellResponseDTO) {
                            viewModel.setUpsellPlanTemplate((it.response()?.body() as UpsellResponseDTO?)?.planTemplate)
                        }
                    }
                }, {
                    Timber.e(it)
                })
        )
    }

    override fun onTermsAndConditionsClicked(params: String?) {
        view?.navigateToTermsAndConditions(params)
    }

    /**
     * Guards run in order: a payment type or saved card is required, a new credit card must
     * validate, and the terms box must be checked. Only then is the service request re-fetched
     * before booking.
     */
    override fun onSubmitBookingClicked(isChecked: Boolean) {
        if (selectedPaymentType == null && !useLastUsedCard) {
            view?.showPaymentFragErrorState()
        } else {
            if (selectedPaymentType == PaymentMethod.CREDIT_CARD && !useLastUsedCard && view?.validateCreditCardFields() == false) {
                return
            }

            // Submit buttons are re-enabled here so the user can check the box and press again.
            if (!isChecked) {
                view?.showTermsAndConditionsErrorState()
                view?.enableSubmitButtons()
                return
            }

            // The server copy supplies the current match type, which decides below whether booking
            // may go ahead.
            val getServiceRequestFromServer: Observable<ServiceRequest> = serviceRequestResultsManager.getServiceRequestFromServer(viewModel.serviceRequest.serviceOId)
                .observeOn(schedulerProvider.ui()).subscribeOn(schedulerProvider.io())
            getServiceRequestFromServer
                .doOnSubscribe {
                    view?.startLoadingSpinner()
                }
                .subscribe({ serviceRequest: ServiceRequest ->
                    viewModel.serviceRequest.taskXMName = serviceRequest.taskXMName
                    viewModel.serviceRequest.matchTypeId = serviceRequest.matchTypeId
                    // Outside the combined results path, a match type other than FPB diverts to
                    // results unless the decision is a combined match. For example, a non-FPB
                    // request with no decisionDto logs the timeout event and navigates away
                    // without booking.
                    if (!viewModel.isCombinedResultsPath && viewModel.serviceRequest.matchTypeId != SupportedMatchTypes.FPB.matchTypeId) {
                        val decisionDto = viewModel.serviceRequest.decisionDto
                        if (decisionDto != null && decisionDto.decisionId == MatchingExperienceType.COMBINED_MATCH.id) {
                            // Combined match requests go on to the booking
                        } else {
                            eventLogger.event("FP Payment Info_Close Timeout")
                            view?.stopLoadingSpinner(false)
                            view?.navigateToResults(viewModel.serviceRequest)
                            // On this diversion, the promo success event is logged whenever a
                            // coupon is set.
                            if (viewModel.coupon != null) {
                                eventLogger.event("FP Payment Info_Promo Code Success")
                            }
                            return@subscribe
                        }
                    }
                    // Booking proceeds only when POS validation is not ERROR; isChecked was
                    // already required above.
                    val membershipPosFragmentState = view?.validateMembershipPOS()
                    if (isChecked && membershipPosFragmentState != ValidationFieldsErrorState.ERROR) {
                        eventLogger.event("FP Payment Info_Confirm Booking", mapOf("membershipAttached" to bookingConfirmationEventValue.value, "taskid" to viewModel.serviceRequest.taskOId))
                        if (viewModel.isBookAgain) {
                            eventLogger.event("FP Payment Info_Book Again Checkout")
                        }
                        if (viewModel.isCombinedResultsPath) {
                            eventLogger.event("FP Payment Info_Combined Results Checkout")
                        }
                        // The saved card is used only when it exists, useLastUsedCard is set and
                        // the type is CREDIT_CARD or LAST_USED_CARD. Otherwise a new token is
                        // requested; a null type then ends in the payment error state.
                        if (useLastUsedCard && lastUsedCard != null && (selectedPaymentType == PaymentMethod.CREDIT_CARD || selectedPaymentType == PaymentMethod.LAST_USED_CARD)) {
                            createBookingWithExistingPaymentMethod()
                        } else {
                            createBookingWithNewPaymentMethod()
                        }
                    } else {
                        view?.stopLoadingSpinner(true)
                        if (!isChecked) {
                            view?.showTermsAndConditionsErrorState()
                        }
                        view?.enableSubmitButtons()
                    }
                }, { error ->
                    Timber.e(error)
                    view?.stopLoadingSpinner(true)
                    view?.enableSubmitButtons()
                    // The retry callback reruns the whole submit with the same terms flag.
                    view?.showNetworkError(error) {
                        onSubmitBookingClicked(isChecked)
                    }
                }).also { addManagedDisposable(it) }
        }
    }

    /**
     * Copies the saved card's last four digits and issuer into viewModel, then books through the
     * discounts fetch with an empty token.
     */
    private fun createBookingWithExistingPaymentMethod() {
        viewModel.setLast4CC(lastUsedCard?.lastFourDigits)
        viewModel.setCreditCardType(lastUsedCard?.paymentIssuer)
        submitPaymentForExistingCard()
    }

    /**
     * Records the chosen type and, for cards, the last four digits and card type from the view,
     * then asks the view for a token; onTokenCreated hands a token to submitPayment.
     */
    private fun createBookingWithNewPaymentMethod() {
        when (selectedPaymentType) {
            PaymentMethod.CREDIT_CARD -> {
                viewModel.setSavedPaymentType(PaymentMethod.CREDIT_CARD)
                viewModel.setLast4CC(view?.getLast4CC())
                viewModel.setCreditCardType(view?.getCardType())
                view?.requestCreditCardToken()
            }
            PaymentMethod.GOOGLE_PAY -> {
                viewModel.setSavedPaymentType(PaymentMethod.GOOGLE_PAY)
                view?.requestGooglePayToken()
            }
            PaymentMethod.AFFIRM -> {
                viewModel.setSavedPaymentType(PaymentMethod.AFFIRM)
                view?.requestAffirmToken()
            }
            else -> {
                view?.showPaymentFragErrorState()
            }
        }
    }

    /**
     * The view is cleared before disposing, so late callbacks see null.
     */
    override fun onViewDestroyed() {
        view = null
        disposables.clear()
        super.onViewDestroyed()
    }

    /**
     * Cancelling the payment widget switches back to the saved card.
     */
    override fun onCancelClicked() {
        eventLogger.event("Payment Widget_Cancel")
        useLastUsedCard = true
    }

    /**
     * isVisible is the current state, and the details are set to its opposite. The first event is
     * logged only when opening without standard pricing; the V2 event is logged on every toggle
     * under standard pricing, whether opening or closing.
     */
    override fun onTogglePricingDetailsVisibility(isVisible: Boolean, assignStandardPricing: Boolean) {
        if (!isVisible && !assignStandardPricing) {
            eventLogger.event("FP Payment Info_Show Pricing Details")
        }

        if (assignStandardPricing) {
            eventLogger.event("FP Payment Info_Show Pricing Details V2")
        }
        view?.setPricingDetailsVisibility(!isVisible)
    }

    override fun onTokenCreated(token: String) {
        submitPayment(token)
    }

    override fun onToolTipClicked(title: String) {
        // The event name becomes "FP Payment Info_Trust And Support", as in the price details sheet.
        val htmlTitle = if (title == "Trust & Support") {
            "Trust And Support"
        } else {
            title
        }
        eventLogger.event("FP Payment Info_$htmlTitle")
    }

    /**
     * Saves the booking data before requesting the magic link, then switches the view to its
     * try-again state.
     */
    override fun onEmailMeALinkClicked() {
        eventLogger.event("FP Payment Info_Email Me Button")
        saveDataToSharedPrefs()
        requestMagicLink()
        view?.showTryAgainState()
    }

    /**
     * Same steps as onEmailMeALinkClicked; only the logged event differs.
     */
    override fun onTryAgainClicked() {
        eventLogger.event("FP Payment Info_Try Again Button")
        saveDataToSharedPrefs()
        requestMagicLink()
        view?.showTryAgainState()
    }

    override fun onGooglePaySelected() {
        selectedPaymentType = PaymentMethod.GOOGLE_PAY
    }
    override fun onAffirmSelected() {
        eventLogger.event("Payment Widget_Pay With Affirm")
        selectedPaymentType = PaymentMethod.AFFIRM
    }

    override fun onContinueWithAffirm() {
        eventLogger.event("FP Payment Info_Pay with Affirm")
    }

    override fun onCreditCardSelected() {
        selectedPaymentType = PaymentMethod.CREDIT_CARD
    }

    override fun onEmailMeALinkPopupCloseActionButtonClicked() {
        eventLogger.event("FP Payment Info_Check Email Close Button")
    }

    override fun onEmailMeALinkPopupCloseXButtonClicked() {
        eventLogger.event("FP Payment Info_Check Email Close X")
    }

    /**
     * Hides pricing details, then acts only when the toggle differs from the stored opt-in. Opting
     * in selects the upsell plan template when one exists, and opting out clears the selected
     * plan; the event value changes either way.
     */
    override fun onMembershipOptInClicked(isChecked: Boolean) {
        view?.setPricingDetailsVisibility(false)
        if (isChecked != viewModel.getUserOptedIntoMemberships()) {
            if (isChecked) {
                bookingConfirmationEventValue = BookingConfirmationEventValue.YES
                viewModel.getUpsellPlanTemplate()?.let {
                    viewModel.setSelectedPurchasePlan(PurchasePlanTemplate(it.planTemplateId))
                }
            } else {
                bookingConfirmationEventValue = BookingConfirmationEventValue.NO
                viewModel.setSelectedPurchasePlan(null)
            }
        }
    }

    /**
     * Stores the coupon and repeats the full invoice load, so both prices are requested again with
     * the new code.
     */
    override fun onSetCouponCode(couponCode: String?) {
        view?.setPricingDetailsVisibility(false)
        viewModel.setCoupon(couponCode)
        loadInvoiceData {
            viewModel.loadingState.update { true }
        }
    }

    /**
     * Picks one of five terms texts. Recurring bookings choose by the book-now flag. Non-recurring
     * bookings use the AFFIRM text when AFFIRM is selected, and otherwise choose by the book-now
     * flag.
     */
    override fun onSetTermsAndConditions(isInstantBookAndLockIn: Boolean, isChecked: Boolean) {
        if (isInstantBookAndLockIn) {
            if (appPropertyManager.isBookNowEnabled) {
                view?.showTermsAndConditionsForRecurringBookingBookNow(isChecked)
            } else {
                view?.showTermsAndConditionsForRecurringBooking(isChecked)
            }
        } else {
            if (selectedPaymentType == PaymentMethod.AFFIRM) {
                view?.showTermsAndConditionsForAffirmBooking(isChecked)
            } else if (appPropertyManager.isBookNowEnabled) {
                view?.showTermsAndConditionsForNonRecurringBookingBookNow(isChecked)
            } else {
                view?.showTermsAndConditionsForNonRecurringBooking(isChecked)
            }
        }
    }

    override fun isAngiKeyBrandingEnabled(): Boolean {
        return appPropertyManager.isAngiKeyBrandingEnabled
    }

    /**
     * Nothing is shown without an upsell template. accessFee is divided by 100.0 and formatted
     * with exactly two decimals; for example, 4999 becomes "49.99", with grouping separators
     * following the default locale.
     */
    override fun onMembershipPOSLearnMoreClicked() {
        eventLogger.event("FP Payment Info_POS Info Icon Tap")
        viewModel.getUpsellPlanTemplate()?.let {
            val df = DecimalFormat().also { format ->
                format.minimumFractionDigits = 2
                format.maximumFractionDigits = 2
            }
            val membershipFeeUSD = df.format(it.accessFee / 100.0)
            view?.let { view ->
                view.showMembershipLearnMoreOverlay(it.discount.amount.toString(), membershipFeeUSD, appPropertyManager.isAngiKeyBrandingEnabled)
            }
        }
    }

    /**
     * Copies match type, name fields and the task name from the server copy, keeping the local
     * phone on repeat bookings, then has viewModel load the task. A failure offers a retry of this
     * same call.
     */
    private fun loadServiceRequest() {
        val getServiceRequestFromServer = serviceRequestResultsManager.getServiceRequestFromServer(viewModel.serviceRequest.serviceOId)
            .observeOn(schedulerProvider.ui()).subscribeOn(schedulerProvider.io())
        getServiceRequestFromServer
            .doOnSubscribe {
                view?.showLoading(true)
            }
            .doFinally {
                view?.showLoading(false)
            }
            .subscribe({ serviceRequest: ServiceRequest ->
                viewModel.serviceRequest.matchTypeId = serviceRequest.matchTypeId
                viewModel.serviceRequest.taskXMName = serviceRequest.taskXMName
                if (!viewModel.isRepeatBooking) {
                    viewModel.serviceRequest.conDayTimePhone = serviceRequest.conDayTimePhone
                }
                viewModel.serviceRequest.conFirstName = serviceRequest.conFirstName
                viewModel.serviceRequest.conLastName = serviceRequest.conLastName
                viewModel.loadServiceRequestTask()
            }, { error ->
                Timber.e(error)
                view?.showNetworkError(error) {
                    loadServiceRequest()
                }
            })
            .also { addManagedDisposable(it) }
    }

    /**
     * Builds the link from the service request id and sends it to the consumer email, using an
     * empty string when the email is null. The check-email modal shows on subscribe, and errors
     * are only logged.
     */
    private fun requestMagicLink() {
        val serviceOId = viewModel.serviceRequest.serviceOId
        val emailLink = "https://www.consumer-app.example/my-account/booking-flow/$serviceOId?experience=control"
        rxConsumerManager.requestMagicLinkEmail(emailLink, viewModel.serviceRequest.conEmail?:"")
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .doOnSubscribe {
                view?.showCheckEmailModal(true)
            }
            .subscribe({
            }) {
                Timber.e(it)
            }
            .also { addManagedDisposable(it) }
    }

    /**
     * Writes only when the invoice status is Success and the task, task interview and booking time
     * are all present; otherwise nothing is saved and nothing is reported.
     */
    private fun saveDataToSharedPrefs() {
        val invoiceResponse = viewModel.currentInvoiceStatus() as? HandyInvoiceStatus.Success
        val task = viewModel.currentTask()
        invoiceResponse?.let { invoiceStatus ->
            task?.let { taskObj ->
                viewModel.currentTaskInterview()?.let { taskInterview ->
                    viewModel.currentUserSelectedBookingTime()?.let { userSelectedBookingTime ->
                        fppServiceRequestRepository.saveAllData(viewModel.serviceRequest, invoiceStatus, taskInterview, taskObj, userSelectedBookingTime,
                            viewModel.dynamicTaskInterview.value, viewModel.dynamicSurveyElements.value, viewModel.schedulingCachedItem)
                    }
                }
            }
        }
    }

    /**
     * Used when returning from a password reset, after the welcome-back overlay is shown.
     */
    private fun deleteDataFromSharedPrefs() {
        fppServiceRequestRepository.deleteData()
    }

    /**
     * The event name depends on the combined results path; both branches then exit.
     */
    override fun onExitScreenClicked() {
        if (viewModel.isCombinedResultsPath) {
            eventLogger.event("FP Payment Info_Close X On Combined")
        } 
        else {
            eventLogger.event("FP Payment Info_Close X")
        }
        view?.navigateToExit()
    }

    /**
     * Logs its own event and then goes through the normal exit, so a Close X event is logged as
     * well.
     */
    override fun onNegotiatePriceClicked() {
        eventLogger.event("FP Payment Info_Prefer To Negotiate")
        onExitScreenClicked()
    }

    override fun resetPOSRepository() {
        membershipViewModel.reset()
    }

    /**
     * The default template id is read from selectedPurchasePlan when the call is made;
     * loadInvoiceData passes the upsell template id instead. Without a current task interview,
     * nothing is submitted.
     */
    fun submitInvoice(
        startingInvoiceStatus: HandyInvoiceStatus,
        selectedPlanTemplateId: Int? = viewModel.selectedPurchasePlan.value?.planTemplateId
    ) {
        viewModel.currentTaskInterview()?.let {
            submitDynamicInvoice(it, startingInvoiceStatus, selectedPlanTemplateId)
        }
    }

    /**
     * Requests the invoice twice with the same inputs, the second time with the plan template id,
     * and zips the results into a pair: the normal price first, the plan price second.
     */
    private fun submitDynamicInvoice(
        taskInterview: HandyTaskInterview,
        startingInvoiceStatus: HandyInvoiceStatus,
        selectedPlanTemplateId: Int?
    ) {
        // Dynamic answers are sent only when both the payload and its interviewData exist;
        // otherwise elements stays null.
        val interviewPayload: DynamicInterviewPayload? = viewModel.dynamicTaskInterview.value
        var elements: List<Element>? = null
        if (interviewPayload != null) {
            val interviewData: InterviewData? = interviewPayload.interviewData
            if (interviewData != null) {
                elements = interviewData.toInterviewElements()
            }
        }
        // retry(3) resubscribes to the zipped pair up to three more times, repeating both
        // requests, before an error reaches the subscriber.
        handyBookingsRepository.submitInvoiceRequest(
            taskInterview = taskInterview,
            serviceRequest = viewModel.serviceRequest,
            userSelectedDate = viewModel.userSelectedBookingTime.value,
            getDynamicInvoice = true,
            couponCode = viewModel.coupon,
            dynamicQuestionAnswers = elements,
            dynamicSurveyElements = viewModel.dynamicSurveyElements.value,
            dynamicInterviewPayload = viewModel.dynamicTaskInterview.value)
            .zipWith(
                handyBookingsRepository.submitInvoiceRequest(
                    taskInterview = taskInterview,
                    serviceRequest = viewModel.serviceRequest,
                    userSelectedDate = viewModel.userSelectedBookingTime.value,
                    getDynamicInvoice = true,
                    couponCode = viewModel.coupon,
                    templateId = selectedPlanTemplateId,
                    dynamicQuestionAnswers = elements,
                    dynamicSurveyElements = viewModel.dynamicSurveyElements.value,
                    dynamicInterviewPayload = viewModel.dynamicTaskInterview.value),
                BiFunction<HandyInvoiceResponseDto, HandyInvoiceResponseDto, Pair<HandyInvoiceResponseDto, HandyInvoiceResponseDto?>> { normalInvoice, invoiceWithSelectedPlanTemplateId ->
                    Pair(normalInvoice, invoiceWithSelectedPlanTemplateId)
                })
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .retry(3)
            .subscribe(
                { result ->
                    view?.stopLoadingSpinner(false)
                    // The plan-priced result sets the member invoice status and the first result
                    // sets the normal status; both go into the GetInvoiceResponseDTO handed to the
                    // membership POS.
                    if (result.second != null) {
                        viewModel.setMemberInvoiceStatus(HandyInvoiceStatus.Success(HandyInvoiceResponseDto((result.second as HandyInvoiceResponseDto).invoiceDto)))
                    }
                    viewModel.setInvoiceStatus(HandyInvoiceStatus.Success(HandyInvoiceResponseDto(result.first.invoiceDto)))
                    val membershipInvoice = GetInvoiceResponseDTO(
                        result.first.invoiceDto,
                        (result.second as HandyInvoiceResponseDto).invoiceDto
                    )
                    configureMembershipPOS(membershipInvoice)
                    lastGetInvoiceResponseDto = membershipInvoice
                },
                { error ->
                    view?.stopLoadingSpinner(true)
                    // Restores the status captured before loading. HTTP 422 shows the no-pros
                    // dialog with the server message; other errors offer a retry with the same
                    // arguments.
                    viewModel.setInvoiceStatus(startingInvoiceStatus)
                    if (error is HttpClientException && error.httpStatusCode == 422) {
                        view?.showNoProsAvailableDialog(error.responseBody.message)
                    } else {
                        view?.showNetworkError(error) {
                            submitInvoice(startingInvoiceStatus, selectedPlanTemplateId)
                        }
                    }
                }
            )
            .also(this::addManagedDisposable)
    }

    /**
     * Fetches discounts, then books with the current coupon and selected plan whether the fetch
     * succeeds or fails; an HttpClientException also logs its status code.
     */
    internal fun submitPaymentForExistingCard() {
        referralRepository.discounts
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                {
                    submitPaymentForExistingCard2(viewModel.coupon, viewModel.selectedPurchasePlan.value)
                },
                {
                    if (it is HttpClientException) {
                        eventLogger.event("FP Payment Info_Get Discount Error", mapOf("errorCode" to it.httpStatusCode))
                    }
                    Timber.e(it)
                    submitPaymentForExistingCard2(viewModel.coupon, viewModel.selectedPurchasePlan.value)
                }
            )
            .also(this::addManagedDisposable)
    }

    /**
     * Acts only while useLastUsedCard is set. It books when all five values are non-null, the
     * invoice status is Success and startsAt is set, passing an empty token; exceptions thrown
     * here go to errorHandler.
     */
    private fun submitPaymentForExistingCard2(couponCode: String?, purchasePlanTemplate: PurchasePlanTemplate?) {
        try {
            if (useLastUsedCard) {
                        SafeLet.safeLet(
                            viewModel.taskInterview.value,
                            viewModel.invoiceStatus.value,
                            viewModel.task.value,
                            viewModel.serviceRequest,
                            lastUsedCard
                        ) { taskInterview, invoiceStatus, task, serviceRequest, card ->
                            if (invoiceStatus is HandyInvoiceStatus.Success) {
                                val invoice = invoiceStatus.invoice.invoiceDto
                                if (invoice.startsAt != null) {
                                    submitDynamicPayment(
                                        serviceRequest = serviceRequest,
                                        invoice = invoice,
                                        task = task,
                                        taskInterview = taskInterview,
                                        couponCode = couponCode,
                                        paymentToken = "",
                                        selectedPlanTemplate = purchasePlanTemplate
                                    )
                                }
                            } else {
                                Timber.d("Unable to create Booking")
                            }
                        }
                    }
        } catch (e: Throwable) {
            errorHandler(e)
        }
    }

    /**
     * Uses the standardObriDexMessage only when the error is an HttpException, then shows the
     * booking error with a retry through submitPaymentForExistingCard and stops the spinner.
     */
    private fun errorHandler(e: Throwable) {
        view?.enabledBackButton()
        val httpException = e as? HttpException
        val errorMessage = "Error Booking An Appointment " + httpException?.standardObriDexMessage
        Timber.e(httpException ?: e, errorMessage)
        view?.showBookingSubmitError(httpException ?: e) {
            submitPaymentForExistingCard()
        }
        view?.stopLoadingSpinner(true)
    }

    /**
     * Proceeds to submitPayment2 after both discounts success and failure; the referral-discount
     * flag passed on is true whenever a coupon is set.
     */
    internal fun submitPayment(paymentToken: String) {
        referralRepository.discounts
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                {
                    val hasReferralDiscount = it.discounts.isEmpty()
                    submitPayment2(
                        paymentToken = paymentToken,
                        couponCode = viewModel.coupon,
                        hasReferralDiscount = viewModel.coupon != null,
                        selectedPlanTemplateId = viewModel.selectedPurchasePlan.value
                    )
                },
                {
                    if (it is HttpClientException) {
                        eventLogger.event("FP Payment Info_Get Discount Error", mapOf("errorCode" to it.httpStatusCode))
                    }
                    Timber.e(it)
                    submitPayment2(
                        paymentToken = paymentToken,
                        couponCode = viewModel.coupon,
                        hasReferralDiscount = viewModel.coupon != null,
                        selectedPlanTemplateId = viewModel.selectedPurchasePlan.value
                    )
                }
            )
            .also(this::addManagedDisposable)
    }

    /**
     * Logs discount events first, then books only when taskInterview, invoice status and task are
     * present, the status is Success and startsAt is set.
     */
    private fun submitPayment2(
        paymentToken: String,
        couponCode: String?,
        hasReferralDiscount: Boolean = false,
        selectedPlanTemplateId: PurchasePlanTemplate?
    ) {
        logDiscountsEvent(hasReferralDiscount)


        SafeLet.safeLet(
            viewModel.taskInterview.value,
            viewModel.invoiceStatus.value,
            viewModel.task.value,
            viewModel.serviceRequest
        ) { taskInterview, invoiceStatus, task, serviceRequest ->
            if (invoiceStatus is HandyInvoiceStatus.Success) {
                val invoice = invoiceStatus.invoice.invoiceDto
                if (invoice.startsAt != null) {
                    submitDynamicPayment(
                        serviceRequest = serviceRequest,
                        invoice = invoice,
                        task = task,
                        taskInterview = taskInterview,
                        couponCode = couponCode,
                        paymentToken = paymentToken,
                        selectedPlanTemplate = selectedPlanTemplateId
                    )
                }
            } else {
                Timber.d("Unable to create Booking")
            }
        }
    }

    /**
     * Builds the address, booking, user and payment-method objects from the service request,
     * invoice, task and dynamic interview, then creates the booking.
     */
    private fun submitDynamicPayment(
        serviceRequest: ServiceRequest,
        invoice: FullInvoiceDto,
        task: Task,
        taskInterview: HandyTaskInterview,
        couponCode: String?,
        paymentToken: String,
        selectedPlanTemplate: PurchasePlanTemplate?
    ) {
        if (invoice.startsAt == null) return
        
        val address = HandyAddress(
            serviceRequest.conAddr1,
            serviceRequest.conAddr2,
            serviceRequest.conCity,
            serviceRequest.conState,
            serviceRequest.conZip
        )
        val interviewPayload: DynamicInterviewPayload? = viewModel.dynamicTaskInterview.value
        // A missing payload or interview data yields an empty list rather than null.
        var elements = interviewPayload?.interviewData?.toInterviewElements() ?: emptyList<Element>()
        val questionAndAnswers: List<DynamicInterviewQuestionsAndAnswers> = DynamicInterviewUtil.createDynamicInterviewQuestionAndAnswersList(
            elements, viewModel.dynamicSurveyElements.value)
        // Frequency is derived from the survey elements, not from the task interview.
        val frequency: String = DynamicInterviewUtil.getDynamicInterviewFrequency(viewModel.dynamicSurveyElements.value)

        val dynamicBooking = HandyBookingDynamic(
            invoice.baseMinutesInt,
            couponCode,
            task.taskOid.toString(),
            invoice.startsAt,
            questionAndAnswers,
            questionAndAnswers,
            frequency,
            null,
            appPropertyManager.isBookNowEnabled,
            viewModel.timeWindows?.let { listOf(it) }
        )
        
        // No card token goes on the user for AFFIRM or for an empty token, such as the "" passed
        // by the saved-card path.
        val stripeToken = if (selectedPaymentType == PaymentMethod.AFFIRM || paymentToken.isEmpty()) null else paymentToken
        val user = HandyUser(
            null,
            serviceRequest.conEmail,
            serviceRequest.conFirstName,
            serviceRequest.conLastName,
            serviceRequest.conDayTimePhone,
            stripeToken,
            null
        )

        // Provider and method strings follow the selected type; LAST_USED_CARD maps to the same
        // values as CREDIT_CARD, and no selection gives a null payment method.
        val paymentMethod = when (selectedPaymentType) {
            PaymentMethod.CREDIT_CARD -> HandyPaymentMethodDynamic(
                "Stripe", paymentToken, "creditCard"
            )
            PaymentMethod.GOOGLE_PAY -> HandyPaymentMethodDynamic(
                "Stripe", paymentToken, "googlePay"
            )
            PaymentMethod.AFFIRM -> HandyPaymentMethodDynamic(
                "Affirm", paymentToken, "affirm"
            )
            PaymentMethod.LAST_USED_CARD -> HandyPaymentMethodDynamic(
                "Stripe", paymentToken, "creditCard"
            )
            else -> null
        }
        
        // On subscribe, the back button is blocked and the spinner starts. Success logs the
        // confirmation page view and navigates on; failure re-enables back and offers a retry
        // through submitPayment with the same token.
        handyBookingsRepository.createDynamicBooking(address, dynamicBooking, user, serviceRequest.serviceOId, selectedPlanTemplate, paymentMethod)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .doOnSubscribe {
                view?.blockBackButton()
                view?.startLoadingSpinner()
            }
            .subscribe(
                { response ->
                    eventLogger.onPageView("FP Booking Confirmation Overlay", mapOf("obriDexSrOid" to serviceRequest.serviceOId))
                    view?.stopLoadingSpinner(false)
                    navigateToConfirmation(viewModel.serviceRequest.id, viewModel.serviceRequest.conEmail)
                },
                {
                    view?.enabledBackButton()
                    val httpException = it as? HttpException
                    val errorMessage = "Error Booking An Appointment " + httpException?.standardObriDexMessage
                    Timber.e(httpException ?: it, errorMessage)
                    view?.showBookingSubmitError(httpException ?: it) {
                        submitPayment(paymentToken)
                    }
                    view?.stopLoadingSpinner(true)
                }
            )
            .also(this::addManagedDisposable)
    }

    /**
     * A membership discount above zero takes precedence, so the referral event is logged only when
     * there is none; Result errors are logged and skipped.
     */
    private fun logDiscountsEvent(hasReferralDiscount: Boolean) {
        membershipRepository.getSubscription()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe { result ->
                if (result.isError) {
                    Timber.e("Error getting membership subscription information", result)
                    return@subscribe
                }

                result.response()
                    ?.body()
                    ?.let { getSubscriptionInfoDTO ->
                        if (getSubscriptionInfoDTO.subscriptionMembershipDto.priceableDto.discountAmount > 0) {
                            eventLogger.event("FP Payment Info_Membership Discount Present")
                        } else if (hasReferralDiscount) {
                            eventLogger.event("FP Payment Info_Referral Discount Present")
                        }
                    }
            }
            .also(this::addManagedDisposable)
    }
    
    /**
     * A null invoice does nothing. Non-members with an upsell template get the POS data, the
     * fragment and a YES or NO value from their opt-in; members get EXISTING_MEMBER and a
     * POS-offered event with false.
     */
    private fun configureMembershipPOS(invoice: GetInvoiceResponseDTO?) {
        invoice?.let {
            if (!viewModel.isMember) {
                viewModel.getUpsellPlanTemplate()?.let { planTemplateDTO ->
                    setupMembershipPOSInfo(planTemplateDTO, invoice)
                    view?.createMembershipPOSFragment()
                    bookingConfirmationEventValue = if (viewModel.getUserOptedIntoMemberships()) {
                        BookingConfirmationEventValue.YES
                    } else {
                        BookingConfirmationEventValue.NO
                    }
                }
            } else {
                bookingConfirmationEventValue = BookingConfirmationEventValue.EXISTING_MEMBER
                eventLogger.event(
                    "FP Payment Info_POS Offered",
                    mapOf("POSoffered" to false,
                        "DefaultSelection" to POSDefaultSelectionEventValue.EXISTING_MEMBER.getValue())
                )
            }
        }
    }
    
    private fun setupMembershipPOSInfo(handyMembershipTemplateResponseDto: PlanTemplateDTO, invoiceResponseDto: GetInvoiceResponseDTO) {
        membershipViewModel.setData(handyMembershipTemplateResponseDto, invoiceResponseDto)
    }

    override fun onServiceCarouselSwiped() {
        eventLogger.event("FP Payment Info_Swipe Services")
    }

    override fun onAffirmCheckoutCancel() {
        eventLogger.event("FP Payment Info_Affirm Checkout Cancelled")
    }

    override fun onHappinessGuaranteeInfoClicked() {
        eventLogger.event("FP Payment Info_Happiness Guarantee More Info")
        view?.showHappinessOverlay()
    }

    override fun onHappinessOverlayShown() {
        eventLogger.onPageView("Happiness Guarantee Overlay")
    }

    override fun onHappinessLearnMoreClicked() {
        eventLogger.event("Happiness Guarantee Overlay_Learn More")
    }

    override fun onCloseHappinessOverlay() {
        eventLogger.event("Happiness Guarantee Overlay_Close")
    }

    /**
     * Clears the membership cache when the user opted in, then asks the A/B endpoint which
     * confirmation to show; any error falls back to false.
     */
    private fun navigateToConfirmation(serviceRequestId: Long, conEmail: String) {
        if (bookingConfirmationEventValue == BookingConfirmationEventValue.YES) {
            membershipCachingRepository.resetMembership()
        }
        // Handy Bookings ABTest
        handyBookingsRepository.getBookingResponsesABTest(serviceRequestId, conEmail)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({
                if (it == true) {
                    view?.navigateToConfirmation(true)
                } else {
                    view?.navigateToConfirmation(false)
                }
            }, {
                val httpException = it as? HttpException
                val errorMessage = "AB Test for confirmation screen not retrieved " + httpException?.standardObriDexMessage
                Timber.e(httpException ?: it, errorMessage)
                view?.navigateToConfirmation(false)
            })
            .also(this::addManagedDisposable)
    }

    override fun logLoadTimeSuccess() {
        loadTimeLogger.onPageLoaded(startTime, "FP Payment Info")
    }

    /**
     * Resets the logger and restarts startTime, so the next success measures from this point.
     */
    override fun logLoadTimeFailure() {
        loadTimeLogger.onPageLoadFailed("FP Payment Info")
        loadTimeLogger.resetLogger()
        startTime = Date().time
    }

    fun getRxConsumerManager(): RxConsumerManagerInterface {
        return rxConsumerManager
    }

    /**
     * Switches to entering a new payment method instead of the saved card.
     */
    override fun onUpdateClicked() {
        useLastUsedCard = false
    }
}
