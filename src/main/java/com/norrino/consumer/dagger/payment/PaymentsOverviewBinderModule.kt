/*
 * Binds the payments history, transaction details and send-payment presenter interfaces to their
 * classes inside FragmentComponent, so only fragments, and views with fragment bindings, can
 * inject them; an activity cannot. Each binding is unscoped, so each injection gets a fresh
 * presenter unless the class itself is scoped.
 */
package com.norrino.consumer.dagger.payment

import com.norrino.consumer.payment.history.PaymentsHistoryContract
import com.norrino.consumer.payment.history.PaymentsHistoryPresenter
import com.norrino.consumer.payment.history.details.TransactionDetailsContract
import com.norrino.consumer.payment.history.details.TransactionDetailsPresenter
import com.norrino.consumer.payment.sendpayment.SendPaymentContract
import com.norrino.consumer.payment.sendpayment.SendPaymentPresenter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * The payments tab's presenters: history, transaction details and sending a payment.
 */
@Module
@InstallIn(FragmentComponent::class)
abstract class PaymentsOverviewBinderModule {

    @Binds
    abstract fun bindPaymentsHistoryPresenter(impl: PaymentsHistoryPresenter): PaymentsHistoryContract.Presenter

    @Binds
    abstract fun bindTransactionDetailsPresenter(impl: TransactionDetailsPresenter): TransactionDetailsContract.Presenter

    @Binds
    abstract fun bindSendPaymentPresenter(impl: SendPaymentPresenter): SendPaymentContract.Presenter
}
