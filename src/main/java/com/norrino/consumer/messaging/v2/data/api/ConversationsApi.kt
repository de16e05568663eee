/*
 * Declares Retrofit suspend endpoints for messaging: batch eligibility for spIds, a conversation
 * token, the conversation between one spId and a user, and the inbox pros. Every call carries
 * entityId and entityHash query parameters, and each returns a DTO that Retrofit's converter
 * parses.
 */
package com.norrino.consumer.messaging.v2.data.api

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface ConversationsApi {

    /**
     * Retrofit expands the list into one spIds parameter per element, so an empty list sends none.
     */
    @GET("/resource/consandroid/conversation-handler/user/eligibility/{consumerId}")
    suspend fun getBatchEligibility(
        @Path("consumerId") consumerId: String,
        @Query("spIds") ids: List<String>,
        @Query("entityId") entityId: String,
        @Query("entityHash") entityHash: String
    ): EligibilityMapDto

    @GET("/resource/consandroid/programmable-chat-management/twilio/token")
    @Headers("Content-type: application/json")
    suspend fun getUserConversationToken(
        @Query("clientId") clientId: String,
        @Query("entityId") entityId: String,
        @Query("entityHash") entityHash: String
    ): ConversationTokenDto

    /**
     * The Kotlin parameter consumerId is sent under the query name userId.
     */
    @GET("/resource/androidmessaging/conversation-handler/channel/v2/for-users")
    @Headers("Content-type: application/json")
    suspend fun getConversationForUsers(
        @Query("entityId") entityId: String,
        @Query("entityHash") entityHash: String,
        @Query("spId") spId: String,
        @Query("userId") consumerId: String,
    ): ConversationDto

    /**
     * spIds expands into repeated query parameters here too, and the response splits into lead and
     * book-now pros.
     */
    @GET("/resource/conversation-handler/messaging/consumer/v1/inbox")
    @Headers("Content-type: application/json")
    suspend fun getPros(
        @Query("entityId") entityId: String,
        @Query("entityHash") entityHash: String,
        @Query("spIds") spIds: List<String>
    ): ProsDto
}
