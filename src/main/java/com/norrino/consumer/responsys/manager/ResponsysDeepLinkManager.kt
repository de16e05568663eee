/*
 * Wraps the blocking network lookup in an Observable that runs it on the given scheduler once
 * subscribed, and each subscription repeats the call.
 */
package com.norrino.consumer.responsys.manager

import com.norrino.consumer.responsys.model.ResponsysDeepLinkDto
import io.reactivex.Observable
import io.reactivex.Scheduler

class ResponsysDeepLinkManager(val backgroundLogic: ResponsysDeepLinkLogic, val scheduler: Scheduler) {

    fun lookupWebLink(responsysUrl: String): Observable<ResponsysDeepLinkDto> {
        return Observable.fromCallable {
            backgroundLogic.lookupWebLinkViaNetwork(responsysUrl)
        }.subscribeOn(scheduler)
    }
}
