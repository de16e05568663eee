/*
 * Declares the Retrofit calls of the combined-match resource, mostly keyed by a service request
 * oid. Several endpoints appear twice, once returning an Rx Single and once as a suspend function,
 * so Rx and coroutine callers hit the same URL and get the same body type. Suspend calls throw
 * Retrofit's HttpException on a non-2xx answer, while the Single forms emit it as an error.
 */
package com.norrino.consumer.webservice.combinedmatch

import com.norrino.consumer.webservice.combinedmatch.model.CombinedMatchProResponse
import com.norrino.consumer.webservice.combinedmatch.model.CreateCMEventLogRequest
import com.norrino.consumer.webservice.combinedmatch.model.CreateLeadRequest
import com.norrino.consumer.webservice.combinedmatch.model.CreateLeadResponse
import com.norrino.consumer.webservice.combinedmatch.model.GetCombinedMatchDecisionsResponse
import com.norrino.consumer.webservice.combinedmatch.model.MyProjectsResultsResponse
import com.norrino.consumer.webservice.combinedmatch.model.OppLeadStatusDto
import com.norrino.consumer.webservice.combinedmatch.model.SendConsentDataBody
import com.norrino.consumer.webservice.combinedmatch.model.TaskAggregateRatingDto
import com.norrino.consumer.webservice.combinedmatch.model.UpdateCombinedMatchDecisionsRequest
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Combined match: the pros a service request gets across matching experiences, the decisions
 * taken on them, and the leads the consumer creates with them.
 */
interface CombinedMatchWebservice {

    /**
     * Retrofit repeats matchExperienceTypeIds once per element, so listOf(1, 3) sends
     * matchExperienceTypeIds=1&matchExperienceTypeIds=3, and an empty list sends none. Booleans go
     * as true or false.
     */
    @GET("/resource/combined-match/sr/{srOid}/pros")
    fun getPros(
        @Path("srOid") srOid: Long,
        @Query("matchExperienceTypeIds") matchExperienceTypeIds: List<Int>,
        @Query("isTestUser") isTestUser: Boolean,
        @Query("floorSample") floorSample: Boolean,
        @Query("strictFloor") strictFloor: Boolean,
    ): Single<CombinedMatchProResponse>

    /**
     * Same request and query parameters as getPros, for coroutine callers.
     */
    @GET("/resource/combined-match/sr/{srOid}/pros")
    suspend fun getProsV2(
        @Path("srOid") srOid: Long,
        @Query("matchExperienceTypeIds") matchExperienceTypeIds: List<Int>,
        @Query("isTestUser") isTestUser: Boolean,
        @Query("floorSample") floorSample: Boolean,
        @Query("strictFloor") strictFloor: Boolean,
    ): CombinedMatchProResponse

    /**
     * Same query parameters on the /basic sub-path, answered with the same response type.
     */
    @GET("/resource/combined-match/sr/{srOid}/pros/basic")
    suspend fun getProsBasic(
        @Path("srOid") srOid: Long,
        @Query("matchExperienceTypeIds") matchExperienceTypeIds: List<Int>,
        @Query("isTestUser") isTestUser: Boolean,
        @Query("floorSample") floorSample: Boolean,
        @Query("strictFloor") strictFloor: Boolean,
    ): CombinedMatchProResponse

    /**
     * The oid appears both in the path and as the body's srOid field.
     */
    @PUT("/resource/combined-match/sr/{srOid}/decisions")
    fun updateDecisionsForSR(
        @Path("srOid") srOid: Long,
        @Body request: UpdateCombinedMatchDecisionsRequest,
    ): Single<Unit>

    @GET("/resource/combined-match/sr/{srOid}/decisions")
    fun getDecisionsForSR(@Path("srOid") srOid: Long): Single<GetCombinedMatchDecisionsResponse>

    @GET("/resource/combined-match/sr/{srOid}/decisions")
    suspend fun getDecisionsForSRV2(@Path("srOid") srOid: Long): GetCombinedMatchDecisionsResponse

    /** How many more pros may still accept the service request. */
    @GET("/resource/combined-match/sr/{srOid}/cc-accept-goal")
    fun getCCAcceptGoalForSR(@Path("srOid") srOid: Long): Single<Int>

    /**
     * Creates one lead. createMultipleLeads instead posts a list and also identifies the consumer
     * by the entityId and entityHash query parameters.
     */
    @POST("/resource/combined-match/lead")
    fun createLead(@Body request: CreateLeadRequest): Single<CreateLeadResponse>

    @POST("/resource/combined-match/leads")
    fun createMultipleLeads(
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String,
        @Body requests: List<CreateLeadRequest>,
    ): Single<List<CreateLeadResponse>>

    /**
     * The test-user flag goes as a query parameter, as in getPros.
     */
    @GET("/resource/combined-match/sr/{srOid}/project")
    fun getProject(
        @Path("srOid") srOid: Long,
        @Query("isTestUser") isTestUser: Boolean,
    ): Single<MyProjectsResultsResponse>

    /**
     * Answers with one status entry per opportunity-lead pro on the request.
     */
    @GET("/resource/combined-match/sr/{srOid}/opp-lead-statuses")
    fun getOppLeadStatuses(@Path("srOid") srOid: Long): Single<List<OppLeadStatusDto>>

    /**
     * The Rx and suspend forms post the same event-log body. The suspend one returns nothing and
     * throws on failure.
     */
    @POST("/resource/combined-match/sr/{srOid}/event-log")
    fun combinedMatchEventLog(
        @Path("srOid") srOid: Long,
        @Body request: CreateCMEventLogRequest,
    ): Single<Unit>

    @POST("/resource/combined-match/sr/{srOid}/event-log")
    suspend fun combinedMatchEventLogSuspend(
        @Path("srOid") srOid: Long,
        @Body request: CreateCMEventLogRequest,
    )

    @GET("/resource/combined-match/task/{taskId}/aggregate-rating")
    fun getAggregateRatingForTask(@Path("taskId") taskId: Long): Single<TaskAggregateRatingDto>

    /**
     * The nullable return type lets a null body come back as null instead of failing.
     */
    @GET("/resource/combined-match/task/{taskId}/aggregate-rating")
    suspend fun getAggregateRatingForTaskV2(@Path("taskId") taskId: Long): TaskAggregateRatingDto?

    @POST("/resource/combined-match/consent")
    suspend fun sendConsentData(@Body body: SendConsentDataBody): Response<ResponseBody>
}
