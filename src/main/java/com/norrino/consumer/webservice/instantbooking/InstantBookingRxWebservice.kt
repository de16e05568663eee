/*
 * Holds one Rx Retrofit call that reports a consumer's engagement with a pro on a service request,
 * and a factory that builds the authenticated client for it.
 */
package com.norrino.consumer.webservice.instantbooking

import android.content.Context
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Instant booking calls in Rx form. */
interface InstantBookingRxWebservice {

    @POST("/resource/booking/{srId}/sp/{spId}/engagement")
    fun updateEngagementStatus(
        @Path("srId") srOid: Long,
        @Path("spId") spId: Long,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String,
        @Body body: EngagementStatusBody,
    ): Single<EngagementStatusResponse>

    /**
     * Each call constructs a fresh ConsumerWebserviceFactory before building the authenticated
     * service.
     */
    object Factory {
        fun createWebservice(context: Context) = ConsumerWebserviceFactory<InstantBookingRxWebservice>().createRetrofit2AuthWebservice(
            context,
            InstantBookingRxWebservice::class.java,
        )
    }
}
