/*
 * Declares a Retrofit GET call asking the server whether a pro, identified by spId, entityId and
 * entityHash, is eligible for messaging. The nested Factory builds the implementation through
 * WebserviceFactory.
 */
package com.obridex.androidmessaging.webservice

import android.content.Context
import com.norrino.library.webservice.WebserviceFactory
import retrofit.http.GET
import retrofit.http.Query

interface ProEligibilityWebService {

    /**
     * check if a pro is eligible for messaging
     */
    @GET(value = "/resource/androidmessaging/conversation-handler/user/for-pro")
    fun getProsEligibilty(@Query("spId") spId: Long,
                          @Query("entityId") entityId: Long,
                          @Query("entityHash") entityHash: String): MessagingEligibilityResponseDTO

    class Factory {
        /**
         * The call returns the DTO directly rather than a wrapper, so it runs synchronously on the
         * calling thread.
         */
        fun createWebService(context: Context): ProEligibilityWebService =
                WebserviceFactory<ProEligibilityWebService>().createWebservice(context,
                        ProEligibilityWebService::class.java,
                        1)
    }
}
