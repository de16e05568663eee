/*
 * Drives the payment screen: it tracks which payment method the user picked, turns entered card
 * details into a Stripe token, launches Google Pay, and switches the view's panels for each
 * choice. onViewCreated attaches the view, checks remote properties, and, if Google Pay is
 * allowed, asks the Google payment repository whether it can pay and shows or hides the button.
 * Card payment goes ahead only when the stored selection is CREDIT_CARD, so a selection has to be
 * made first. Every view call goes through a nullable reference, so updates made with no view
 * attached do nothing.
 */
package com.norrino.consumer.submitpath.fragments.payment

import com.google.android.gms.common.api.ApiException
import com.norrino.consumer.R
import com.norrino.consumer.appproperty.getStringValue
import com.norrino.consumer.fixedpricepath.view.PaymentMethod
import com.norrino.consumer.fixedpricepath.view.PaymentMethod.AFFIRM
import com.norrino.consumer.fixedpricepath.view.PaymentMethod.CREDIT_CARD
import com.norrino.consumer.fixedpricepath.view.PaymentMethod.GOOGLE_PAY
import com.norrino.consumer.fixedpricepath.view.PaymentMethod.LAST_USED_CARD
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.payapro.model.PaymentMethodResponseDTO
import com.norrino.consumer.payments.GooglePaymentRepository
import com.norrino.consumer.payments.StripeRepository
import com.norrino.consumer.utility.VersionComparator
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.stripe.android.ApiResultCallback
import com.stripe.android.exception.CardException
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token
import timber.log.Timber
import java.math.BigDecimal

