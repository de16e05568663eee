/*
 * Declares the Retrofit endpoints for rescheduling an appointment. A GET fetches suggested
 * availability for one appointment, and a PUT sends the updated appointment; both pass the entity
 * id and hash as query parameters. The nested Util builds an authenticated implementation through
 * ConsumerWebserviceFactory, handing it a Gson with a fixed date pattern that converts request
 * bodies and responses.
 */
package com.norrino.consumer.webservice.ibreschedule;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.norrino.consumer.webservice.ibreschedule.request.UpdateAppointmentRequest;
import com.norrino.consumer.webservice.ibreschedule.response.SuggestedAvailabilityResponse;
import com.norrino.consumer.webservice.ibreschedule.response.UpdateAppointmentResponse;
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IbRescheduleWebservice {

    /**
     * The {appointmentId} path segment is filled from appntOid. The query key is spelled entityID
     * here but entityId on the PUT below, so the two are distinct keys in the URL.
     */
    @GET("/resource/consandroid/availability/suggested/{appointmentId}")
    @Headers("Content-Type: application/json")
    SuggestedAvailabilityResponse getSuggestedAvailability(@Path("appointmentId") long appntOid, @Query("entityID") long entityId, @Query("entityHash")String entityHash);

    @PUT("/resource/consandroid/appointmentManagement/update")
    UpdateAppointmentResponse updateAppointment(@Query("entityId")long entityId, @Query("entityHash")String entityHash, @Body UpdateAppointmentRequest rescheduleData);

    public static class Util {

        public static IbRescheduleWebservice createWebservice(Context context) {
            return new ConsumerWebserviceFactory<IbRescheduleWebservice>().createRetrofit2AuthWebservice(
                    context,
                    IbRescheduleWebservice.class,
                    1,
                    new GsonBuilder().setDateFormat("yyyy-MM-d'T'HH:mm:ssZ").create()
            );
        }
    }
}
