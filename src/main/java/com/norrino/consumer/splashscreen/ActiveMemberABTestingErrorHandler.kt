package com.norrino.consumer.splashscreen

/**
 * Active Member A/B testing error callback
 */
object ActiveMemberABTestingErrorHandler : (Throwable) -> Unit {
    /**
     * The error is only printed; it is not rethrown or passed on to callers.
     */
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
