/*
 * Contract for sending breadcrumb messages, caught exceptions and user details to crash reporting;
 * CrashlyticsUtility implements it.
 */
package com.norrino.consumer.utility.crashlytics

interface CrashlyticsLogger {
    fun log(message: String)
    fun log(logLevel: CrashlyticsLogLevel, tag: String, message: String?)
    fun logException(throwable: Throwable)
    fun setUserName(userName: String?)
    fun setUserIdentifier(identifier: String)
}
