/*
 * Contract for the leave-channel screen: onDisableConfirmed performs the channel delete, and the
 * other calls log taps and page views.
 */
package com.norrino.consumer.messaging.presenter

import com.norrino.consumer.mvp.ViewPresenter

interface ConsDisableMessagingPresenter : ViewPresenter {

    fun onDisableConfirmed(entityId: Long?, entityHash: String?, otherUserId: String?, channelSid: String?)

    fun disableMessagingClick(spid: String, channgelId: String)

    fun cancelClick()

    fun logPage()

    fun logLeaveChannelAlert()

    fun closeChannelXClick()

    fun closeChannelClose()
}
