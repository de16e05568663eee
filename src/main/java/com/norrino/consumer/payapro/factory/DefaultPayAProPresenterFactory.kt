package com.norrino.consumer.payapro.factory

import com.norrino.consumer.payapro.view.EnterPaymentContract
import com.norrino.consumer.payapro.view.EnterPaymentPresenter
import com.norrino.consumer.payapro.view.PayAProConfirmPaymentContract
import com.norrino.consumer.payapro.view.PayAProConfirmPaymentPresenter
import com.norrino.consumer.payapro.view.PayAProConfirmationContract
import com.norrino.consumer.payapro.view.PayAProConfirmationPresenter
import com.norrino.consumer.payapro.view.PayAProNavigationViewModel
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.utils.DefaultSchedulerProvider

/**
 * Every dependency is read from ManagerFactory.getInstance() when a create method runs, not when
 * this factory is built.
 */
class DefaultPayAProPresenterFactory : PayAProPresenterFactory {
    /**
     * The !! on messagingManager throws a NullPointerException here if it is null. This presenter
     * gets a new DefaultSchedulerProvider on each call; the confirm presenter gets the shared one.
     */
    override fun createEnterPaymentPresenter(viewModel: PayAProNavigationViewModel): EnterPaymentContract.Presenter =
        EnterPaymentPresenter(viewModel,
            ManagerFactory.getInstance().messagingManager!!,
            ManagerFactory.getInstance().authenticationRepository,
            DefaultSchedulerProvider(),
            ManagerFactory.getInstance().eventLogger

        )

    override fun createConfirmPaymentPresenter(viewModel: PayAProNavigationViewModel): PayAProConfirmPaymentContract.Presenter =
        PayAProConfirmPaymentPresenter(
            viewModel,
            ManagerFactory.getInstance().eventLogger,
            ManagerFactory.getInstance().payProRepository,
            ManagerFactory.getInstance().schedulerProvider,
            ManagerFactory.getInstance().crashlyticsLogger,
            ManagerFactory.getInstance().rxConsumerManager,
            ManagerFactory.getInstance().consumerManager,
            ManagerFactory.getInstance().authenticationRepository,
            ManagerFactory.getInstance().appPropertyManager
        )


    /**
     * Only needs the view model, the event logger and the app property manager.
     */
    override fun createPayAProConfirmationPresenter(viewModel: PayAProNavigationViewModel): PayAProConfirmationContract.Presenter =
        PayAProConfirmationPresenter(
            viewModel,
            ManagerFactory.getInstance().eventLogger,
            ManagerFactory.getInstance().appPropertyManager
        )


}
