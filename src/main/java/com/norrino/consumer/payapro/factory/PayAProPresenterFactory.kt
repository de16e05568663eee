/*
 * Declares how the pay-a-pro screens get presenters: each create method takes the navigation view
 * model and returns one screen's presenter, and Holder keeps a shared factory that starts as
 * DefaultPayAProPresenterFactory.
 */
package com.norrino.consumer.payapro.factory

import com.norrino.consumer.payapro.view.EnterPaymentContract
import com.norrino.consumer.payapro.view.PayAProConfirmPaymentContract
import com.norrino.consumer.payapro.view.PayAProConfirmationContract
import com.norrino.consumer.payapro.view.PayAProNavigationViewModel

interface PayAProPresenterFactory {
    fun createEnterPaymentPresenter(viewModel: PayAProNavigationViewModel): EnterPaymentContract.Presenter
    fun createConfirmPaymentPresenter(viewModel: PayAProNavigationViewModel): PayAProConfirmPaymentContract.Presenter
    fun createPayAProConfirmationPresenter(viewModel: PayAProNavigationViewModel): PayAProConfirmationContract.Presenter

    object Holder {
        /**
         * A var, so any caller can assign another factory, and every later read of Holder.instance
         * then gets that replacement.
         */
        var instance: PayAProPresenterFactory = DefaultPayAProPresenterFactory()
    }
}
