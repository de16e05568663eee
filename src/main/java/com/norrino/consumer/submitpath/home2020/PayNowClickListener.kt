/*
 * A function object called with a service request id and a provider id. It refetches that request
 * and its matches from the server on the io scheduler and observes the result on ui. Loading is
 * shown on subscribe and hidden when the call finishes or fails. The result goes to
 * PayNowServiceProviderConsumer with the provider id, and errors go to PayNowRequestErrorHandler.
 */
package com.norrino.consumer.submitpath.home2020

import com.norrino.consumer.payapro.webservice.PaymentStatus

internal class PayNowClickListener(
    val presenter: HomePresenter2020.Default,
    val paymentStatus: PaymentStatus
) : (Long, Long) -> Boolean {
    override fun invoke(serviceRequestId: Long, serviceProviderId: Long): Boolean {
        // The returned Boolean is the result of adding the subscription to the presenter's
        // disposables, which ties the request to the presenter's disposal.
        return presenter.disposables.add(
            presenter.serviceRequestResultsManager.getServiceRequestAndMatchesFromServer(
                serviceRequestId, false
            ).observeOn(presenter.schedulerProvider.ui())
                .subscribeOn(presenter.schedulerProvider.io())
                .doOnSubscribe(
                    PayNowShowLoadingConsumer(this)
                )
                .doFinally(
                    PayNowHideLoadingAction(this)
                )
                .subscribe(
                    PayNowServiceProviderConsumer(
                        this,
                        serviceProviderId
                    ),
                    PayNowRequestErrorHandler
                )
        )
    }
}
