/*
 * Closes a channel on the server, then marks its local row disabled and user-closed through the
 * given ChannelDAO.
 */
package com.obridex.androidmessaging.manager

import android.content.Context

import com.obridex.androidmessaging.database.ChannelDAO
import com.obridex.androidmessaging.webservice.CloseMessagingChannelWebservice
import com.norrino.webservice.NetworkCall

open class CloseChannelLogic(private val context: Context,
                             private val channelDAO : ChannelDAO = ChannelDAO(context)) {

    fun deleteChannelBySid(channelSid: String, entityId: Long, entityHash: String) : Boolean {
        val webService = CloseMessagingChannelWebservice.Util.createWebService(context)
        NetworkCall.Util.performNetworkCall {
            webService.deleteChannelBySid(channelSid, entityId, entityHash)
            // The local update runs only after the web call returns, and only when a row with this
            // sid exists.
            channelDAO.get(channelSid)?.copy(enabled = false,
                    userClosed = true)?.let {
                channelDAO.save(it)
            }
        }
        // True is returned whenever performNetworkCall returns without throwing.
        return true
    }

}
