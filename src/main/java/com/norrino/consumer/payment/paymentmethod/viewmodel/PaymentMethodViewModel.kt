/*
 * Drives a payment-method screen: it checks whether a consumer record exists, then either loads
 * the saved card or reports that none is stored. It also turns card details into a Stripe token,
 * accepts the token only for credit or debit funding, and saves it. Load outcomes go to a replayed
 * state flow, while token and save failures go to a separate error flow. A successful save fetches
 * the payment method again, so the state flow then shows the new card.
 */
package com.norrino.consumer.payment.paymentmethod.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.R
import com.norrino.consumer.appproperty.isClearPaymentFieldsEnabled
import com.norrino.consumer.extensions.paymentsMessage
import com.norrino.consumer.payapro.model.PayProRepository
import com.norrino.consumer.payments.StripeRepository
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider
import com.norrino.webservice.NetworkCall
import com.stripe.android.ApiResultCallback
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import retrofit2.HttpException
import timber.log.Timber

class PaymentMethodViewModel @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    private val payAProRepository: PayProRepository,
    private val stripeRepository: StripeRepository,
    private val crashlyticsLogger: CrashlyticsLogger,
    private val eventLogger: EventLogger,
    val appPropertyManager: AppPropertyManager
) : ViewModel() {

    /**
     * The latest state is replayed: the screen starts the first fetch in onCreate and collects only
     * from onStart, so a state emitted before then still reaches it.
     */
    private val _paymentMethodState = MutableSharedFlow<PaymentMethodUIState>(replay = 1)
    val paymentMethodState = _paymentMethodState.asSharedFlow()

    /**
     * With no replay or buffer, an error emitted while nothing collects is dropped, not delivered
     * later.
     */
    internal val _errorState = MutableSharedFlow<PaymentMethodErrorState>()
    val errorState = _errorState.asSharedFlow()

    /**
     * Matched against the lowercased funding enum name, so any other funding kind is rejected.
     */
    private val allowedFundingTypes = setOf("credit", "debit")

    /**
     * Any failure of the existence check, network errors included, shows as NotSavedCard with no
     * error event. The page view is logged here only when no consumer exists; getPaymentMethod
     * logs the other case.
     */
    fun ifConsumerExistsGetPaymentMethod() {
        viewModelScope.launch(context = dispatcherProvider.io) {
            try {
                val consumerExists = payAProRepository.consumerExists().await()
                if (consumerExists.consumerExists) {
                    // Starts its own coroutine; this one ends without waiting for it.
                    getPaymentMethod()
                } else {
                    _paymentMethodState.emit(PaymentMethodUIState.NotSavedCard)
                    logPageView("Payment Method",
                        mapOf("cardStored" to "false")
                    )
                }
            } catch (ex: Exception) {
                Timber.e(ex)
                _paymentMethodState.emit(PaymentMethodUIState.NotSavedCard)
            }
        }
    }

    /**
     * Shared by the initial load and by savePaymentMethod after a save succeeds, so a failed
     * refresh after a save also ends in NotSavedCard.
     */
    private fun getPaymentMethod() {
        viewModelScope.launch(context = dispatcherProvider.io) {
            try {
                val cardDetails = payAProRepository.getConsumerPaymentMethods().await()
                _paymentMethodState.emit(PaymentMethodUIState.SavedCard(cardDetails))
                logPageView(pageName = "Payment Method",
                    mapOf("cardStored" to "true")
                )
            } catch (ex: Exception) {
                Timber.e(ex)
                _paymentMethodState.emit(PaymentMethodUIState.NotSavedCard)
            }
        }
    }

    fun createStripeToken(cardParams: CardParams) {
        // The Stripe callbacks run outside any coroutine, so each emission launches one in
        // viewModelScope.
        stripeRepository.createCardToken(cardParams, object : ApiResultCallback<Token> {
            override fun onError(e: Exception) {
                Timber.e(e)
                viewModelScope.launch(context = dispatcherProvider.io) {
                    _errorState.emit(PaymentMethodErrorState.StripeTokenError)
                }
            }

            override fun onSuccess(result: Token) {
                Timber.i("credit card token created")
                // A token without card or funding data gives an empty string, which is not in the
                // allowed set, so it ends in FundingError.
                val fundingType = result.card?.funding?.name?.lowercase(Locale.getDefault()) ?: ""
                if (fundingType in allowedFundingTypes) {
                    savePaymentMethod(result.id)
                } else {
                    eventLogger.onPageView("ObriDex Pay Prepaid Card Error")
                    viewModelScope.launch(context = dispatcherProvider.io) {
                        _errorState.emit(PaymentMethodErrorState.FundingError)
                    }
                }
            }

        })
    }

    fun savePaymentMethod(stripeToken: String) {
        viewModelScope.launch(context = dispatcherProvider.io) {
            try {
                payAProRepository.savePaymentMethod(stripeToken).await()
                logEvent("Payment Method_Card Update Successful")
                getPaymentMethod()
            } catch (exception: Exception) {
                val httpException = exception as? HttpException
                val userMessage: String?
                val resource = if (httpException?.code() == 400) {
                    userMessage = httpException.paymentsMessage.takeIf { it.isNotBlank() }
                    null
                } else {
                    userMessage = null
                    R.string.angi_key_generic_error
                }
                val errorResource = if (httpException?.code() == 500) {
                    R.string.pay_a_pro_generic_error
                } else {
                    null
                }
                // HTTP exceptions are kept as they are; anything else is converted before it is
                // logged and sent in the error state.
                val ex = httpException ?: NetworkCall.Util.convertToStandardNetworkException(exception)
                // The log text prefers the server's message over the exception message.
                val errorMessage = "Error updating payment method - ${userMessage ?: ex.message}"
                Timber.e(ex, errorMessage)
                // The analytics page view fires only when a 400 carried a usable server message.
                userMessage?.also {
                    eventLogger.onPageView(
                        "Pay Save Payment Method Error",
                        "errorMessage",
                        it
                    )
                }
                _errorState.emit(PaymentMethodErrorState.CPPError(
                    throwable = ex,
                    errorString = userMessage,
                    errorID = resource,
                    resID = errorResource,
                    isClearPaymentFieldsEnabled = appPropertyManager.isClearPaymentFieldsEnabled
                ))
            }
        }
    }


    /**
     * Forwards to the event logger; the success event after a save comes through here.
     */
    fun logEvent(eventName: String, params: Map<String, Any> = emptyMap()) {
        eventLogger.event(eventName, params)
    }

    /**
     * Forwards to the event logger; used for the stored and not-stored page views.
     */
    fun logPageView(pageName: String, params: Map<String, Any> = emptyMap()) {
        eventLogger.onPageView(pageName, params)
    }
}
