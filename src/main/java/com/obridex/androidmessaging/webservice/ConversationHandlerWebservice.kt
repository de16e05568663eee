/*
 * Describes three blocking Retrofit calls to the conversation handler: fetching the channel for an
 * spId and a user id, fetching an EligibilityMap for a list of spIds, and fetching a ChatToken.
 * Every call carries entityId and entityHash. Factory builds the client with a Gson converter that
 * has its own date pattern.
 */
package com.obridex.androidmessaging.webservice

import android.content.Context
import com.google.gson.GsonBuilder
import com.obridex.androidmessaging.model.ChatToken
import com.obridex.androidmessaging.model.EligibilityMap
import com.obridex.androidmessaging.model.WebserviceChannelDto
import com.norrino.library.webservice.WebserviceFactory
import retrofit.converter.GsonConverter
import retrofit.http.GET
import retrofit.http.Path
import retrofit.http.Query

interface ConversationHandlerWebservice {

    @GET("/resource/androidmessaging/conversation-handler/channel/for-users")
    fun getChannelForUsers(@Query("entityId") entityId: Long, @Query("entityHash") entityHash: String?,
                           @Query("spId") spId: Long, @Query("userId") consumerId: Long): WebserviceChannelDto

    /**
     * Here the consumer id goes into the path, unlike getChannelForUsers, which sends it as the
     * userId query parameter.
     */
    @GET("/resource/consandroid/conversation-handler/user/eligibility/{consumerId}")
    fun getBatchEligibility(@Path("consumerId") consumerId: Long,
                            @Query("spIds") ids: List<Long>,
                            @Query("entityId") entityId: Long,
                            @Query("entityHash") entityHash: String): EligibilityMap

    @GET("/resource/consandroid/programmable-chat-management/twilio/token")
    fun getUserChatToken(@Query("clientId") clientId: Long,
                         @Query("entityId") entityId: Long,
                         @Query("entityHash") entityHash: String): ChatToken

    class Factory {
        fun createWebService(context: Context): ConversationHandlerWebservice {
            // Gson applies this pattern to Date fields when decoding responses. The trailing Z
            // expects an RFC 822 offset such as +0000, so other time zone forms fail to parse.
            val gson = GsonBuilder()
                    .setDateFormat("yyyy-MM-d'T'HH:mm:ssZ").create()
            val converter = GsonConverter(gson)
            // Passing the converter makes every response of this service decode with the Gson
            // built above, at service version 1.
            val service = WebserviceFactory<Any>()
                    .createWebservice(context, ConversationHandlerWebservice::class.java, 1, converter)
            return service as ConversationHandlerWebservice
        }
    }
}
