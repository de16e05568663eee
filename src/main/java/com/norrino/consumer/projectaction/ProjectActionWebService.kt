/*
 * Declares the Retrofit endpoints that list and invalidate project actions, plus a factory that
 * builds the service through createRetrofit2AuthWebservice.
 */
package com.norrino.consumer.projectaction

import android.content.Context
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query

interface ProjectActionWebService {

    /**
     * Unless a caller overrides them, every request asks for size 6 with sortDir DESC.
     */
    @GET("/resource/v1/consumer-program/project-actions")
    suspend fun getProjectAction(
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String,
        @Query("userId") userId: String,
        @Query("size") size: Int = 6,
        @Query("sortDir") sortDir: String = "DESC",
    ): List<ProjectActionDTO>

    /**
     * There is no response body, so success means only that the call completed without throwing.
     */
    @PATCH("/resource/v1/consumer-program/project-actions/invalidate")
    suspend fun invalidateProjectAction(
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String,
        @Body requestBody: InvalidateProjectActionsRequestDTO,
    )

    interface Factory {
        fun createWebservice(context: Context): ProjectActionWebService
    }
    /**
     * Creates a new ConsumerWebserviceFactory, and so a new service, on every call.
     */
    class FactoryImpl : Factory{
        override fun createWebservice(context: Context): ProjectActionWebService {
            return ConsumerWebserviceFactory<ProjectActionWebService>().createRetrofit2AuthWebservice(
                context,
                ProjectActionWebService::class.java,
                1,
            )
        }

    }
}
