package com.norrino.consumer.submitpath.fragments.payment

import com.norrino.consumer.utility.managerfactory.ManagerFactory

/**
 * Builds the payment form's presenter from the app's managers.
 */
interface PaymentFragmentPresenterFactory {

    fun createPaymentFragmentPresenter(): PaymentFragmentContract.Presenter =
        ManagerFactory.getInstance().run {
            PaymentFragmentPresenter(googlePaymentsRepository, eventLogger, stripeRepository, crashlyticsLogger, appPropertyManager)
        }

    companion object {
        private var instance: PaymentFragmentPresenterFactory? = null

        /** Creates the default factory on first call. */
        @JvmStatic
        fun getInstance(): PaymentFragmentPresenterFactory =
            instance ?: DefaultPaymentFragmentPresenterFactory().also { instance = it }
    }
}
