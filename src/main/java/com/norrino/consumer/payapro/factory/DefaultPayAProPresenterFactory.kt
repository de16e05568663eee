package com.norrino.consumer.payapro.factory

import com.norrino.consumer.payapro.view.EnterPaymentContract
import com.norrino.consumer.payapro.view.EnterPaymentPresenter
import com.norrino.consumer.payapro.view.PayAProConfirmPaymentContract
import com.norrino.consumer.payapro.view.PayAProConfirmPaymentPresenter
import com.norrino.consumer.payapro.view.PayAProConfirmationContract
import com.norrino.consumer.payapro.view.PayAProConfirmationPresenter
import com.norrino.consumer.payapro.view.PayAProNavigationViewModel
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Every presenter is built by the Hilt graph, reached through ManagerFactory.getInstance()'s
 * application when a create method runs, not when this factory is built. Each call gives a new
 * presenter.
 */
class DefaultPayAProPresenterFactory : PayAProPresenterFactory {
    override fun createEnterPaymentPresenter(viewModel: PayAProNavigationViewModel): EnterPaymentContract.Presenter =
        presenters().enterPaymentPresenter()

    override fun createConfirmPaymentPresenter(viewModel: PayAProNavigationViewModel): PayAProConfirmPaymentContract.Presenter =
        presenters().payAProConfirmPaymentPresenter()


    override fun createPayAProConfirmationPresenter(viewModel: PayAProNavigationViewModel): PayAProConfirmationContract.Presenter =
        presenters().payAProConfirmationPresenter()

    private fun presenters() =
        EntryPoints.get(ManagerFactory.getInstance().application, PayAProPresentersEntryPoint::class.java)

    /** The pay-a-pro presenters as the Hilt graph builds them, for callers Hilt does not inject. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface PayAProPresentersEntryPoint {
        fun enterPaymentPresenter(): EnterPaymentPresenter
        fun payAProConfirmPaymentPresenter(): PayAProConfirmPaymentPresenter
        fun payAProConfirmationPresenter(): PayAProConfirmationPresenter
    }
}
