/*
 * Exposes the bronze check as a lazy Single that runs the blocking BestMatchLogic call on the
 * injected scheduler when subscribed.
 */
package com.norrino.consumer.submitpath.manager

import io.reactivex.Scheduler
import io.reactivex.Single

open class BestMatchManager(
    private val bestMatchLogic: BestMatchLogic,
    private val scheduler: Scheduler
) {
    open fun srWillGoBronze(taskOid: Long, zip: String): Single<Boolean> {
        return Single.fromCallable { bestMatchLogic.srWillGoBronze(taskOid, zip) }
            .subscribeOn(scheduler)
    }
}
