/*
 * Given the loaded service request, opens the pay-a-pro screen for the matched provider whose id
 * equals spId, and passes along the parent's payment status.
 */
package com.norrino.consumer.submitpath.home2020

import com.norrino.consumer.entity.ServiceRequest

import io.reactivex.functions.Consumer

internal class PayNowServiceProviderConsumer(
    private val parent: PayNowClickListener,
    private val spId: Long
) : Consumer<ServiceRequest> {
    override fun accept(request: ServiceRequest) {
        // find takes the first match; if no provider matches spId, nothing opens and no error is
        // raised.
        request.matchedServiceProviders.find { it.id == spId }?.let { sp ->
            parent.presenter.view.startPayAProActivity(request, sp, parent.paymentStatus)
        }
    }
}
