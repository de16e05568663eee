/*
 * Builds Google Pay request JSON by hand and passes it to the injected PaymentsClient, returning
 * its Task as is. Both requests start from the same version object and card method; only the
 * payment request adds tokenization, the price and the merchant name.
 */
package com.norrino.consumer.payments

import android.app.Application
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.stripe.android.PaymentConfiguration
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/** Google Pay requests (API version 2) for cards, tokenized by Stripe with the app's publishable key. */
class GooglePaymentRepositoryImpl(
    private val paymentsClient: PaymentsClient,
    private val application: Application
) : GooglePaymentRepository {

    override fun isReadyToPay(): Task<Boolean> =
        paymentsClient.isReadyToPay(IsReadyToPayRequest.fromJson(baseRequest().put("allowedPaymentMethods", JSONArray().put(cardMethod(false))).toString()))

    override fun loadPaymentData(amount: Double): Task<PaymentData> {
        val request = baseRequest()
            .put("allowedPaymentMethods", JSONArray().put(cardMethod(true)))
            .put("transactionInfo", JSONObject()
                .put("totalPrice", String.format(Locale.US, "%.2f", amount))
                .put("totalPriceStatus", "FINAL")
                .put("currencyCode", "USD"))
            .put("merchantInfo", JSONObject().put("merchantName", application.applicationInfo.loadLabel(application.packageManager).toString()))
        return paymentsClient.loadPaymentData(PaymentDataRequest.fromJson(request.toString()))
    }

    private fun baseRequest() = JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)

    private fun cardMethod(withTokenization: Boolean): JSONObject {
        val method = JSONObject()
            .put("type", "CARD")
            .put("parameters", JSONObject()
                .put("allowedAuthMethods", JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                .put("allowedCardNetworks", JSONArray().put("AMEX").put("DISCOVER").put("MASTERCARD").put("VISA")))
        if (withTokenization) {
            // The publishable key is read on each call, so PaymentConfiguration must already hold
            // it before a payment sheet is requested.
            method.put("tokenizationSpecification", JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put("parameters", JSONObject()
                    .put("gateway", "stripe")
                    .put("stripe:version", "2020-03-02")
                    .put("stripe:publishableKey", PaymentConfiguration.getInstance(application).publishableKey)))
        }
        return method
    }
}
