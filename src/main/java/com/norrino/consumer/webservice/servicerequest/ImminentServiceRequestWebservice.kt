/*
 * Declares one suspend POST that sends an ImminentSRRequestDTO, with the entity id and hash as
 * query parameters, and returns an ImminentSRResponseDTO. Its Factory builds the client through
 * ConsumerWebserviceFactory with a Gson set to the date pattern below.
 */
package com.norrino.consumer.webservice.servicerequest

import android.content.Context

import com.google.gson.GsonBuilder
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface ImminentServiceRequestWebservice {
    @POST("/resource/v1/imminent/service-requests")
    suspend fun getServiceRequest(
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String,
        @Body imminentSRBody : ImminentSRRequestDTO
    ): ImminentSRResponseDTO

    object Factory {
        fun createWebservice(context: Context): ImminentServiceRequestWebservice {
            // The pattern follows SimpleDateFormat, so Z reads and writes a numeric zone offset
            // such as +0000.
            val gson = GsonBuilder()
                .setDateFormat("yyyy-MM-d'T'HH:mm:ssZ")
                .create()
            return ConsumerWebserviceFactory<ImminentServiceRequestWebservice>().createRetrofit2AuthWebservice(
                context,
                ImminentServiceRequestWebservice::class.java, gson = gson
            )
        }
    }
}
