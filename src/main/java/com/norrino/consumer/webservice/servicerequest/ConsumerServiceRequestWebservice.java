package com.norrino.consumer.webservice.servicerequest;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.norrino.consumer.entity.KeyValue;
import com.norrino.consumer.entity.MatchingComplete;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.entity.ServiceRequestList;
import com.norrino.consumer.entity.ServiceRequestMatches;
import com.norrino.consumer.submitpath.matchedresults.model.SrProsWrapperDTONonCC;
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

@SuppressWarnings("unused")
public interface ConsumerServiceRequestWebservice {
    /**
     * The three marketPlaceIds are fixed in the path and sent as a repeated parameter. entityHash
     * is appended after them.
     */
    @GET("/resource/consumer/{entityId}/servicerequests?marketPlaceIds=2&marketPlaceIds=3&marketPlaceIds=5")
    public ServiceRequestList getServiceRequests(@Path("entityId") long consumerId,
                                                 @Query("entityHash") String entityHash);

    /**
     * Gets service request information
     *
     * @param consumerId           consumer ID
     * @param serviceRequestId     service request ID
     * @param entityHash           entity hash
     * @return ServiceRequest object
     */
    @GET("/resource/consumer/{entityId}/servicerequests/{serviceRequestId}")
    public ServiceRequest getServiceRequest(@Path("entityId") long consumerId,
                                            @Path("serviceRequestId") long serviceRequestId,
                                            @Query("entityHash") String entityHash);


    /**
     * Gets the IB service providers matched with a given SR.
     * @param consumerId           consumer ID
     * @param serviceRequestId     service request ID
     * @param entityHash           entity hash
     * @param flag                 whether to include job leads
     * @return matches for the input SR
     */
    @GET("/resource/consumer/{entityId}/servicerequest/{serviceRequestId}/ib-matches")
    public ServiceRequestMatches getIBMatchedProsForServiceRequest(@Path("entityId") long consumerId,
                                                                   @Path("serviceRequestId") long serviceRequestId,
                                                                   @Query("entityHash") String entityHash,
                                                                   @Query("includeJobLeads") boolean flag);


    /**
     * Gets the MMR service providers matched with a given SR.
     * @param consumerId           consumer ID
     * @param serviceRequestId     service request ID
     * @param entityHash           entity hash
     * @param flag                 whether to include job leads
     * @return matches for the input SR
     */
    @GET("/resource/consumer/{entityId}/servicerequest/{serviceRequestId}/mmr")
    public ServiceRequestMatches getMMRProsForServiceRequest(@Path("entityId") long consumerId,
                                                             @Path("serviceRequestId") long serviceRequestId,
                                                             @Query("entityHash") String entityHash,
                                                             @Query("includeJobLeads") boolean flag);

    /**
     * Requests a quote from an MMR service provider.
     *
     * @see #getMMRProsForServiceRequest
     *
     * @param consumerId             consumer ID
     * @param serviceRequestId       service request ID
     * @param serviceProviderId      service provider ID
     * @param entityHash             entity hash
     * @param empty                  form field
     * @return list of key/value pairs
     */
    @FormUrlEncoded
    @PUT("/resource/consumer/{entityId}/servicerequest/{serviceRequestId}/mmr-notify/{serviceProviderId}")
    public List<KeyValue> requestQuoteForMMR(@Path("entityId") long consumerId,
                                          @Path("serviceRequestId") long serviceRequestId,
                                          @Path("serviceProviderId") long serviceProviderId,
                                          @Query("entityHash") String entityHash, @Field("empty") String empty);


    /**
     * Gets all matched pros for a service request ID.
     * @param serviceRequestId     service request ID
     * @param customerId           consumer ID
     * @param entityHash           entity hash
     * @param flag                 whether to include job leads
     * @return SrProsWrapperDTONonCC of ServiceProvider list matched with the input SR
     */
    @GET("/resource/consandroid/pros/{srOid}")
    public SrProsWrapperDTONonCC getMatchedProsForServiceRequest(@Path("srOid") Long serviceRequestId,
                                                             @Query("entityId") Long customerId,
                                                             @Query("entityHash") String entityHash,
                                                             @Query("includeJobLeads") boolean flag);

    /**
     * Check if matching is complete for the SR.
     * @param consumerId           consumer ID
     * @param serviceRequestId     service request ID
     * @param entityHash           entity hash
     * @return MatchingComplete object
     */
    @GET("/resource/consumer/{entityId}/matchingComplete/{serviceRequestId}")
    public MatchingComplete isMatchingComplete(@Path("entityId") long consumerId,
                                              @Path("serviceRequestId") long serviceRequestId,
                                              @Query("entityHash") String entityHash);

    /**
     * Utilities for using the webservice.
     */
    class Util {
        /**
         * Sets up and returns a webservice object.
         *
         * @param context application context
         * @return webservice object
         */
        public static ConsumerServiceRequestWebservice createWebservice(Context context) {
            // Response dates are parsed with this pattern. The day of month may have one or two
            // digits, and Z expects a numeric offset such as -0700.
            return new ConsumerWebserviceFactory<ConsumerServiceRequestWebservice>().createRetrofit2AuthWebservice(
                    context,
                    ConsumerServiceRequestWebservice.class,
                    1,
                    new GsonBuilder().setDateFormat("yyyy-MM-d'T'HH:mm:ssZ").create());
        }
    }
}
