/*
 * Implements PaymentFragmentPresenterFactory with an empty body, adding no members of its own.
 */
package com.norrino.consumer.submitpath.fragments.payment

class DefaultPaymentFragmentPresenterFactory : PaymentFragmentPresenterFactory {
}
