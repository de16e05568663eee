/*
 * Declares two suspend Retrofit calls. The first fetches a pro's open times for a task and date
 * window; the second posts the chosen appointments to create leads. Both throw Retrofit's
 * HttpException on a non-2xx answer.
 */
package com.norrino.consumer.webservice.instantbooking

import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.submitpath.ccbooking.model.CCAppointmentDTO
import com.norrino.consumer.submitpath.manager.LeadCreationObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** Instant booking calls as suspend functions: a pro's availability, and booking with the pro. */
interface InstantBookingFlowWebservice {

    /**
     * Retrofit leaves out postalCode when it is null. The other queries are always sent, with the
     * times and zone passed as prebuilt strings.
     */
    @GET("/resource/availability/{spId}")
    suspend fun getProAvailability(
        @Path("spId") spid: Long,
        @Query("taskOid") taskOid: Long,
        @Query("timezone") timeZone: String,
        @Query("startDatetime") startDateTime: String,
        @Query("endDatetime") endDateTime: String,
        @Query("entityId") consumerEntityId: Long,
        @Query("entityHash") consumerEntityToken: String,
        @Query("viewType") viewType: String,
        @Query("postalCode") consumerZipCode: String?,
    ): ProAvailability

    /**
     * Posts a list so that one call can create leads with several pros.
     */
    @POST("/resource/consandroid/leadmanagement/createLeadsWithMultiSps")
    suspend fun optIn(
        @Query("entityId") consumerEntityId: Long,
        @Query("entityHash") consumerEntityToken: String,
        @Body appointmentDTO: List<CCAppointmentDTO>,
    ): List<LeadCreationObject>
}
