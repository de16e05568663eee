/*
 * Returns the trampoline scheduler for IO, computation and UI alike, so subscribed work runs on
 * the calling thread in queued order.
 */
package com.norrino.library.utils

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

internal class TrampolineSchedulerProvider : SchedulerProvider {
    override fun io(): Scheduler {
        return Schedulers.trampoline()
    }

    override fun computation(): Scheduler {
        return Schedulers.trampoline()
    }

    override fun ui(): Scheduler {
        return Schedulers.trampoline()
    }
}
