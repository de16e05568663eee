/*
 * Wraps the blocking quote request in a Single on the injected scheduler, so callers get the
 * response or the thrown exception as an Rx result.
 */
package com.norrino.consumer.requestquote.manager

import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.entities.instantbooking.RequestIBResponse
import io.reactivex.Scheduler
import io.reactivex.Single

open class RequestQuoteManager(
    var requestQuoteLogic: RequestQuoteLogic,
    var scheduler: Scheduler
) {

    open fun requestQuoteForIb(
        serviceRequest: ServiceRequest,
        serviceProvider: ServiceProvider
    ): Single<RequestIBResponse> {

        // fromCallable defers the work until subscription, so nothing is sent unless the Single is
        // subscribed.
        return Single.fromCallable {
            requestQuoteLogic.requestQuoteForIb(serviceRequest, serviceProvider)
        }.subscribeOn(scheduler)
    }


}
