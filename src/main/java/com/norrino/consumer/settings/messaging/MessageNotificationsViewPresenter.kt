/*
 * Declares the presenter actions a messaging-notifications screen calls: reloading contact methods
 * and turning each channel on or off.
 */
package com.norrino.consumer.settings.messaging

import com.norrino.consumer.mvp.ViewPresenter

interface MessageNotificationsViewPresenter : ViewPresenter {
    fun loadContactMethodInformation()

    fun setEmailEnabled(enabled: Boolean)

    fun setSmsEnabled(enabled: Boolean)

    fun setPushEnabled(enabled: Boolean)
}
