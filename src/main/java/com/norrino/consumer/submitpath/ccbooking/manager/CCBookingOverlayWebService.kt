/*
 * Describes the Retrofit endpoint that returns a pro's availability, plus a factory that builds a
 * client for it. Retrofit fills {spId} from the path argument and adds every other argument as a
 * query parameter. The method returns ProAvailability directly rather than a Call.
 */
package com.norrino.consumer.submitpath.ccbooking.manager

import android.content.Context
import com.google.gson.GsonBuilder
import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import kotlin.jvm.JvmStatic
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface CCBookingOverlayWebService {
    /**
     * The date-time arguments go out as strings the caller has already formatted. The Gson date
     * pattern set in Util affects only Date fields parsed from response bodies.
     */
    @GET("/resource/availability/{spId}")
    @Headers("Content-type: application/json")
    fun getProAvailability(@Path("spId") spId: Long,
                           @Query("taskOid") taskOid: Long,
                           @Query("timezone") timezone: String,
                           @Query("startDatetime") startDatetime: String,
                           @Query("endDatetime") endDatetime: String,
                           @Query("entityId") entityId: Long,
                           @Query("entityHash") entityHash: String,
                           @Query("viewType") viewType: String,
                           @Query("postalCode") postalCode: String): ProAvailability

    object Util {
        @JvmStatic
        fun createWebservice(context: Context): CCBookingOverlayWebService {
            val webServiceFactory = ConsumerWebserviceFactory<CCBookingOverlayWebService>()
            // Response Date fields are parsed with the pattern yyyy-MM-d'T'HH:mm:ssZ, and the
            // factory does the rest of the client setup.
            return webServiceFactory.createRetrofit2AuthWebservice(context, CCBookingOverlayWebService::class.java, 2, GsonBuilder().setDateFormat("yyyy-MM-d'T'HH:mm:ssZ").create())
        }
    }
}
