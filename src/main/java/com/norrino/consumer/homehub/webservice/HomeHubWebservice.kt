package com.norrino.consumer.homehub.webservice

import android.content.Context

import com.norrino.consumer.homehub.model.MyHomePropertyValue
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Interface defining the home hub webservice APIs
 */
interface HomeHubWebservice {

    /**
     * Fetch user my home data
     *
     * @param consumerId ID of the current logged in user
     */
    @GET("/resource/consandroid/homehub/{consumerId}/zestimates/{addressId}")
    @Headers("Content-type: application/json")
    fun fetchMyHomeData(
        @Path("consumerId") consumerId: Long,
        @Path("addressId") addressId: Long,
        @Query("entityHash") entityHash: String?,
        @Query("entityId") entityId: Long,
    ): MyHomePropertyValue

    /**
     * Factory to create a home hub webservice.
     */
    interface Factory {
        /**
         * Create a home hub webservice
         *
         * @param context Android context for the initialization of webservice data
         */
        fun createWebservice(context: Context): HomeHubWebservice
    }

    /**
     * Implementation of a factory of home hub webservice
     */
    class FactoryImpl: Factory {
        /**
         * @see HomeHubWebservice.Factory.createWebservice
         */
        override fun createWebservice(context: Context): HomeHubWebservice {
            // A new factory is built on every call and nothing is cached here, so each call
            // returns its own webservice instance.
            val consumerWebserviceFactory = ConsumerWebserviceFactory<HomeHubWebservice>()
            // The Retrofit proxy is generated from this interface, so the path names, query names
            // and header above form the request; a null entityHash makes Retrofit leave that query
            // parameter out.
            return consumerWebserviceFactory.createRetrofit2AuthWebservice(
                context = context,
                type = HomeHubWebservice::class.java
            )
        }
    }
}
