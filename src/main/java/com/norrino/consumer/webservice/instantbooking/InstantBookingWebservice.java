/*
 * Deprecated Retrofit endpoints for instant booking. One POST asks a service provider for a quote,
 * and another POSTs a new engagement status for a booking and provider. Util builds the
 * implementation through the factory's two-argument overload, so unlike the reschedule and instant
 * connect services no custom Gson is passed in.
 */
package com.norrino.consumer.webservice.instantbooking;

import android.content.Context;

import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory;
import com.norrino.entities.instantbooking.RequestIBQuote;
import com.norrino.entities.instantbooking.RequestIBResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

@Deprecated
public interface InstantBookingWebservice {

    @POST("/resource/serviceprovider/{spId}/lead")
    RequestIBResponse requestQuoteForIb(@Path(value = "spId") long spId, @Query("entityId") long entityId, @Query(value = "entityHash") String entityHash, @Body RequestIBQuote ibLonS);

    /**
     * Both path segments are filled from the long arguments; srOid goes into the {srId} slot.
     */
    @POST("/resource/booking/{srId}/sp/{spId}/engagement")
    EngagementStatusResponse updateEngagementStatus(@Path("srId") long srOid, @Path("spId") long spId, @Query("entityId") long entityId, @Query("entityHash") String entityHash, @Body EngagementStatusBody body);

    public static class Util {

        public static InstantBookingWebservice createWebservice(Context context) {
            return new ConsumerWebserviceFactory<InstantBookingWebservice>().createRetrofit2AuthWebservice(
                    context,
                    InstantBookingWebservice.class
            );
        }
    }
}