class PaymentFragmentPresenter(
    private val googlePaymentRepository: GooglePaymentRepository,
    internal val eventLogger: EventLogger,
    private val stripeRepository: StripeRepository,
    private val crashlyticsLogger: CrashlyticsLogger,
    private val appPropertyManager: AppPropertyManager
) : RxLifecycleAwarePresenter(), PaymentFragmentContract.Presenter {

    /**
     * Null until onViewCreated; all updates use safe calls, so results that arrive while it is
     * null are dropped.
     */
    var view: PaymentFragmentContract.View? = null

    /**
     * Compared against the lowercased name of the token's card funding; any other value, or a
     * missing one turned into an empty string, leads to the funding error dialog.
     */
    private val allowedFundingTypes = setOf("credit", "debit")

    companion object {
        const val TAG = "PaymentFragmentPresenter"
    }

    override fun onViewCreated(paymentFragment: PaymentFragmentContract.View) {
        super.onViewCreated()
        this.view = paymentFragment
        if(isGooglePayEnabled()){
            checkForGooglePlayAvailable()
        }

    }

    override fun onPayWithCardClicked(cardParams: CardParams) {

        // if user decides to change the selection, selected payment method won't be a credit card;
        // so avoid sending changed card info.
        if (_userSelectedPaymentMethod != CREDIT_CARD) {
            // Any selection other than CREDIT_CARD, including null before any selection, marks the
            // widget as in error and stops without making a token.
            view?.showPaymentFragmentErrorState()
            return
        }

        // record metric
        eventLogger.event("Payment Widget_Pay With Card")

        // The result arrives asynchronously; only the token id, not the card details, is passed on
        // to the view.
        stripeRepository.createCardToken(cardParams, object : ApiResultCallback<Token> {
            override fun onError(e: Exception) {
                Timber.i(e)
                // Card exceptions are logged as warnings and other failures as errors; in both
                // cases the view gets the exception.
                if (e is CardException) {
                    Timber.w(e.message)
                } else {
                    Timber.e(e)
                }
                view?.onCardTokenError(e)
            }

            override fun onSuccess(result: Token) {
                Timber.i("credit card token created: $result")
                // Example: a card whose funding name is CREDIT lowercases to credit and passes;
                // PREPAID, or a token with no card, falls through to the error dialog.
                if (allowedFundingTypes.contains(result.card?.funding?.name?.lowercase() ?: "")) {
                    view?.onCreditCardTokenCreated(result.id)
                } else {
                    eventLogger.onPageView("ObriDex Pay Prepaid Card Error")
                    // Each dialog button logs its own event, then either clears the card fields or
                    // starts a call to customer care.
                    view?.showFundingError(
                        onOkay = {
                            eventLogger.event("ObriDex Pay Prepaid Card Error_Okay")
                            view?.clearCardInputFields()
                        },
                        onCall = {
                            eventLogger.event("ObriDex Pay Prepaid Card Error_Call")
                            view?.call(R.string.phone_handy_customer_care)
                        })
                }
            }
        })
    }

    override fun onPayWithGooglePayClicked(amount: BigDecimal) {
        eventLogger.event("Payment Widget_Pay With Google")
        // Converts the amount to Double for the repository and hands the pending Task straight to
        // the view.
        view?.showGooglePayOverlay(googlePaymentRepository.loadPaymentData(amount.toDouble()))
    }

    override fun onLastUsedCardFound(lastUsedCard: PaymentMethodResponseDTO) {
        // Builds a label such as Visa •••• 4242 from the issuer and the last four digits, with
        // four bullet characters between them.
        val message = "${lastUsedCard.paymentIssuer} \u2022\u2022\u2022\u2022 ${lastUsedCard.lastFourDigits}"
        view?.setAddCardButtonText(message)
        view?.showUpdateButtonOnAddCard()
    }

    override fun onUpdateClicked() {
        eventLogger.event("Payment Widget_Update")
        // Routing through onPaymentMethodSelected sets the selection to CREDIT_CARD, which
        // onPayWithCardClicked requires before it makes a token.
        onPaymentMethodSelected(CREDIT_CARD)
        view?.showAddCard()
    }

    override fun onCancelClicked() {
        // Moves the selection off CREDIT_CARD, so card entry is no longer turned into a token,
        // then hides the entry panel.
        onPaymentMethodSelected(LAST_USED_CARD)
        view?.hideAddCard()
        view?.onCancelButtonClicked()
    }

    /**
     * Records the selection first, then sets the panels. Every branch clears the error state, both
     * card choices show the credit-card state, only CREDIT_CARD opens the add-card panel, and only
     * LAST_USED_CARD logs an event.
     */
    override fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        setUserSelectedPaymentMethod(paymentMethod)
        when (paymentMethod) {
            CREDIT_CARD -> {
                view?.showPaymentFragmentNonErrorState()
                view?.showCreditCardSelectedState()
                view?.showAddCard()
            }
            GOOGLE_PAY -> {
                view?.showPaymentFragmentNonErrorState()
                view?.hideAddCard()
                view?.showGooglePaySelected()
            }
            LAST_USED_CARD -> {
                eventLogger.event("Payment Widget_Pay With Stored Card")
                view?.showPaymentFragmentNonErrorState()
                view?.showCreditCardSelectedState()
            }
            AFFIRM -> {
                view?.showPaymentFragmentNonErrorState()
                view?.hideAddCard()
            }
        }
    }

    /**
     * Read by onPayWithCardClicked to decide whether to make a token; null until the first
     * selection.
     */
    private var _userSelectedPaymentMethod: PaymentMethod? = null

    override fun setUserSelectedPaymentMethod(paymentMethod: PaymentMethod) {
        _userSelectedPaymentMethod = paymentMethod
    }

    private fun checkForGooglePlayAvailable() {
        // The readiness check is asynchronous; a failed task, or an ApiException thrown while
        // handling it, hides the button.
        googlePaymentRepository.isReadyToPay().addOnCompleteListener { task ->
            try {
                if (task.isSuccessful) {
                    view?.showGooglePayButton(true)
                } else {
                    view?.showGooglePayButton(false)
                }
            } catch (e: ApiException) {
                view?.showGooglePayButton(false)
            }
        }
    }



    private fun isGooglePayEnabled(): Boolean {
        // false is the default passed here, so Google Pay stays off unless the property yields
        // true.
        val googlePayEnabled = appPropertyManager.getAppProperty("com.obridex.mobileapps", "android.googlepay.enabled").getBooleanValue(false)
        if (!googlePayEnabled) {
            Timber.i("Google Pay is disabled")
            return false
        }

        // With no configured minimum, the fallback is the text of Integer.MAX_VALUE, used as the
        // minimum version.
        val minimumRequiredVersionName = appPropertyManager.getAppProperty("com.obridex.mobileapps", "android.googlepay.minimumVersion").getStringValue(Integer.MAX_VALUE.toString())

        // The app version goes first and the minimum second; a result of zero or more enables
        // Google Pay, and anything below disables it.
        val result = VersionComparator.compare("24.44.0", minimumRequiredVersionName)
        Timber.v("Google Pay version check: app is 24.44.0 and app minVersion is $minimumRequiredVersionName")
        return when {
            result >= 0 -> {
                Timber.i("Google Pay is enabled for app version 24.44.0")
                true
            }
            else -> {
                Timber.i("Google Pay is disabled for app version 24.44.0")
                false
            }
        }
    }
}
