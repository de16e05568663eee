/*
 * Declares Retrofit calls that act on a service request identified by srOid, each returning an
 * RxJava Single<Unit>, so subscribers learn only whether the call succeeded or failed. Every call
 * also sends the entity id and hash as query parameters. Factory relies on the shared factory's
 * defaults, with no custom Gson.
 */
package com.norrino.consumer.webservice.opportunityleads

import android.content.Context
import com.norrino.consumer.webservice.combinedmatch.model.OlRequestQuoteRequest
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface OpportunityLeadWebservice {

    /**
     * Sends the shotgun notifications for the given service request.
     */
    @POST("/resource/opplead/shotgun-notifs/{srOid}")
    fun shotgunNotifications(@Path("srOid") srOid : Long,
                             @Query("entityId") entityId: Long,
                             @Query("entityHash") entityHash: String): Single<Unit>

    /**
     * Unlike the path above, this one has no leading slash, so Retrofit resolves it relative to
     * the base URL's path instead of replacing it.
     */
    @PUT("resource/opplead/consumer/request-a-quote/{srOid}/sp/{spId}")
    fun requestOlQuote(@Path("srOid") srOid: Long,
                       @Path("spId") spId: Long,
                       @Query("entityId") entityId: Long,
                       @Query("entityHash") entityHash: String,
                       @Body body: OlRequestQuoteRequest): Single<Unit>


    object Factory {
        fun createWebservice(context: Context) = ConsumerWebserviceFactory<OpportunityLeadWebservice>().createRetrofit2AuthWebservice(
                context,
                OpportunityLeadWebservice::class.java,
        )
    }
}
