package com.norrino.consumer.webservice.createappointment;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory;
import com.norrino.entities.appointment.Appointment;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Interface for service/lead.
 */
@Deprecated
public interface CreateAppointmentWebService {

  /**
   * Creates a new service appointment.
   * @param spId The service provider ID.
   * @param entityId The consumer ID.
   * @param entityHash This consumer's hash.
   * @param srOid The service request id.
   * @param activityTypeId The activity type.
   * @param request The request.
   * @return The response.
   */
  @POST("/resource/serviceprovider/{serviceProviderId}/lead")
  Appointment createAppointment(@Path("serviceProviderId") long spId,
                                @Query("entityId") long entityId,
                                @Query("entityHash") String entityHash,
                                @Query("srOid") Long srOid,
                                @Query("activityTypeId") Integer activityTypeId,
                                @Body CreateAppointmentRequest request);


  /**
   * srOid and activityTypeId are boxed, so either may be null, and Retrofit then leaves it out of
   * the query. The helper builds a Gson with the same date pattern as the category service.
   */
  class Util {

    /**
     * Utility for creating a web service.
     * @param context Any valid context.
     * @return The webservice to create appointments.
     */
    public static CreateAppointmentWebService createWebService(Context context) {
      Gson gson = new GsonBuilder()
          .setDateFormat("yyyy-MM-d'T'HH:mm:ssZ")
          .create();
      return new ConsumerWebserviceFactory<CreateAppointmentWebService>()
          .createRetrofit2AuthWebservice(context, CreateAppointmentWebService.class, 1, gson);
    }
  }
}
