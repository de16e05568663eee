/*
 * Wraps the card token that PayProRequestDTO sends as its payment method.
 */
package com.norrino.consumer.payapro.webservice

data class PaymentMethodDTO(val cardToken: String)
