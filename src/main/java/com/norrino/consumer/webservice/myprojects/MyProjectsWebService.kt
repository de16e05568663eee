/*
 * Declares the Retrofit calls behind the consumer's project screens. They are keyed by the
 * consumer id in the path and, for a single project, by srOid or an external id. The list and
 * detail endpoints come in several return forms (Single, suspend, Flow) that share URLs.
 */
package com.norrino.consumer.webservice.myprojects

import com.norrino.consumer.myprojects.repository.EligibilityResponse
import com.norrino.consumer.webservice.myprojects.model.MyHaProjectDto
import com.norrino.consumer.webservice.myprojects.model.MyProjectListDTO
import com.norrino.consumer.webservice.myprojects.model.MyProjectsSetStatusRequest
import com.norrino.consumer.webservice.myprojects.model.MyProjectsStatusFilter
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The consumer's projects: the paged lists, one project's details, and closing a project. */
interface MyProjectsWebService {

    /**
     * Offset paging: with limit 20, offset 0 asks for items 1 to 20 and offset 40 for items 41 to
     * 60.
     */
    @GET("/resource/consandroid/myha/{consumerId}/projects/v3")
    fun getProjectsV3(
        @Path("consumerId") entityId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("status") status: MyProjectsStatusFilter,
    ): Single<MyProjectListDTO>

    /**
     * Same URL as getProjectsV3, but a null status leaves the filter out, and fetchPros is added.
     */
    @GET("/resource/consandroid/myha/{consumerId}/projects/v3")
    fun getProjectsV3Flow(
        @Path("consumerId") entityId: Long,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("status") status: MyProjectsStatusFilter?,
        @Query("fetchPros") fetchPros: Boolean,
    ): Flow<MyProjectListDTO>

    @GET("/resource/consandroid/myha/{consumerId}/projects/{srOid}")
    suspend fun getProjectDetails(
        @Path("consumerId") entityId: Long,
        @Path("srOid") srOid: Long,
        @Query("appointmentExternalId") appointmentExternalId: String?,
    ): MyHaProjectDto

    /**
     * Retrofit throws IllegalArgumentException for a null path value, so a null externalId fails
     * before any request is sent.
     */
    @GET("/resource/consandroid/myha/{consumerId}/projects/external/{externalId}")
    suspend fun getProjectDetailsFromExternalId(
        @Path("consumerId") entityId: Long,
        @Path("externalId") externalId: String?,
        @Query("showPastProjects") showPastProjects: Boolean,
    ): MyHaProjectDto

    /**
     * Flow form of the external-id lookup, with an optional appointmentExternalId that is omitted
     * when null.
     */
    @GET("/resource/consandroid/myha/{consumerId}/projects/external/{externalId}")
    fun getProjectDetailsFromExternalIdAsFlow(
        @Path("consumerId") entityId: Long,
        @Path("externalId") externalId: String,
        @Query("showPastProjects") showPastProjects: Boolean,
        @Query("appointmentExternalId") appointmentExternalId: String?,
    ): Flow<MyHaProjectDto>

    /**
     * Keyed by srOid alone. The Completable completes on success and carries no body.
     */
    @PUT("/resource/consandroid/myha/projects/{srOid}/status")
    fun setProjectStatus(
        @Path("srOid") srOid: Long,
        @Body request: MyProjectsSetStatusRequest,
    ): Completable

    /**
     * Asks, for one consumer and one pro, whether the pro is eligible for this consumer.
     */
    @GET("/resource/consandroid/myha/{consumerId}/pros/{spId}/eligibility")
    suspend fun getIfProIsBlackList(
        @Path("consumerId") entityId: Long,
        @Path("spId") spId: Long,
    ): EligibilityResponse
}
