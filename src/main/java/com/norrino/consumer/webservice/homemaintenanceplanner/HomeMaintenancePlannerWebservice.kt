/*
 * Declares coroutine Retrofit endpoints for a home maintenance checklist: fetching items,
 * recording a user action on one item, and loading a job's details. Every call identifies the
 * entity by the entityId and entityHash query parameters. The two POST calls also send the entity
 * id again in a ValidatedEntityDto body. Checklist items carry a jobId, which is the kind of value
 * the details call takes in its path.
 */
package com.norrino.consumer.webservice.homemaintenanceplanner

import android.content.Context
import com.norrino.consumer.webservice.homemaintenanceplanner.model.HomeMaintenancePlannerCheckListItemDto
import com.norrino.consumer.webservice.homemaintenanceplanner.model.HomeMaintenancePlannerCheckListItemUserActionResponseDto
import com.norrino.consumer.webservice.homemaintenanceplanner.model.HomeMaintenancePlannerJobDetailsResponseDto
import com.norrino.consumer.webservice.homemaintenanceplanner.model.ValidatedEntityDto
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import kotlin.jvm.JvmStatic
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HomeMaintenancePlannerWebservice


{
    // A POST that returns the item list. All three query values and the body are required.
    @POST("/resource/v1/consumer-program/home-guidance/checklist")
    suspend fun getHomeMaintenanceCheckList(
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String,
        @Query("numberOfMonths") numberOfMonths: Int,
        @Body validatedEntityDto: ValidatedEntityDto
    ): List<HomeMaintenancePlannerCheckListItemDto>

    // status is a free string. The response echoes entityId, status and checklistItemId.
    @POST("/resource/v1/consumer-program/home-guidance/checklistItemUserAction")
    suspend fun getHomeMaintenanceCheckListItemUserAction(
        @Query("checklistItemId") checklistItemId: String,
        @Query("status") status: String,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String,
        @Body validatedEntityDto: ValidatedEntityDto
    ): HomeMaintenancePlannerCheckListItemUserActionResponseDto


    @GET("/resource/v1/consumer-program/home-guidance/job/{jobId}")
    suspend fun getHomeMaintenanceJobDetails(
        @Path("jobId") jobId: String,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String
    ): HomeMaintenancePlannerJobDetailsResponseDto

    object Factory {
        @JvmStatic
        fun createWebservice(
            context: Context,
        ): HomeMaintenancePlannerWebservice
        {
            return ConsumerWebserviceFactory<HomeMaintenancePlannerWebservice>().createRetrofit2AuthWebservice(context,
                HomeMaintenancePlannerWebservice::class.java)
        }
    }
}
