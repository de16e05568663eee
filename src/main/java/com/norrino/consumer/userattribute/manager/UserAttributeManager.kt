package com.norrino.consumer.userattribute.manager

import io.reactivex.Observable
import io.reactivex.Scheduler
import timber.log.Timber

/**
 * Records user attributes on the server in the background; a failed call is logged and dropped.
 */
class UserAttributeManager(private val logic: UserAttributeLogic, private val scheduler: Scheduler) {

    /**
     * Records that the signed-in user has installed the app.
     */
    fun setUserAttributeForAppInstall() {
        Observable.fromCallable { logic.setUserAttribute() }
            .subscribeOn(scheduler)
            .subscribe({ }, { Timber.e(it) })
    }
}
