/*
 * Sends the tapped smart reply as a canned message through the presenter. After 250 ms it clears
 * all smart replies through SmartReplyClearRunnable. When presenter is null, nothing is sent, but
 * the replies are still cleared.
 */
package com.obridex.androidmessaging.view

import android.os.Handler
import android.view.View
import com.obridex.androidmessaging.model.SmartReplyMessage
import java.util.Date

internal class SmartReplyClickListener(val chatView: MessagingChatView, private val smartReply: SmartReplyMessage) : View.OnClickListener {

    override fun onClick(view: View?) {
        chatView.presenter?.sendCannedMessage(smartReply, Date(), chatView.activity)
        Handler().postDelayed(SmartReplyClearRunnable(this), 250L)
    }
}
