/*
 * Drives a payment confirmation screen: it loads the amount owed and any discounts, decides
 * whether to offer an AngiKey membership, checks the login state and then charges the consumer.
 * onViewCreated starts several independent requests. Their results meet in mutable fields such as
 * angiKeyMembershipQuote, userExists, lastUsedCard and the membership flags, and in the shared
 * PayAProNavigationViewModel. A pay action builds a PayProV3RequestDTO and passes it to
 * executePayment. That method either subscribes to a membership first or validates the address,
 * and then calls chargePayForAll. Every subscription is registered through addManagedDisposable,
 * and each result is observed on the ui scheduler before it touches the view.
 */
package com.norrino.consumer.payapro.view

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.angikey.model.Address
import com.norrino.consumer.angikey.model.AngiKeyCreateMembershipDTO
import com.norrino.consumer.angikey.model.PurchasePlanTemplate
import com.norrino.consumer.angikey.model.User
import com.norrino.consumer.appproperty.ConsumerAppPropertyExtensions
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.consumermanager.model.RxConsumerManager
import com.norrino.consumer.entity.AccessLevel
import com.norrino.consumer.extensions.paymentsMessage
import com.norrino.consumer.extensions.toCents
import com.norrino.consumer.extensions.toDollarWithCentsFormat
import com.norrino.consumer.fixedpricepath.view.PaymentMethod
import com.norrino.consumer.georef.manager.GeoRefManager
import com.norrino.consumer.membership.MembershipRepository
import com.norrino.consumer.membership.SubscriptionDTO
import com.norrino.consumer.membership.isActive
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.payapro.model.ConsumerExistsResponseDTO
import com.norrino.consumer.payapro.model.MembershipQuoteResponse
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.payapro.model.PaymentMethodResponseDTO
import com.norrino.consumer.payapro.model.PaymentQuoteDTO
import com.norrino.consumer.payapro.model.QuoteLineItem
import com.norrino.consumer.payapro.model.QuoteLineItemCategory
import com.norrino.consumer.payapro.webservice.PayProV3RequestDTO
import com.norrino.consumer.referralsandcredits.ReferralRepository
import com.norrino.consumer.referralsandcredits.model.GetDiscountsDTO
import com.norrino.consumer.submitpath.home2020.NewPaymentRequestedModalShownRepository
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger
import com.norrino.consumer.webservice.bff.MobileBFFRepository
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.webservice.NetworkCall
import com.norrino.webservice.exception.HttpClientException
import io.reactivex.Single
import retrofit2.HttpException
import timber.log.Timber
import java.math.BigDecimal
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * All view updates go through the view passed to onViewCreated, so that method must run before any
 * other presenter callback. Repositories do the network work, and the analytics and eventLogger
 * collaborators only record events.
 */
