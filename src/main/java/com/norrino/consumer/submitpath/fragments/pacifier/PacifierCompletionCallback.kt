package com.norrino.consumer.submitpath.fragments.pacifier

/**
 * Interface for notifying a client that the pacifier interstitial screen has completed
 * and it's time to transition.
 */
interface PacifierCompletionCallback {
    /**
     * Called when the interstitial has finished so the client can transition.
     */
    fun onPacifierCompleted()
}
