/*
 * Retrofit declarations for the conversation-handler eligibility, conversation lookup, inbox pros
 * and chat token endpoints. Every method is a suspend call whose response body is converted into
 * the returned DTO. Every method takes entityId and entityHash as query parameters next to its own
 * identifiers. Retrofit builds the implementation from this interface.
 */
package com.norrino.consumer.messaging.v2.data.api

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

@Deprecated("conversation-handler is deprecated. Please migrate to conversation-service.")
interface LegacyConversationsApi {
    /**
     * Retrofit fills {consumerId} from the path argument and repeats spIds once per list element,
     * so two ids give spIds=a&spIds=b.
     */
    @GET("/resource/consandroid/conversation-handler/user/eligibility/{consumerId}")
    suspend fun getBatchEligibility(
        @Path("consumerId") consumerId: String,
        @Query("spIds") ids: List<String>,
        @Query("entityId") entityId: String,
        @Query("entityHash") entityHash: String
    ): EligibilityMapDto

    /**
     * The userId query parameter carries the consumerId argument.
     */
    @Headers("Content-type: application/json")
    @GET("/resource/androidmessaging/conversation-handler/channel/v2/for-users")
    suspend fun getConversationForUsers(
        @Query("entityId") entityId: String,
        @Query("entityHash") entityHash: String,
        @Query("spId") spId: String,
        @Query("userId") consumerId: String
    ): ConversationDto

    @Headers("Content-type: application/json")
    @GET("/resource/conversation-handler/messaging/consumer/v1/inbox")
    suspend fun getPros(
        @Query("entityId") entityId: String,
        @Query("entityHash") entityHash: String,
        @Query("spIds") spIds: List<String>
    ): ProsDto

    @Headers("Content-type: application/json")
    @GET("/resource/consandroid/programmable-chat-management/twilio/token")
    suspend fun getUserConversationToken(
        @Query("clientId") clientId: String,
        @Query("entityId") entityId: String,
        @Query("entityHash") entityHash: String
    ): ConversationTokenDto
}