class PayAProConfirmPaymentPresenter @Inject constructor(
    val eventLogger: EventLogger,
    val paymentRepository: PayProRepository,
    val schedulerProvider: SchedulerProvider,
    val crashlyticsLogger: CrashlyticsLogger,
    val rxConsumerManager: RxConsumerManager,
    val consumerManager: ConsumerManager,
    val authenticationRepository: AuthenticationRepository,
    private val membershipRepository: MembershipRepository,
    private val referralRepository: ReferralRepository,
    val appPropertyManager: AppPropertyManager,
    private val abTestManager: ABTestManager,
    private val mobileBFFRepository: MobileBFFRepository,
    private val analytics: PayAProConfirmPaymentAnalytics,
    private val geoRefManager: GeoRefManager,
    private val loadTimeLogger: LoadTimeLogger
) : RxLifecycleAwarePresenter(), PayAProConfirmPaymentContract.Presenter {
    /**
     * When non-null, the screen shows the membership upsell and executePayment can take the
     * membership path. It is set only by handleUnsubscribedUser, and it is cleared again by
     * displayPaymentInfo or showOrHideAngiKeyMembership.
     */
    var angiKeyMembershipQuote: MembershipQuoteResponse? = null
    lateinit var view: PayAProConfirmPaymentContract.View
    lateinit var viewModel: PayAProNavigationViewModel
    /**
     * This is the first stored payment method returned for the consumer. When useLastUsedCard is
     * also true, paying skips the card-token request.
     */
    private var lastUsedCard: PaymentMethodResponseDTO? = null
    /**
     * Set from the view model in onViewCreated and replaced in dollars after a coupon is applied
     * or removed. handleUnsubscribedUser converts it to cents for the membership quote.
     */
    lateinit var chargeAmount: BigDecimal
    /**
     * Filled asynchronously by requestPaymentId for consumer-initiated payments. It is null until
     * that call succeeds, and it is passed into every payment DTO and into analytics.
     */
    var consumerInitiatedPaymentUUID: String? = null
    private var hasDiscounts: Boolean = false
    private var useLastUsedCard: Boolean = false
    /**
     * The membership decision needs both the subscription result and the A/B result. The flags
     * below let whichever of the two arrives second start getDecisionForAngiKeyMembership.
     */
    private var toGetDecisionForMembership = false
    private var angiKeyMembershipABTest = false
    private var angiKeyMembershipABTestAnswered = false
    private var isMHC: Boolean = false
    /**
     * Toggled by the upsell UI through onMembershipSelected. It routes executePayment into the
     * subscription flow and hides the promo code field.
     */
    private var membershipSelected = false
    /**
     * This is the minimum spend in dollars for referral discounts. It stays 0 unless
     * onGetDiscountsSuccess receives a non-empty discount list.
     */
    private var minimumGiveSpendDiscountDollars: BigDecimal = BigDecimal(0)
    /**
     * Sent as the provider type in each payment DTO. displayPaymentInfo and getProLeadInfo can
     * overwrite it.
     */
    var providerType: String = "HA"
    private var userExists: Boolean = false
    private var paymentMethod: PaymentMethod? = null
    /**
     * The four address fields are seeded from the cached consumer when the presenter is
     * constructed, and each is empty if there is no cached consumer. The update* methods change
     * them later, and validateAddress and subscribeToMembership read them.
     */
    var address: String = consumerManager.cachedConsumer?.primaryStreetAddress ?: ""
    var city: String = consumerManager.cachedConsumer?.primaryCity ?: ""
    var state: String = consumerManager.cachedConsumer?.primaryState ?: ""
    var zipCode: String = consumerManager.cachedConsumer?.primaryZip ?: ""
    /**
     * The epoch time in milliseconds at which onViewCreated ran. logPageLoadTime uses it.
     */
    private var startTime: Long = 0

    override fun onViewCreated(
        view: PayAProConfirmPaymentContract.View,
        viewModel: PayAProNavigationViewModel
    ) {
        // Everything below calls the view or reads the view model, so both are stored before any
        // request is started.
        super.onViewCreated()

        startTime = Date().time
        this.view = view
        this.viewModel = viewModel
        chargeAmount = viewModel.consumerChargedAmount

        val payment = viewModel.payForAllPaymentInfo
        // Only this exact service type counts as MHC. isMHC then takes priority in every
        // event-name choice below.
        isMHC = payment?.service?.type == "MHC_VIA_PFA"

        // Started before the discount branch below, so that its result may already be available
        // when onMembershipDiscountsSuccess needs it.
        getAngiKeyMembershipABTestValue()

        // Order matters. A payment that already uses discounts goes straight to a quote. An
        // eligible payment first looks up membership and referral discounts, and any other payment
        // shows the plain amount.
        when {
            viewModel.usingDiscounts -> getQuoteInformation()
            viewModel.payTypeEligibleForDiscounts -> getMembershipDiscountsAndReferralDiscounts()
            else -> view.showNoDiscountPaymentAmountView()
        }

        analytics.setup(typeToParams())

        eventLogger.onPageView(pageNameEvent)

        getPaymentOnboardingABTest()
        // Runs only for PAY_FOR_ALL payments; see claimPFAPayment.
        claimPFAPayment()

        // If requestPaymentId fails, the error is only logged and recordScreen is not called for
        // this payment type.
        if (viewModel.payType == PayType.ConsumerInitiated) {
            requestPaymentId()
        } else {
            // For ConsumerInitiated Payments we want to wait to record the "Screen" event but all others can be recorded here
            analytics.recordScreen(viewModel)
        }

        // With the property on, the login check runs after a 3-second delay on a new single-thread
        // executor. By then the A/B and membership-quote requests started above may have set the
        // fields that displayPaymentInfo reads.
        if (ConsumerAppPropertyExtensions.isAngiKeyAtCheckoutEnabled(appPropertyManager)) {
            view.showLoadingIndicator(R.string.loading)
            Executors.newSingleThreadScheduledExecutor().schedule({
                checkLoginStateToShowProperView()
            }, 3, TimeUnit.SECONDS)
        } else {
            checkLoginStateToShowProperView()
        }

        // Pre-fills the address form with the values cached at construction, which may be empty
        // strings.
        view.populateAddress(address, city, state, zipCode)
    }

    /**
     * MHC wins over the pay type. PayForAll and any other pay type that is not MHC map to null.
     */
    private fun typeToParams() = when {
        isMHC -> PayAProConfirmPaymentAnalytics.Type.MHC
        viewModel.payType == PayType.ProInitiated -> PayAProConfirmPaymentAnalytics.Type.PRO_INITIATED
        viewModel.payType == PayType.ConsumerInitiated -> PayAProConfirmPaymentAnalytics.Type.CONS_INITIATED
        else -> null
    }


    /**
     * Records the time from onViewCreated until the membership lookup succeeded, under the current
     * page name.
     */
    private fun logPageLoadTime() {
        loadTimeLogger.onPageLoaded(startTime, pageNameEvent)
    }

    /**
     * Checks in order: MHC, then pay-for-all info, then a pro-requested payment, then the generic
     * name. A payment matching more than one case takes the first.
     */
    private val pageNameEvent: String
        get() = when {
            isMHC -> "MHC Pay Confirm Details"
            viewModel.payForAllPaymentInfo != null -> "HA Pay for All Confirm Details"
            viewModel.proRequestedPayment != null -> "Pay Pro Initiated Confirm Details"
            else -> "Pay Confirm Details"
        }

    /**
     * Either outcome marks the answer as received. On error the test is treated as off, so a
     * failed lookup never shows the membership upsell.
     */
    private fun getAngiKeyMembershipABTestValue() {
        val disposable = abTestManager.getDecisionForABTest(ABTests.angiKeyAtCheckoutTest)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ abTest ->
                analytics.logAngiKeyABTest(abTest)
                // Only condition 1 turns the AngiKey checkout test on; every other condition value
                // leaves it off.
                angiKeyMembershipABTest = abTest.chosenCondition == 1
                angiKeyMembershipABTestAnswered = true
                // Runs the deferred decision when onMembershipDiscountsSuccess has already found
                // no member discount and set the flag.
                if (toGetDecisionForMembership) getDecisionForAngiKeyMembership()
            }, {
                angiKeyMembershipABTest = false
                angiKeyMembershipABTestAnswered = true
                if (toGetDecisionForMembership) getDecisionForAngiKeyMembership()
            })
        addManagedDisposable(disposable)
    }

    /**
     * A membership quote is requested only when the checkout property is enabled and the A/B test
     * is on. Every other combination goes to the referral discount path.
     */
    private fun getDecisionForAngiKeyMembership() {
        if (ConsumerAppPropertyExtensions.isAngiKeyAtCheckoutEnabled(appPropertyManager)) {
            if (angiKeyMembershipABTest) {
                handleUnsubscribedUser()
            } else {
                getReferralsABTestDecisionAndSetupToUseDiscounts()
            }
        } else {
            getReferralsABTestDecisionAndSetupToUseDiscounts()
        }
    }

    /**
     * Dismissing the payment widget re-enables the pay buttons and makes the next pay attempt
     * reuse the stored card, if one exists.
     */
    override fun onCancelClicked() {
        eventLogger.event("Payment Widget_Cancel")
        view.enablePayButtons()
        useLastUsedCard = true
    }

    /**
     * Forces the next pay attempt to request a new card token instead of reusing lastUsedCard.
     */
    override fun onUpdateClicked() {
        useLastUsedCard = false
    }

    override fun onCloseXClicked() {
        eventLogger.event(
            when {
                isMHC -> "MHC Pay Confirm Details_Close X"
                viewModel.payForAllPaymentInfo != null -> "HA Pay for All Confirm Details_X"
                viewModel.proRequestedPayment != null -> "Pay Pro Initiated Confirm Details_Close X"
                else -> "Pay Confirm Details_Close X"
            }
        )
        view.finishActivity()
    }

    /**
     * recordEvent controls only the analytics block. The terms check and the minimum-amount check
     * run on every call.
     */
    override fun onPayButtonClicked(termsAndConditionsChecked: Boolean, recordEvent: Boolean) {
        if (!termsAndConditionsChecked) {
            view.showTermsAndConditionsErrorState()
            return
        }

        // Discounted payments must exceed one dollar. For example, a discounted charge of 1.00 or
        // 0.50 stops here with the too-low error.
        if ((viewModel.isUsingMemberDiscounts || viewModel.usingDiscounts) &&
            viewModel.consumerChargedAmount <= BigDecimal(1.0)
        ) {
            view.showErrorMessage(R.string.pp_too_low_error_message)
            return
        }

        // Picks the submit payload by payment kind: a pro-requested payment, then pay-for-all
        // info, then a status built from the current quote and reason.
        if (recordEvent) {
            when {
                viewModel.proRequestedPayment != null -> {
                    eventLogger.event("Pay Pro Initiated Confirm Details_Terms Checkbox")

                    viewModel.proRequestedPayment?.let {
                        analytics.logPaymentSubmitted(it, consumerInitiatedPaymentUUID)
                    }
                }

                viewModel.payForAllPaymentInfo != null -> {
                    viewModel.payForAllPaymentInfo?.let {
                        analytics.logPaymentSubmitted(it)
                    }
                }

                else -> {
                    analytics.logPaymentSubmitted(
                        viewModel.getPaymentStatus(
                            authenticationRepository.cachedEntityIdAsLong,
                            viewModel.paymentReason,
                            viewModel.paymentQuoteDTO,
                            providerType,
                            consumerInitiatedPaymentUUID
                        ),
                        consumerInitiatedPaymentUUID
                    )
                }
            }
        }

        view.startPaySpinner()
        // Both conditions are needed. useLastUsedCard can be true while lastUsedCard is null, and
        // in that case a new card token is requested.
        if (useLastUsedCard && lastUsedCard != null) {
            sendPaymentRequestViaLastUsedCard()
        } else {
            view.requestCreditCardToken()
        }
    }

    /**
     * This callback and onCreditCartTokenCreated send their request the same way. Only this one
     * records GOOGLE_PAY in the paymentMethod field.
     */
    override fun onGooglePayTokenCreated(token: String) {
        eventLogger.event(
            if (viewModel.proRequestedPayment != null) {
                "Pay Pro Initiated Confirm Details_Pay Button"
            } else {
                "Pay Confirm Details_Pay Button"
            }
        )

        // The field set here later decides which spinner stopSpinner stops and whether
        // logHAPPaymentEvents logs the AFFIRM event.
        paymentMethod = PaymentMethod.GOOGLE_PAY
        sendPaymentRequestViaToken(token, PaymentMethod.GOOGLE_PAY)
    }

    /**
     * Starts the AFFIRM spinner before sending the request, so that stopSpinner, which reads the
     * paymentMethod field set next, stops the same spinner.
     */
    override fun onAffirmCheckoutTokenCreated(token: String) {
        eventLogger.event("ObriDex Pay_Affirm Checkout Successful")
        view.startAffirmSpinner()
        paymentMethod = PaymentMethod.AFFIRM
        sendPaymentRequestViaToken(token, PaymentMethod.AFFIRM)
    }

    /**
     * The Google Pay token is requested only after terms are accepted. Otherwise the terms error
     * is shown and nothing else happens.
     */
    override fun onGooglePayButtonClicked(termsAndConditionsChecked: Boolean) {
        if (termsAndConditionsChecked) {
            view.requestGooglePayToken()
        } else {
            view.showTermsAndConditionsErrorState()
        }
    }

    /**
     * This path leaves the paymentMethod field unchanged, so stopSpinner uses the pay spinner
     * unless AFFIRM was recorded earlier.
     */
    override fun onCreditCartTokenCreated(token: String) {
        eventLogger.event(
            if (viewModel.proRequestedPayment != null) {
                "Pay Pro Initiated Confirm Details_Pay Button"
            } else {
                "Pay Confirm Details_Pay Button"
            }
        )
        sendPaymentRequestViaToken(token, PaymentMethod.CREDIT_CARD)
    }

    /**
     * Unchecking the box does not disable the pay buttons here. Only a checked box enables them.
     */
    override fun onTermsAndConditionsCheckboxClicked(termsAndConditionsChecked: Boolean) {
        when {
            isMHC -> eventLogger.event("MHC Pay Confirm Details_Terms Checkbox")
            viewModel.proRequestedPayment != null -> eventLogger.event("HA Pay for All Confirm Details_Terms Checkbox")
        }
        if (termsAndConditionsChecked) {
            view.enablePayButtons()
        }
    }

    /**
     * The event name is chosen by the same kind of priority chain as pageNameEvent, and then the
     * magic-link email is sent.
     */
    override fun onEmailLinkClicked() {
        eventLogger.event(
            when {
                isMHC -> "MHC Pay Confirm Details_Email Me Link"
                viewModel.proRequestedPayment != null -> "HA Pay for All Confirm Details_Email Me Link"
                viewModel.proRequestedPayment != null -> "Pay Pro Initiated Confirmation_Email Me Button"
                else -> "Pay Confirm Details_Email Me Button"
            }
        )
        sendEmailLink()
    }

    /**
     * Resends the same magic-link email as onEmailLinkClicked; only the logged event differs.
     */
    override fun onTryAgainClicked() {
        eventLogger.event(
            if (viewModel.proRequestedPayment != null) {
                "Pay Pro Initiated Confirmation_Try Again Button"
            } else {
                "Pay Confirm Details_Try Again Button"
            }
        )
        sendEmailLink()
    }

    /**
     * All three overlay-dismiss handlers log their own event and then reset the login prompt
     * through updateViewAfterMagicLinkIsClosed.
     */
    override fun onMagicLinkOverlayCloseXClicked() {
        eventLogger.event(
            if (viewModel.proRequestedPayment != null) {
                "Pay Pro Initiated Confirmation_Check Email Close X"
            } else {
                "Pay Confirm Details_Check Email Close X"
            }
        )
        updateViewAfterMagicLinkIsClosed()
    }

    override fun onMagicLinkOverlayCloseButtonClicked() {
        eventLogger.event(
            if (viewModel.proRequestedPayment != null) {
                "Pay Pro Initiated Confirmation_Check Email Close Button"
            } else {
                "Pay Confirm Details_Check Email Close Button"
            }
        )
        updateViewAfterMagicLinkIsClosed()
    }

    override fun onMagicLinkOverlayBackgroundClicked() {
        eventLogger.event(
            if (viewModel.proRequestedPayment != null) {
                "Pay Pro Initiated Confirmation_Check Email Dismiss"
            } else {
                "Pay Confirm Details_Check Email Dismiss"
            }
        )
        updateViewAfterMagicLinkIsClosed()
    }

    /**
     * Stores the choice on the view model, not in this presenter's private paymentMethod field.
     */
    override fun onPaymentMethodClicked(paymentMethod: PaymentMethod) {
        when (paymentMethod) {
            PaymentMethod.CREDIT_CARD, PaymentMethod.LAST_USED_CARD -> eventLogger.event("Payment Widget_Pay With Card")
            PaymentMethod.GOOGLE_PAY -> eventLogger.event("Payment Widget_Pay With Google")
            else -> {}
        }
        when {
            isMHC -> eventLogger.event("MHC Pay Confirm Details_Pay Button")
            viewModel.payForAllPaymentInfo != null -> eventLogger.event("HA Pay for All Confirm Details_Pay Button")
        }
        viewModel.paymentMethod = paymentMethod
    }

    /**
     * Runs only for consumers that do not exist yet. On success it records that the user exists
     * and requests a quote with no coupon through applyCoupon.
     */
    private fun createHandyUserIfNeeded(userPaymentExists: Boolean) {
        if (!userPaymentExists) {
            val disposable = paymentRepository.createUser()
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe({
                    userExists = true
                    applyCoupon(null)
                }, {
                    userExists = false
                })
            addManagedDisposable(disposable)
        }
    }

    /**
     * Ensures a payments user exists before a coupon is checked. If creating the user fails, the
     * coupon error is shown and the promo loader is turned off, since verifyCoupon never runs to
     * manage it.
     */
    override fun applyCoupon(coupon: String?) {
        if (!userExists) {
            val disposable = paymentRepository.createUser()
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe {
                    view.showLoadingPromoCode(true)
                }
                .subscribe({
                    userExists = true
                    verifyCoupon(coupon)
                }, {
                    view.showLoadingPromoCode(false)
                    couponError(it)
                })
            addManagedDisposable(disposable)
        } else {
            verifyCoupon(coupon)
        }
    }

    /**
     * Re-quotes the same amount without a coupon and project type as verifyCoupon.
     * handleRemoveCoupon then resets the price display.
     */
    override fun removeCoupon() {
        analytics.logPromoCodeRemoved()
        val disposable = paymentRepository
            .getQuote(viewModel.proIsPaidAmountInCents, srOid, null, projectTypeIfMember)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .doOnSubscribe { view.showLoadingPromoCode(true) }
            .doAfterTerminate { view.showLoadingPromoCode(false) }
            .subscribe(
                { handleRemoveCoupon(it) },
                { couponError(it) }
            )

        addManagedDisposable(disposable)
    }

    override fun isAngiKeyBrandingEnabled(): Boolean {
        return ConsumerAppPropertyExtensions.isAngiKeyBrandingEnabled(appPropertyManager)
    }

    /**
     * Returns false when there is no cached membership.
     */
    override fun hasMembership(): Boolean {
        return consumerManager.cachedMembership?.isActive() ?: false
    }

    /**
     * The quote uses the amount in cents, the service request id (null if there is none) and the
     * membership project type. handleCouponValidation decides on success.
     */
    private fun verifyCoupon(coupon: String?) {
        val disposable = paymentRepository.getQuote(viewModel.proIsPaidAmountInCents, srOid, coupon, projectTypeIfMember)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .doOnSubscribe { view.showLoadingPromoCode(true) }
            .doAfterTerminate { view.showLoadingPromoCode(false) }
            .subscribe(
                { handleCouponValidation(it)},
                { couponError(it) }
            )

        addManagedDisposable(disposable)
    }

    /**
     * Returns "PAY_FOR_ALL" only for pay-for-all payments where the consumer is already a member
     * or has selected the membership. Otherwise it returns null, and the quote is requested
     * without a project type.
     */
    private val projectTypeIfMember: String?
        get() = when {
            (membershipRepository.isMember || membershipSelected) && viewModel.payType == PayType.PayForAll -> "PAY_FOR_ALL"
            else -> null
        }

    private val srOid: Long?
        get() = viewModel.serviceRequest?.id


    /**
     * The pay-for-all link is keyed by the payment UUID, and the other link by the service
     * request. Both carry the amount in cents and the discount flag back to the confirm screen.
     */
    private fun sendEmailLink() {
        val deeplink = if (viewModel.payForAllPaymentInfo != null) {
            createPayForAllReturnDeepLink()
        } else {
            createReturnDeepLink()
        }
        // Prefers the cached consumer's username, then the service request email. If neither
        // exists, an empty string is sent.
        val email = consumerManager.cachedConsumer?.username ?: viewModel.serviceRequest?.conEmail
        val disposable = rxConsumerManager.requestMagicLinkEmail(deeplink, email.orEmpty())
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .doOnSubscribe { view.startEmailLinkSpinner() }
            .doFinally { view.stopEmailLinkSpinner() }
            .subscribe(
                { view.showEmailLinkSent() },
                { view.showEmailLinkSent() }
            )
        addManagedDisposable(disposable)
    }

    /**
     * The token is the credit-card, Google Pay or AFFIRM token. A DTO whose amount hasValidAmount
     * rejects never reaches executePayment.
     */
    internal fun sendPaymentRequestViaToken(token: String?, paymentMethod: PaymentMethod) {

        val payProRequestDTO = viewModel.getPayProRequestDTO(
            authenticationRepository.cachedEntityIdAsLong, token, null, paymentMethod,
            viewModel.paymentReason, viewModel.paymentQuoteDTO, providerType, viewModel.coupon, consumerInitiatedPaymentUUID
        )

        if (!payProRequestDTO.hasValidAmount()) {
            view.hideLoadingIndicator()
            view.showErrorMessage(R.string.pp_too_low_error_message)
        } else {
            executePayment(payProRequestDTO, paymentMethod, token)
        }
    }

    /**
     * There are three routes. A selected membership subscribes first and then charges. A
     * pay-for-all payment that has a membership quote validates the address first. Everything else
     * is charged directly. The early returns keep the first two routes from charging twice.
     */
    private fun executePayment(
        requestDTO: PayProV3RequestDTO,
        paymentMethod: PaymentMethod,
        token: String? = null
    ) {
        // With a membership selected, the address is validated only for pay-for-all payments with
        // a quote; other pay types subscribe without address validation.
        if (membershipSelected) {
            if (viewModel.payType == PayType.PayForAll && angiKeyMembershipQuote != null) {
                validateAddress {
                    subscribeToAngiKeyAndCharge(
                        lastUsedCard?.handyAccountId,
                        requestDTO,
                        paymentMethod
                    )
                }
            } else {
                subscribeToAngiKeyAndCharge(lastUsedCard?.handyAccountId, requestDTO, paymentMethod)
            }
            return
        } else if (viewModel.payType == PayType.PayForAll && angiKeyMembershipQuote != null) {
            // The upsell was shown because a quote exists, so the address form is validated even
            // though no membership is being bought.
            validateAddress {
                chargePayForAll(requestDTO, paymentMethod, token)
            }
            return
        } else {
            chargePayForAll(requestDTO, paymentMethod, token)
        }
    }

    /**
     * Every charge in this presenter, including the one after a membership purchase, goes through
     * this repository call. Success and failure are handled in addSendPaymentSingleDisposable.
     */
    internal fun chargePayForAll(requestDTO: PayProV3RequestDTO, paymentMethod: PaymentMethod, token: String? = null) {
        addSendPaymentSingleDisposable(
            paymentSingle = paymentRepository.sendPayForAllPaymentToPro(viewModel, requestDTO),
            paymentMethod = paymentMethod,
            token = token
        )
    }

    /**
     * Does nothing when no stored card exists. Otherwise it builds the DTO from the stored card
     * with no token and follows the same validity check as sendPaymentRequestViaToken.
     */
    internal fun sendPaymentRequestViaLastUsedCard() {
        lastUsedCard?.let {
            val payProRequestDTO = viewModel.getPayProRequestDTO(
                authenticationRepository.cachedEntityIdAsLong, null, lastUsedCard, PaymentMethod.LAST_USED_CARD,
                viewModel.paymentReason, viewModel.paymentQuoteDTO, providerType, viewModel.coupon, consumerInitiatedPaymentUUID
            )

            if (!payProRequestDTO.hasValidAmount()) {
                view.hideLoadingIndicator()
                view.showErrorMessage(R.string.pp_too_low_error_message)
            } else {
                executePayment(payProRequestDTO, PaymentMethod.LAST_USED_CARD)
            }
        }
    }

    /**
     * The token is kept only so that the try-again action can resend the same payment.
     */
    private fun addSendPaymentSingleDisposable(
        paymentSingle: Single<out Any>,
        paymentMethod: PaymentMethod,
        token: String? = null
    ) {
        val disposable = paymentSingle
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .subscribe({
                // Success stops the spinner without staying on the page, hides the upsell overlay,
                // navigates to confirmation and marks the new-payment modal as shown.
                view.logPaymentEvents()
                stopSpinner(false)
                showPurchaseProgressOverlay(false)
                view.navigateToConfirmation()
                NewPaymentRequestedModalShownRepository.ModalShownSingleton.showedModal()
                if (viewModel.coupon != null) {
                    analytics.logPromoCodeSuccessCheckout()
                }
            }, { error ->
                var customApiMessage: String? = null
                var fallbackWebMessage: Int? = null

                showPurchaseProgressOverlay(false)
                stopSpinner(true)

                // A 400 response takes its message from the payments body, and a blank message
                // becomes null. Any other failure asks the view for its AngiKey error message. A
                // 500 response also adds the generic web fallback string.
                val httpException = error as? HttpException
                if (httpException != null && httpException.code() == 400) {
                    customApiMessage = httpException.paymentsMessage
                    if (customApiMessage.isNullOrBlank()) customApiMessage = null
                } else {
                    customApiMessage = view.getAngiKeyErrorMessage()
                }
                if (httpException != null && httpException.code() == 500) {
                    fallbackWebMessage = R.string.pay_a_pro_generic_error
                }

                // Non-HTTP errors are converted to the standard network exception, so the log and
                // the error dialog always have a throwable with a message.
                val throwable = httpException ?: NetworkCall.Util.convertToStandardNetworkException(error)

                val errorMessage = "Error Paying a pro - ${customApiMessage ?: throwable.message}"
                Timber.e(throwable, errorMessage)
                if (customApiMessage != null) {
                    eventLogger.onPageView(
                        when (viewModel.proRequestedPayment) {
                            null -> "Pay Confirm Details Error"
                            else -> "Pay Pro Initiated Confirm Details Error"
                        },
                        "errorMessage",
                        customApiMessage
                    )
                }
                // Errors that are not HTTP errors are reported with code 500.
                analytics.logPaymentFailed(errorMessage, httpException?.code() ?: 500)
                view.showPaymentError(
                    throwable = throwable,
                    overrideMessage = customApiMessage,
                    resource = fallbackWebMessage,
                    tryAgainCallback = SendPaymentRequestAction(token, this, paymentMethod),
                    okayCallback = ErrorOkayLogAction(this, customApiMessage),
                    callCallback = ErrorCallLogAction(this, customApiMessage)
                )
                // Payment inputs are cleared only when a specific message exists and the
                // clear-fields property is on.
                if (customApiMessage != null && ConsumerAppPropertyExtensions.isClearPaymentFieldsEnabled(appPropertyManager)) {
                    view.clearPaymentInput()
                }
            })
        addManagedDisposable(disposable)
    }

    /**
     * Replaces the DTO's charged amount with the membership quote's amount plus its access fee,
     * both in cents. For example, 2500 plus 300 gives 2800, and consumerChargedAmount becomes 28.
     * The access fee is added only when amountToBeCharged is non-null.
     */
    private fun subscribeToAngiKeyAndCharge(
        handyAccountId: String?,
        paymentCharge: PayProV3RequestDTO,
        paymentMethod: PaymentMethod
    ) {
        // This local variable shadows the chargeAmount property. It is an Int in cents, whereas
        // the property is a BigDecimal in dollars.
        var chargeAmount: Int = 0

        if (angiKeyMembershipQuote != null) {
            angiKeyMembershipQuote?.amountToBeCharged?.let {
                chargeAmount += it
                angiKeyMembershipQuote?.accessFee?.let { accessFee ->
                    chargeAmount += accessFee
                }
            }
        }
        paymentCharge.chargedAmount = chargeAmount
        viewModel.consumerChargedAmount = BigDecimal(chargeAmount.toDouble() / 100)

        showPurchaseProgressOverlay(true)

        // Without a stored account id, the card token is first associated with a new payments
        // user.
        if (handyAccountId == null) {
            subscribeAndChargeNewPaymentsUser(paymentCharge)
        } else {
            subscribeAndChargeExistingPaymentsUser(paymentCharge, paymentMethod)
        }
    }

    /**
     * Runs only when the DTO carries a card token. If the association succeeds, the payment
     * methods are reloaded and the charge continues from the stored card.
     */
    fun subscribeAndChargeNewPaymentsUser(paymentCharge: PayProV3RequestDTO) {
        paymentCharge.consumer?.paymentMethod?.cardToken?.let { token ->
            val disposable = paymentRepository.associateCard(token)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { view.showPaymentProgressBar(true) }
                .doAfterTerminate { view.showPaymentProgressBar(false) }
                .subscribe({
                    refreshPaymentMethods()
                },{
                    presentGenericSubscriptionError()
                })
            addManagedDisposable(disposable)
        }
    }

    /**
     * Takes the first returned method as the stored card and continues the subscription with a
     * freshly built CREDIT_CARD DTO. With an empty list, no charge is attempted.
     */
    fun refreshPaymentMethods() {
        val disposable = paymentRepository.getConsumerPaymentMethods()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe { view.showPaymentProgressBar(true) }
            .doAfterTerminate { view.showPaymentProgressBar(false) }
            .subscribe({ paymentMethods ->
                if (paymentMethods.isNotEmpty()) {
                    lastUsedCard = paymentMethods[0]
                    useLastUsedCard = true
                    val payProRequestDTO = viewModel.getPayProRequestDTO(
                        authenticationRepository.cachedEntityIdAsLong, null, lastUsedCard, PaymentMethod.CREDIT_CARD,
                        viewModel.paymentReason, viewModel.paymentQuoteDTO, providerType, viewModel.coupon, consumerInitiatedPaymentUUID)
                    subscribeAndChargeExistingPaymentsUser(payProRequestDTO, PaymentMethod.CREDIT_CARD)
                }
            }, {
                presentGenericSubscriptionError()
            })
        addManagedDisposable(disposable)
    }

    /**
     * The subscription needs a plan template id from the quote and a non-zero entity id with a
     * non-empty hash from the cached consumer. Without them, the overlay is hidden and nothing is
     * charged or shown as an error.
     */
    private fun subscribeAndChargeExistingPaymentsUser(paymentCharge: PayProV3RequestDTO, paymentMethod: PaymentMethod) {
        val entityId: Long = consumerManager.cachedConsumer?.entityId ?: 0
        val entityHash: String = consumerManager.cachedConsumer?.entityHash ?: ""
        val planTemplate: String? = angiKeyMembershipQuote?.planTemplateExternalId

        if (planTemplate != null && (entityHash.isNotEmpty() && entityId != 0L)) {
            subscribeToMembership(entityId, entityHash, paymentCharge, paymentMethod)
        } else {
            showPurchaseProgressOverlay(false)
            return
        }
    }

    /**
     * Builds the membership request from the presenter's address fields, with the country fixed to
     * "USA", the cached consumer's name fields and the DTO's card token. Missing values become
     * empty strings.
     */
    private fun subscribeToMembership(entityId: Long, entityHash: String, paymentCharge: PayProV3RequestDTO, paymentMethod: PaymentMethod) {
        val dto = AngiKeyCreateMembershipDTO(
            Address(address, "", city, "USA", state, zipCode),
            PurchasePlanTemplate(angiKeyMembershipQuote?.planTemplateExternalId),
            User(
                consumerManager.cachedConsumer?.username ?: "",
                "",
                consumerManager.cachedConsumer?.firstName ?: "",
                consumerManager.cachedConsumer?.lastName ?: "",
                "",
                paymentCharge.consumer.paymentMethod.cardToken ?: ""
            )
        )

        // The call returns a result wrapper, so an HTTP failure can arrive as a success. The raw
        // status code is checked, and only codes 200 to 299 count as purchased.
        val disposable = membershipRepository.createAngiKeyAccount(dto, entityId, entityHash)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ result ->
                val statusCode = result.response()?.raw()?.code
                if (statusCode != null && (statusCode in 200..299)) {
                    eventLogger.event("Angi Key Purchased")
                    getPostSubscriptionDiscount(paymentCharge, paymentMethod)

                } else {
                    Timber.e("Creating Angi Key account failed. status code is $statusCode")
                    presentGenericSubscriptionError()
                }
            }, { error ->
                Timber.e("Creating Angi Key account failed")
                error.printStackTrace()
                presentGenericSubscriptionError()
            })
        addManagedDisposable(disposable)
    }

    /**
     * Stops the spinner while staying on the page, hides the overlay and shows one generic
     * membership error for every failure in the subscription flow.
     */
    private fun presentGenericSubscriptionError() {
        stopSpinner(true)
        showPurchaseProgressOverlay(false)
        view.showErrorMessage(R.string.angi_key_generic_error)
    }

    /**
     * After the membership purchase, the project is re-quoted with the combined amount in cents
     * and the membership project type. The new quote's amount replaces the DTO's charged amount
     * before the pay-for-all charge.
     */
    private fun getPostSubscriptionDiscount(paymentCharge: PayProV3RequestDTO, paymentMethod: PaymentMethod) {
        val disposable = paymentRepository.getQuote(paymentCharge.chargedAmount, paymentCharge.project.srOid, null, projectTypeIfMember)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe { view.showPaymentProgressBar(true) }
            .doAfterTerminate { view.showPaymentProgressBar(false) }
            .subscribe({ quote ->
                viewModel.paymentQuoteDTO = quote
                paymentCharge.chargedAmount = quote.amountToBeCharged
                chargePayForAll(paymentCharge, paymentMethod)
            }) {
                presentGenericSubscriptionError()
            }
        addManagedDisposable(disposable)
    }

    /**
     * Hiding always works. Showing happens only while a membership is selected.
     */
    internal fun showPurchaseProgressOverlay(show: Boolean) {
        if(!show) {
            view.displayMembershipUpsellProgressView(false)
        } else if(membershipSelected) {
            view.displayMembershipUpsellProgressView(true)
        }
    }

    /**
     * When discounts are used, the event says whether they are member or referral discounts.
     * Otherwise the plain pay-button event is logged.
     */
    override fun logHAPPaymentEvents() {
        if (viewModel.usingDiscounts) {
            if (viewModel.isUsingMemberDiscounts) {
                eventLogger.event("HAP Payment_Membership Discount Present")
            } else {
                eventLogger.event("HAP Payment_Referral Discount Present")
            }
        } else {
            eventLogger.event("HAP Payment_Pay Button")
        }
        analytics.logPaymentSuccess(viewModel.isUsingMemberDiscounts, membershipSelected, viewModel.subscriptionMembershipDto)
        // Uses the paymentMethod field, which only the token callbacks set, not
        // viewModel.paymentMethod.
        if (paymentMethod == PaymentMethod.AFFIRM) {
            eventLogger.event(
                if (isMHC) {
                    "MHC Pay Confirmation_Affirm Presented"
                } else if (viewModel.payForAllPaymentInfo != null) {
                    "HA Pay for All Confirmation_Affirm Presented"
                } else if (viewModel.proRequestedPayment != null) {
                    "Pay Pro Initiated Confirmation_Affirm Presented"
                } else {
                    "Pay Confirmation_Affirm Presented"
                }
            )
        }
    }

    private fun createReturnDeepLink(): String {
        return "https://www.consumer-portal.example/myaccount/" +
                "myprojects/${viewModel.serviceRequest?.serviceOId}/pay/${viewModel.pro.id}" +
                "?paymentAmount=${viewModel.proIsPaidAmountInCents}" +
                "&screen=confirm&usingDiscounts=${viewModel.usingDiscounts}"
    }

    private fun createPayForAllReturnDeepLink(): String {
        return "https://www.consumer-portal.example/myaccount/payments/${viewModel.payForAllPaymentInfo?.paymentUuid}/" +
                "pay/${viewModel.pro.id}?paymentAmount=${viewModel.proIsPaidAmountInCents}&screen=confirm&" +
                "usingDiscounts=${viewModel.usingDiscounts}"
    }

    /**
     * Sets or looks up the provider type, then shows the payment view. Existing consumers see
     * their first stored card, and new consumers see an empty card form. The last argument of
     * showPaymentView is true when there is no membership upsell.
     */
    private fun displayPaymentInfo(consumerExists: Boolean) {
        when (viewModel.payType) {
            PayType.PayForAll, PayType.ProInitiated -> providerType = "ANGIES_LIST"
            // The lookup is asynchronous, so a payment sent before it finishes uses the current
            // providerType.
            PayType.ConsumerInitiated -> getProLeadInfo()
            else -> {}
        }
        if(consumerExists) {
            val disposable = paymentRepository.getConsumerPaymentMethods()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe { view.showPaymentProgressBar(true) }
                .doAfterTerminate { view.showPaymentProgressBar(false)  }
                .subscribe(
                    { paymentMethods ->
                        if (paymentMethods.isNotEmpty() && !angiKeyMembershipABTest) {
                            // Non-AngiKey user shouldn't see Membership upsell view
                            angiKeyMembershipQuote = null
                        }
                        // showOrHideAngiKeyMembership runs before the view is shown, because it
                        // can clear the quote that the third argument reads.
                        if (paymentMethods.isNotEmpty()) {
                            showOrHideAngiKeyMembership()
                            lastUsedCard = paymentMethods[0]
                            useLastUsedCard = true
                            view.showPaymentView(true, lastUsedCard, angiKeyMembershipQuote == null)
                            view.enablePayButtons()
                        } else {
                            showOrHideAngiKeyMembership()
                        }
                    }, {
                        showOrHideAngiKeyMembership()
                        view.showPaymentView(true, null, angiKeyMembershipQuote == null)
                    })
            addManagedDisposable(disposable)
        } else {
            showOrHideAngiKeyMembership()
            view.showPaymentProgressBar(false)
            view.showPaymentView(true, null, angiKeyMembershipQuote == null )
        }
    }

    /**
     * A quote under 100 cents is dropped, together with the discount view. For example, 99 is
     * dropped and 100 is kept. With no quote, the promo-code rules apply; otherwise the upsell is
     * shown and the promo field is hidden.
     */
    private fun showOrHideAngiKeyMembership() {
        view.showAddressForm(true)
        angiKeyMembershipQuote?.let {
            if (it.amountToBeCharged != null && it.amountToBeCharged!! < 100) {
                angiKeyMembershipQuote = null
                viewModel.usingDiscounts = false
                view.showNoDiscountPaymentAmountView()
            }
        }
        if (angiKeyMembershipQuote == null) {
            verifyPromoView()
        } else {
            view.showAngiKeyMembershipView(angiKeyMembershipQuote!!)
            view.showPromoCodeView(false)
        }
    }

    /**
     * A hard login is always enough. A soft, SR or COMM login is enough only for a consumer that
     * does not exist yet. Because && binds tighter than ||, a soft login for an existing consumer
     * returns false.
     */
    private fun isValidAccessLevel(accessLevel: AccessLevel, consumerExistsDTO: ConsumerExistsResponseDTO) : Boolean {

        fun isHardLogin(accessLevel: AccessLevel): Boolean = accessLevel.hasRightsTo(AccessLevel.HARD)

        fun isSoftLogin(accessLevel: AccessLevel): Boolean =
            accessLevel.hasRightsTo(AccessLevel.SOFT) || accessLevel.hasRightsTo(AccessLevel.SR) || accessLevel.hasRightsTo(AccessLevel.COMM)

        return isHardLogin(accessLevel) || !consumerExistsDTO.consumerExists && isSoftLogin(accessLevel)
    }

    /**
     * The access level is read once, before the request. A missing level counts as NONE, which
     * only passes isValidAccessLevel if NONE has rights to HARD, SOFT, SR or COMM.
     */
    private fun checkLoginStateToShowProperView() {
        val level = authenticationRepository.accessLevel ?: AccessLevel.NONE

        val disposable = paymentRepository.consumerExists()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe { view.showLoadingIndicator(R.string.loading) }
            .doFinally { view.hideLoadingIndicator() }
            .subscribe({
                userExists = it.consumerExists
                // With a valid level, the payment view is shown, and a payments user may be
                // created. Every other outcome, including a failed lookup, shows the
                // verify-identity view.
                if (isValidAccessLevel(level, it)) {
                    if (viewModel.isFromDeepLink) {
                        val consumer = consumerManager.cachedConsumer
                        view.showWelcomeBackOverlay(consumer?.firstName.orEmpty())
                    }
                    displayPaymentInfo(it.consumerExists)
                    if (ConsumerAppPropertyExtensions.isAngiKeyAtCheckoutEnabled(appPropertyManager)) {
                        createHandyUserIfNeeded(it.consumerExists)
                    }
                } else if (it.consumerExists && (level.hasRightsTo(AccessLevel.SOFT) ||
                            level.hasRightsTo(AccessLevel.SR) || level.hasRightsTo(AccessLevel.COMM))
                ) {
                    determineLoginLinkViewToShow()
                } else {
                    determineLoginLinkViewToShow()
                }
            }, {
                determineLoginLinkViewToShow()
            })
        addManagedDisposable(disposable)
    }

    private fun determineLoginLinkViewToShow() {
        view.showVerifyIdentityView(true, viewModel.isFromDeepLink)
    }

    /**
     * After the magic-link overlay closes, the login prompt is reset and the email button becomes
     * a try-again button.
     */
    private fun updateViewAfterMagicLinkIsClosed() {
        view.setLoginHeaderText(R.string.verify_identity_to_continue)
        view.updateLoginInstructionsText(R.string.login_with_magic_link)
        view.showLoginInstructions(true)
        view.changeEmailLinkButtonToTryAgain()
        view.hideEmailLinkSent()
    }

    /**
     * Base-category items are left out, and the amounts are converted from cents to dollars. For
     * example, 2550 becomes 25.5.
     */
    private fun createLineItemsForDiscountView(quoteLineItems: List<QuoteLineItem>): List<LineItemDTO> {
        var lineItems: MutableList<LineItemDTO> = mutableListOf()
        quoteLineItems.forEach {
            if(it.category != QuoteLineItemCategory.Base.value) {
                lineItems.add(LineItemDTO(it.displayName, it.amountInCents / 100.0, it.toolTipContent, it.category))
            }
        }
        return lineItems
    }

    /**
     * Stores the quote and the charged amount on the view model and shows the discounted total.
     * For example, amountToBeCharged 12345 is displayed as "$123.45". On failure, the user can
     * retry or fall back to the plain amount.
     */
    internal fun getQuoteInformation() {
        val disposable = paymentRepository.getQuote(viewModel.proIsPaidAmountInCents, srOid, null, projectTypeIfMember)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .doOnSubscribe { view.showLoadingIndicator(R.string.loading) }
            .doAfterTerminate { view.hideLoadingIndicator() }
            .subscribe(
                { response ->
                    val costInDecimals: Double = response.amountToBeCharged / 100.0
                    viewModel.paymentQuoteDTO = response
                    viewModel.consumerChargedAmount = BigDecimal(costInDecimals)
                    view.showDiscountPaymentAmountView(
                        amountDisplay = "$%.2f".format(costInDecimals),
                        baseAmount = "$%.2f".format(response.baseAmount / 100.0),
                        lineItems = createLineItemsForDiscountView(response.quoteLineItems))
                }, {
                    val tryAgain = { getQuoteInformation() }
                    val dismiss = { view.showNoDiscountPaymentAmountView() }
                    view.showTryAgainPopup(tryAgain, dismiss)
                }
            )

        addManagedDisposable(disposable)
    }

    override fun logAffirmCheckoutError() {
        eventLogger.event("ObriDex Pay_Affirm Checkout Failed")
    }

    override fun logAffirmCheckoutCancel() {
        eventLogger.event("ObriDex Pay_Affirm Checkout Cancelled")
    }

    override fun onAffirmPromoPresented() {
        eventLogger.event(
            if (isMHC) {
                "MHC Pay Confirm Details_Affirm Presented"
            } else if (viewModel.payForAllPaymentInfo != null) {
                "HA Pay for All Confirm Details_Affirm Presented"
            } else if (viewModel.proRequestedPayment != null) {
                "Pay Pro Initiated Confirm Details_Affirm Presented"
            } else {
                "Pay Confirm Details_Affirm Presented"
            }
        )
    }

    override fun onAffirmLaunchEducationalModel() {
        if (isMHC) {
            eventLogger.event("MHC Pay Confirm Details_Launch Affirm Educational Modal")
        } else {
            eventLogger.event("Payment Widget_Launch Affirm Educational Modal")
        }
    }

    override fun onAffirmCheckoutSelected() {
        eventLogger.event("Payment Widget_Pay With Affirm")
    }

    override fun onAffirmCheckoutClicked() {
        eventLogger.event(
            when {
                isMHC -> "MHC Pay Confirm Details_Continue with Affirm"
                viewModel.payForAllPaymentInfo != null -> "HA Pay for All Confirm Details_Continue with Affirm Button"
                viewModel.proRequestedPayment != null -> "Pay Pro Initiated Confirm Details_Continue with Affirm Button"
                else -> "Pay Confirm Details_Continue with Affirm Button"
            }
        )
        analytics.logAffirmClicked(viewModel.proRequestedPayment?.consumerEntityId)
    }

    /**
     * The AFFIRM spinner is chosen only when the paymentMethod field is AFFIRM; every other case
     * stops the pay spinner. stayInPage is true for errors and false after a successful payment.
     */
    internal fun stopSpinner(stayInPage: Boolean) {
        if (paymentMethod == PaymentMethod.AFFIRM) {
            view.stopAffirmSpinner(stayInPage)
        } else {
            view.stopPaySpinner(stayInPage)
        }
    }

    /**
     * The page load time is logged only after a successful subscription lookup. An error response
     * shows a retry popup whose dismiss action shows the plain amount.
     */
    internal fun getMembershipDiscountsAndReferralDiscounts() {
        val disposable = membershipRepository.getSubscription()
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .doOnSubscribe { view.showLoadingIndicator(R.string.loading) }
            .doFinally { view.hideLoadingIndicator() }
            .subscribe({
                if (it.isError) {
                    val tryAgainRunnable = { getMembershipDiscountsAndReferralDiscounts() }
                    view.showTryAgainPopup(tryAgainRunnable, { view.showNoDiscountPaymentAmountView() })
                } else {
                    onMembershipDiscountsSuccess(it.response()?.body())
                    logPageLoadTime()
                }
            })

        addManagedDisposable(disposable)
    }

    /**
     * A positive member discount goes straight to the discounts. Without one, the membership
     * decision runs now if the A/B answer has arrived.
     */
    private fun onMembershipDiscountsSuccess(subscription: SubscriptionDTO?) {
        if (subscription != null && subscription.subscriptionMembershipDto.priceableDto.discountAmount > 0) {
            viewModel.isUsingMemberDiscounts = true
            hasDiscounts = true
            getAndSetupToUseDiscounts()
        } else if(angiKeyMembershipABTestAnswered) {
            getDecisionForAngiKeyMembership()
        } else {
            // If the A/B answer has not arrived yet, this defers the decision to
            // getAngiKeyMembershipABTestValue.
            toGetDecisionForMembership = true
        }
    }

    /**
     * A zero charge needs no membership quote. On success, the quote is stored for
     * displayPaymentInfo and showOrHideAngiKeyMembership to read, and on failure the referral path
     * is tried.
     */
    private fun handleUnsubscribedUser() {
        if (chargeAmount == BigDecimal.ZERO) {
            getReferralsABTestDecisionAndSetupToUseDiscounts()
        } else {
            val disposable = mobileBFFRepository.postMembershipQuote(chargeAmount.toCents().intValueExact())
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .subscribe({ response ->
                    angiKeyMembershipQuote = response
                }, {
                    getReferralsABTestDecisionAndSetupToUseDiscounts()
                })
            addManagedDisposable(disposable)
        }
    }

    /**
     * Referral discounts are loaded only for condition 1 with the referral property enabled.
     * Otherwise the plain amount is shown, and an error shows it through doOnError.
     */
    internal fun getReferralsABTestDecisionAndSetupToUseDiscounts() {
        val disposable = abTestManager.getDecisionForABTest(ABTests.referralsTest)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .doOnError { view.showNoDiscountPaymentAmountView() }
            .subscribe({ abTest ->
                if (abTest.chosenCondition == 1 && ConsumerAppPropertyExtensions.isReferralHAPEnabled(appPropertyManager)) {
                    getAndSetupToUseDiscounts()
                } else {
                    view.showNoDiscountPaymentAmountView()
                }
            })
        addManagedDisposable(disposable)
    }

    /**
     * Both schedulers are io, since the empty consumer never touches the view.
     */
    private fun getPaymentOnboardingABTest() {
        val disposable = abTestManager.getDecisionForABTest(ABTests.paymentOnboarding)
            .observeOn(schedulerProvider.io())
            .subscribeOn(schedulerProvider.io())
            .subscribe { _ -> }
        addManagedDisposable(disposable)
    }

    /**
     * Both membership and referral discounts continue from here into onGetDiscountsSuccess or
     * onGetDiscountsError.
     */
    private fun getAndSetupToUseDiscounts() {
        val disposable = referralRepository.getDiscounts()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnSubscribe { view.showLoadingIndicator(R.string.loading) }
            .doFinally { view.hideLoadingIndicator() }
            .subscribe(
                { getDiscountsDTO -> onGetDiscountsSuccess(getDiscountsDTO) },
                { error -> onGetDiscountsError(error) }
            )
        addManagedDisposable(disposable)
    }

    /**
     * hasDiscounts can already be true from a member discount. In that case an empty list still
     * leads to a quote, with the minimum left at 0.
     */
    private fun onGetDiscountsSuccess(getDiscountsDTO: GetDiscountsDTO) {
        if (getDiscountsDTO.discounts.isNotEmpty()) {
            hasDiscounts = true
            // Converts cents to dollars exactly, e.g. 5000 cents gives 50 and 2550 gives 25.5.
            minimumGiveSpendDiscountDollars = BigDecimal(getDiscountsDTO.referralProgramDetails.minimumGiveSpendInCents)
                    .divide(BigDecimal(100))
            if (viewModel.proIsPaidAmount < minimumGiveSpendDiscountDollars) {
                view.showNoDiscountPaymentAmountView()
            }
        }

        // For example, with a minimum of 5000 cents (50 dollars), a 40-dollar payment shows the
        // plain amount and a 60-dollar payment requests a quote.
        if (viewModel.payTypeEligibleForDiscounts &&
                hasDiscounts &&
                viewModel.proIsPaidAmount >= minimumGiveSpendDiscountDollars) {
            getQuoteInformation()
        } else {
            view.showNoDiscountPaymentAmountView()
        }
    }

    /**
     * The plain amount is shown first, for every error. Only HTTP client errors are logged, and a
     * retry popup appears for codes other than 204.
     */
    private fun onGetDiscountsError(error: Throwable) {
        view.showNoDiscountPaymentAmountView()
        if (error is HttpClientException) {
            eventLogger.event("Pay Enter Amount_Get Discount Error", mapOf("errorCode" to error.getHttpStatusCode()))
            if (error.getHttpStatusCode() != 204) {
                val tryAgain = {
                    getAndSetupToUseDiscounts()
                }
                view.showTryAgainPopup(tryAgain, {})
                Timber.e(error)
            }
        }
    }

    /**
     * Uses the first lead whose spId matches the pro. "AL" maps to ANGIES_LIST and any other lead
     * type to "HA". With no match, providerType keeps its current value.
     */
    private fun getProLeadInfo() {
        val disposable = mobileBFFRepository.legacyGetAllLeadsForCustomer(false)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { inboxComposeDTOs ->
                    inboxComposeDTOs.firstOrNull { it.spId ==  viewModel.pro.id }?.let {
                        providerType = if (it.leadType == "AL") "ANGIES_LIST" else "HA"
                    }
                },
                { error ->
                    Timber.e(error)
                }
            )
        addManagedDisposable(disposable)
    }

    /**
     * Verify ability to show the promo code field
     */
    private fun verifyPromoView() {
        val showPromoCodeView = ConsumerAppPropertyExtensions.isPromoCodeEnabled(appPropertyManager)

        // A selected membership always hides the field. When the property is on, non-pay-for-all
        // payments show it, while pay-for-all payments need an existing user or a service request
        // id.
        if (membershipSelected) {
            view.showPromoCodeView(false)
        } else if (showPromoCodeView && viewModel.payType != PayType.PayForAll) {
            view.showPromoCodeView(true)
            analytics.logPromoCodeView()
        } else if (showPromoCodeView && (userExists || viewModel.serviceRequest?.id != null)) {
            view.showPromoCodeView(true)
            analytics.logPromoCodeView()
        } else {
            view.showPromoCodeView(false)
        }
    }

    /**
     * A valid coupon updates the view model's coupon and quote, the chargeAmount property in
     * dollars, the pay button and the discount view. An invalid one only shows the server's
     * reason, or an empty string.
     */
    private fun handleCouponValidation(response: PaymentQuoteDTO) {
        if (response.couponResponse.valid) {
            analytics.logPromoCodeApplied(response, viewModel)
            val costInDecimals: Double = response.amountToBeCharged / 100.0
            viewModel.coupon = response.couponResponse.coupon
            chargeAmount = BigDecimal(costInDecimals)
            viewModel.paymentQuoteDTO = response

            view.showCouponSuccess()
            view.updatePayButton(response.amountToBeCharged.toDollarWithCentsFormat())
            // AFFIRM_MINIMUM_AMOUNT is in dollars and is compared with the dollar total. For
            // example, 120.50 shows the error and 150 does not.
            view.showAmountAffirmError(costInDecimals < AFFIRM_MINIMUM_AMOUNT)
            view.showDiscountPaymentAmountView(
                amountDisplay = "$%.2f".format(costInDecimals),
                baseAmount = "$%.2f".format(response.baseAmount / 100.0),
                lineItems = createLineItemsForDiscountView(response.quoteLineItems)
            )
        } else {
            analytics.logPromoCodeErrored(response, viewModel)
            view.showCouponError(response.couponResponse.invalidReason.orEmpty())
        }
    }

    /**
     * Clears the coupon and re-prices from the coupon-free quote. A quote without line items shows
     * the plain amount view.
     */
    private fun handleRemoveCoupon(response: PaymentQuoteDTO) {
        analytics.logPromoCodeRemoved()
        val costInDecimals: Double = response.amountToBeCharged / 100.0
        viewModel.paymentQuoteDTO = response
        viewModel.coupon = null
        chargeAmount = BigDecimal(costInDecimals)

        view.resetCouponBtn()
        view.updatePayButton(response.amountToBeCharged.toDollarWithCentsFormat())
        view.showAmountAffirmError(costInDecimals < AFFIRM_MINIMUM_AMOUNT)
        if (response.quoteLineItems.isEmpty()) {
            view.showNoDiscountPaymentAmountView()
        } else {
            view.showDiscountPaymentAmountView(
                amountDisplay = "$%.2f".format(costInDecimals),
                baseAmount = "$%.2f".format(response.baseAmount / 100.0),
                lineItems = createLineItemsForDiscountView(response.quoteLineItems)
            )
        }
    }

    /**
     * Every coupon request failure shows the same fixed message, whatever the error.
     */
    private fun couponError(error: Throwable) {
        view.showCouponError(DEFAULT_SERVER_ERROR)
    }

    /**
     * The returned UUID is stored before the screen is recorded, so later payment DTOs and
     * analytics carry it.
     */
    private fun requestPaymentId() {
        val disposable = paymentRepository.requestPaymentId()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ response ->
                consumerInitiatedPaymentUUID = response.paymentUuid
                analytics.recordScreen(viewModel, consumerInitiatedPaymentUUID)
            }, { error ->
                Timber.e(error)
            })
        addManagedDisposable(disposable)
    }

    private fun claimPFAPayment() {
        viewModel.payForAllPaymentInfo
        ?.let {
            // Only the "PAY_FOR_ALL" service type is claimed, so MHC_VIA_PFA payments are not
            // associated here.
            if(it.service.type == "PAY_FOR_ALL") {
                val disposable = paymentRepository.associatePayment(it)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        view.claimPFAPaymentSuccessed()
                    },{
                        it.printStackTrace()
                        view.claimPFAPaymentFailed()
                        Timber.e(it)
                    })
                addManagedDisposable(disposable)
            }
        }
    }

    /**
     * Deselecting re-applies the promo-code rules instead of simply showing the field.
     */
    override fun onMembershipSelected(selection: Boolean) {
        membershipSelected = selection
        if (membershipSelected) {
            view.showPromoCodeView(false)
        } else {
            verifyPromoView()
        }
    }

    /**
     * The lookup callback hides the loader and copies the city and state into both the view and
     * this presenter's fields.
     */
    override fun getGeo(zipCode: String) {
        view.showLoadingIndicator(R.string.loading_zipcode)
        var disposable = geoRefManager.getGeo(zipCode) { geo ->
            view.hideLoadingIndicator()
            view.populateDataFromZip(geo.stateCode, geo.cityName)
            updateCity(geo.cityName)
            updateState(geo.stateCode)
        }
        addManagedDisposable(disposable)
    }

    /**
     * onSuccess runs only when the server accepts the zip code. A rejection shows the zip error
     * and stops all progress indicators on the page.
     */
    private fun validateZipCode(zipCode: String, onSuccess: () -> Unit) {

        val disposable = geoRefManager.validateZipCode(zipCode)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(
                        { onSuccess() },
                        {
                            view.showInvalidZipError()
                            view.hideLoadingIndicator()
                            stopSpinner(true)
                            showPurchaseProgressOverlay(false)
                        }
                )
        addManagedDisposable(disposable)
    }

    /**
     * These setters only store the form values. Validation happens later in validateAddress.
     */
    override fun updateZipCode(zipCode: String) {
        this.zipCode = zipCode
    }

    override fun updateAddress(address: String) {
        this.address = address
    }

    override fun updateCity(city: String) {
        this.city = city
    }

    override fun updateState(state: String) {
        this.state = state
    }

    /**
     * Every field is checked, so all errors show at once. The street must be non-blank and contain
     * a digit; "Main St", for example, gets the invalid-street error. The callback runs only after
     * validateZipCode succeeds.
     */
    private fun validateAddress(callback: () -> Unit) {
        var isValidAddress = true

        if (address.isBlank()) {
            isValidAddress = false
            view.showStreetFieldError()
        } else if(!address.contains(Regex("[0-9]"))) {
            isValidAddress = false
            view.showStreetFieldInvalidError()
        }
        if (city.isBlank()) {
            isValidAddress = false
            view.showCityFieldError()
        }
        if (zipCode.isBlank()) {
            isValidAddress = false
            view.showZipFieldError()
        }
        // The zip code is sent to the server only when the state is non-blank and every earlier
        // check passed. Any failure falls through to stop the progress indicators.
        if (state.isBlank()) {
            isValidAddress = false
            view.showStateFieldError()
        } else if(isValidAddress) {
            validateZipCode(zipCode, callback)
            return
        }

        view.hideLoadingIndicator()
        stopSpinner(true)
        showPurchaseProgressOverlay(false)
    }

    companion object {
        /**
         * This value is in dollars; callers compare it with amounts already divided by 100.
         */
        private const val AFFIRM_MINIMUM_AMOUNT = 150
        private const val DEFAULT_SERVER_ERROR = "Something went wrong. Try again"
        private const val EMAIL_MESSAGE = "email address is already associated with another account"
    }
}
