package com.obridex.androidmessaging.manager

import java.util.concurrent.atomic.AtomicInteger

import timber.log.Timber

/**
 * CountDownCallbackListener is a MMCallbackListener meant to encapsulate a use case where multiple mutually exclusive network requests must finish
 * before flow of execution is allowed to progress. It is constructed with a counter equal to the number of network operations the caller of this
 * wishes to wait upon, the callback to signal completion, and the countdown method, which each of the individual network operations are expected
 * to call upon their success or failure callbacks. Once the countdown reaches zero this listener will signal a success state to the caller. This
 * listener offers no mechanism for signaling failure.
 */
class CountDownCallbackListener(val startingCount: Int, callbackListener: MMCallbackListener<in Int>)  {

    val callbackListener: MMCallbackListener<Int>
    val counter: AtomicInteger

    init {
        Timber.i("Starting Count: $startingCount")
        this.callbackListener = callbackListener as MMCallbackListener<Int>
        this.counter = AtomicInteger(startingCount)
    }

    fun countDown(): Int {
        // decrementAndGet is atomic, so exactly one caller sees zero. For example, with
        // startingCount 3 the third call fires onSuccess(3).
        val counter = counter.decrementAndGet()
        // Only an exact zero fires. Further calls go negative and never fire again, and
        // startingCount 0 never fires.
        if(counter == 0)
            onCountFinished()
        return counter
    }

    private fun onCountFinished() {
        callbackListener.onSuccess(startingCount)
    }

}
