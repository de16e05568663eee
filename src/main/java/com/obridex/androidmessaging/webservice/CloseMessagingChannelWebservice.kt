/*
 * Declares the Retrofit endpoint that closes a messaging channel by its sid with an HTTP DELETE,
 * and builds its client through WebserviceFactory at service version 1.
 */
package com.obridex.androidmessaging.webservice

import android.content.Context
import com.norrino.library.webservice.WebserviceFactory
import retrofit.client.Response
import retrofit.http.DELETE
import retrofit.http.Path
import retrofit.http.Query

interface CloseMessagingChannelWebservice {
    /**
     * The sid fills the path segment, while entityId and entityHash go in the query string. The
     * call blocks until the Response arrives.
     */
    @DELETE("/resource/androidmessaging/conversation-handler/channel/close/{channelSid}")
    fun deleteChannelBySid(@Path("channelSid") channelSid: String?, @Query("entityId") entityId: Long,
                           @Query("entityHash") entityHash: String?): Response

    object Util {
        private val SERVICE_VERSION =  1

        @JvmStatic fun createWebService(context: Context): CloseMessagingChannelWebservice {
            return WebserviceFactory<Any>().createWebservice(context, CloseMessagingChannelWebservice::class.java,
                    SERVICE_VERSION) as CloseMessagingChannelWebservice
        }
    }
}
