/*
 * Declares the endpoint that returns a consumer entity id for an email. The endpoint sits behind a
 * factory interface, whose one implementation builds it with
 * ConsumerWebserviceFactory.createRetrofit2AuthWebservice.
 */
package com.norrino.consumer.splashscreen.webservice

import android.content.Context
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface HomeWebService {
    /** The entity id of the consumer account that holds this email. */
    @GET("/resource/consandroid/consumer-account/entity-id")
    fun getConsumerEntityId(@Query("email") email: String): Single<Long>

    /**
     * An interface, so HomeRepositoryImpl can be given any factory, not only FactoryImpl.
     */
    interface Factory {
        fun createWebservice(context: Context): HomeWebService
    }

    class FactoryImpl : Factory {
        override fun createWebservice(context: Context): HomeWebService =
            ConsumerWebserviceFactory<HomeWebService>().createRetrofit2AuthWebservice(context, HomeWebService::class.java, 1)
    }
}
