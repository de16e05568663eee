/*
 * Declares one GET that loads a service request by srOid, authorized by the entity id and hash
 * query parameters, as an RxJava Single. The request is sent only when the Single is subscribed,
 * and it emits one ServiceRequest or an error. The Factory builds the client with a Gson that uses
 * the date pattern below.
 */
package com.norrino.consumer.webservice.servicerequest

import android.content.Context

import com.google.gson.GsonBuilder
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ServiceRequestWebservice {
    @GET("/resource/servicerequest/{srOid}")
     fun getServiceRequest(@Path(value = "srOid") srOid: Long,
                                  @Query(value = "entityId") entityId: Long,
                                  @Query(value = "entityHash") entityHash: String) : Single<ServiceRequest>

    object Factory {
        fun createWebservice(context: Context): ServiceRequestWebservice {
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-d'T'HH:mm:ssZ")
                .create()
            return ConsumerWebserviceFactory<ServiceRequestWebservice>().createRetrofit2AuthWebservice(
                context,
                ServiceRequestWebservice::class.java, gson = gson
            )
        }
    }
}
