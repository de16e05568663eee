/*
 * Declares two RxJava Single endpoints: a batch public-profile lookup by service provider ids, and
 * a task review lookup for a service request. It also declares a Factory whose FactoryImpl keeps
 * the Context given at construction and builds the authenticated Retrofit2 implementation with
 * apiVersion = 1.
 */
package com.norrino.consumer.webservice.serviceprovider

import android.content.Context

import com.norrino.consumer.entity.PublicProProfile
import com.norrino.consumer.proprofile.model.TaskRatingReviewWrapper
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ServiceProviderWebserviceRetrofit2 {

    /**
     * Retrofit sends the spIds list as a repeated spIds query parameter, one per element, and the
     * whole return type is nullable.
     */
    @GET("/resource/sp-public-profile")
    fun getSpPublicProfiles(
        @Query("entityId") entityId: Long, @Query("entityHash") entityHash: String?,
        @Query("spIds") spIds: List<Long?>?
    ): Single<List<PublicProProfile?>?>?

    @GET("/resource/review/task/{taskOid}/srOid/{srOid}")
    fun getTaskReviewsForSr(
        @Path(
            "taskOid"
        ) taskOid: Long, @Path("srOid") srOid: Long,
        @Query("numToRetrieve") numToRetrieve: Int, @Query("entityId") entityId: Long, @Query(
            "entityHash"
        ) entityHash: String?
    ): Single<TaskRatingReviewWrapper>

    interface Factory {
        fun createWebservice(): ServiceProviderWebserviceRetrofit2
    }

    /**
     * The Context is captured at construction, so createWebservice takes no arguments and each
     * call goes back to ConsumerWebserviceFactory.
     */
    class FactoryImpl(private val context: Context) : Factory {
        override fun createWebservice(): ServiceProviderWebserviceRetrofit2 {
            return ConsumerWebserviceFactory<ServiceProviderWebserviceRetrofit2>().createRetrofit2AuthWebservice(
                context,
                ServiceProviderWebserviceRetrofit2::class.java,
                apiVersion = 1
            )
        }
    }
}
