/*
 * Wraps MutableLiveData so each value set reaches at most one observer callback. setValue raises a
 * pending flag, and each wrapping observer clears it atomically before forwarding, so a value is
 * not redelivered to a later or re-attached observer.
 */
package com.norrino.consumer.utility

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val mPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Timber.tag(TAG).w("Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(owner) { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    override fun setValue(t: T?) {
        mPending.set(true)
        super.setValue(t)
    }

    fun call() {
        // This goes through the setValue override, so the observer receives null as a bare signal.
        value = null
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
