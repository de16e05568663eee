package com.norrino.consumer.payments

import com.stripe.android.ApiResultCallback
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token

/** Turns the card the user typed into a Stripe token that the backend charges. */
interface StripeRepository {
    fun createCardToken(cardParams: CardParams, callback: ApiResultCallback<Token>)
}
