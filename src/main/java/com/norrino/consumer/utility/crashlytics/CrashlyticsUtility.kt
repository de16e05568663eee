/*
 * Forwards log lines, exceptions and user details to Firebase Crashlytics through one lazily
 * created shared instance. Empty or null messages are dropped before they reach the SDK.
 */
package com.norrino.consumer.utility.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsUtility private constructor() : CrashlyticsLogger {
    private val crashlyticsInstance = FirebaseCrashlytics.getInstance()

    companion object {
        // lazy uses synchronized mode by default, so concurrent first calls still create a single
        // instance.
        val instance: CrashlyticsUtility by lazy { CrashlyticsUtility() }
        private const val USERNAME_CUSTOM_KEY = "username"
    }

    override fun log(message: String) {
        if (message.isEmpty()) return
        crashlyticsInstance.log(message)
    }

    override fun log(logLevel: CrashlyticsLogLevel, tag: String, message: String?) {
        if (message.isNullOrEmpty()) return
        // For example, ERROR with tag "Checkout" and message "timeout" becomes "E/Checkout:
        // timeout".
        val messageToLog = String.format("%s/%s: %s", logLevel.levelString, tag, message)
        crashlyticsInstance.log(messageToLog)
    }

    override fun logException(throwable: Throwable) {
        crashlyticsInstance.recordException(throwable)
    }

    override fun setUserName(userName: String?) {
        // A null name leaves any username key that is already set unchanged.
        userName?.let{
            crashlyticsInstance.setCustomKey(USERNAME_CUSTOM_KEY, it)
        }
    }

    override fun setUserIdentifier(identifier: String) {
        crashlyticsInstance.setUserId(identifier)
    }

}
