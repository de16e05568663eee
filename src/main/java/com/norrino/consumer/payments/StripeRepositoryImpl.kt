/*
 * Creates a new Stripe client from the application and the publishable key on every call and asks
 * it for a card token; the token or the error goes straight to the caller's callback.
 */
package com.norrino.consumer.payments

import android.app.Application
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token

/** Uses the publishable key that the manager factory gives PaymentConfiguration at start. */
class StripeRepositoryImpl(private val application: Application) : StripeRepository {

    override fun createCardToken(cardParams: CardParams, callback: ApiResultCallback<Token>) {
        Stripe(application, PaymentConfiguration.getInstance(application).publishableKey)
            .createCardToken(cardParams, callback = callback)
    }
}
