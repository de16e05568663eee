/*
 * Maps each pay-a-pro screen's Presenter interface, plus the decline-payment reason contract's, to
 * one concrete presenter class, so a view that injects the interface receives that class. Because
 * the module is installed in ActivityComponent, the bindings reach activities and the fragments
 * and views under them, but not singleton-level classes. None of the methods is scoped, so each
 * injection point gets a new presenter unless the implementation class carries a scope of its own.
 * Every implementation must be constructible by Dagger, for instance through an @Inject
 * constructor, or the graph fails to build.
 */
package com.norrino.consumer.dagger.payapro

import com.norrino.consumer.decline_payment.reasons.DeclinePaymentReasonContract
import com.norrino.consumer.decline_payment.reasons.DeclinePaymentReasonPresenter
import com.norrino.consumer.payapro.view.AffirmContract
import com.norrino.consumer.payapro.view.AffirmPresenter
import com.norrino.consumer.payapro.view.AffirmPromoContract
import com.norrino.consumer.payapro.view.AffirmPromoPresenter
import com.norrino.consumer.payapro.view.EnterPaymentContract
import com.norrino.consumer.payapro.view.EnterPaymentPresenter
import com.norrino.consumer.payapro.view.PayAProConfirmPaymentContract
import com.norrino.consumer.payapro.view.PayAProConfirmPaymentPresenter
import com.norrino.consumer.payapro.view.PayAProConfirmationContract
import com.norrino.consumer.payapro.view.PayAProConfirmationPresenter
import com.norrino.consumer.payapro.view.PayAProCreateAccountContract
import com.norrino.consumer.payapro.view.PayAProCreateAccountPresenter
import com.norrino.consumer.payapro.view.PaymentReasonContract
import com.norrino.consumer.payapro.view.PaymentReasonPresenter
import com.norrino.consumer.payapro.view.ProjectDetailsContract
import com.norrino.consumer.payapro.view.ProjectDetailsPresenter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

/**
 * The pay-a-pro flow's presenters, from entering the amount to the confirmation, and the payment request decline reasons.
 */
@Module
@InstallIn(ActivityComponent::class)
abstract class PayAProModule {

    /**
     * Changing which class backs a screen means changing only the parameter type here, because
     * callers depend on EnterPaymentContract.Presenter alone.
     */
    @Binds
    abstract fun bindEnterPaymentPresenter(impl: EnterPaymentPresenter): EnterPaymentContract.Presenter

    @Binds
    abstract fun bindPayAProConfirmPaymentPresenter(impl: PayAProConfirmPaymentPresenter): PayAProConfirmPaymentContract.Presenter

    @Binds
    abstract fun bindPayAProConfirmationPresenter(impl: PayAProConfirmationPresenter): PayAProConfirmationContract.Presenter

    @Binds
    abstract fun bindPayAProCreateAccountPresenter(impl: PayAProCreateAccountPresenter): PayAProCreateAccountContract.Presenter

    @Binds
    abstract fun bindPaymentReasonPresenter(impl: PaymentReasonPresenter): PaymentReasonContract.Presenter

    @Binds
    abstract fun bindProjectDetailsPresenter(impl: ProjectDetailsPresenter): ProjectDetailsContract.Presenter

    @Binds
    abstract fun bindAffirmPresenter(impl: AffirmPresenter): AffirmContract.Presenter

    @Binds
    abstract fun bindAffirmPromoPresenter(impl: AffirmPromoPresenter): AffirmPromoContract.Presenter

    /**
     * The decline reasons presenter comes from a separate package but shares this activity-level
     * component with the pay-a-pro presenters.
     */
    @Binds
    abstract fun bindDeclinePaymentReasonPresenter(impl: DeclinePaymentReasonPresenter): DeclinePaymentReasonContract.Presenter
}
