/*
 * Lists the callbacks a messaging-notifications screen implements so its presenter can show
 * loading state, errors and each channel's toggle.
 */
package com.norrino.consumer.settings.messaging

import com.norrino.consumer.ShowNetworkErrorView

interface MessageNotificationsView:ShowNetworkErrorView {
    fun showLoadingDialog()

    fun showLoadingError(error: Throwable)

    /**
     * tryAgainRunnable repeats the failed toggle with the same value.
     */
    fun showUpdatingError(error: Throwable, tryAgainRunnable: Runnable)

    fun hideLoadingDialog()

    fun populateEmailNotification(emailAddress: String, enabled: Boolean)

    fun populateSMSNotification(smsNumber: String, enabled: Boolean)

    fun populatePushNotification(enabled: Boolean)
}
