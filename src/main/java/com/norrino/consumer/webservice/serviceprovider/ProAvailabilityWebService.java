/*
 * Retrofit interface with one GET call for a provider's availability. The provider id fills the
 * {spId} path segment, and the remaining arguments go out as query parameters. The response body
 * is converted to ProAvailability.
 */
package com.norrino.consumer.webservice.serviceprovider;

import com.norrino.consumer.entity.ProAvailability;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProAvailabilityWebService {

    /**
     * Retrofit leaves out a String query parameter whose value is null, while the long parameters
     * are always sent.
     */
    @GET("/resource/availability/{spId}")
    public ProAvailability getAvailability(@Path("spId") long providerId,
                                           @Query("taskOid") long taskOid,
                                           @Query("timezone") String timeZone,
                                           @Query("startDatetime") String startDatetime,
                                           @Query("endDatetime") String endDatetime,
                                           @Query("entityId") long consumerId,
                                           @Query("entityHash") String entityHash,
                                           @Query("viewType") String viewType,
                                           @Query("postalCode") String postalCode);
}
