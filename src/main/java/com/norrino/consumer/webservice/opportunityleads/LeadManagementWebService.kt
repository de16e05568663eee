/*
 * Declares two Retrofit POST calls for creating leads, plus a helper that builds an authenticated
 * instance of the interface. Both calls send the entity id and hash as query parameters and a JSON
 * body. optIn returns the decoded list of created leads directly rather than a Single, while
 * createLeadWithBooking hands back the raw response body for the caller to read.
 */
package com.norrino.consumer.webservice.opportunityleads

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.norrino.consumer.entity.CCLeadBookingDTO
import com.norrino.consumer.submitpath.ccbooking.model.CCAppointmentDTO
import com.norrino.consumer.submitpath.manager.LeadCreationObject
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import kotlin.jvm.JvmStatic
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface LeadManagementWebService {

    @POST("/resource/consandroid/leadmanagement/createLeadsWithMultiSps")
    fun optIn(@Query("entityId") entityId: Long,
              @Query("entityHash") entityHash: String,
              @Body bodyJson: List<CCAppointmentDTO>): List<LeadCreationObject>

    @POST("/resource/consandroid/leadmanagement/promptbooking/create")
    fun createLeadWithBooking(@Query("entityId") entityId: Long,
                              @Query("entityHash") entityHash: String,
                              @Body ccLeadBookingDTO: CCLeadBookingDTO) : ResponseBody

    object Util {
        /**
         * Passes the Gson built below, so dates in request bodies and responses use its pattern
         * instead of the factory's default handling.
         */
        @JvmStatic fun createWebservice(context : Context) : LeadManagementWebService = ConsumerWebserviceFactory<LeadManagementWebService>().createRetrofit2AuthWebservice(
            context,
            LeadManagementWebService::class.java,
            1,
            gson = createGson(),
        )

        private fun createGson(): Gson {
            val gsonBuilder = GsonBuilder()
            // The single "d" means day 5 is written as "5", not "05", and parsing accepts one or
            // two digits; "Z" writes the zone as an offset such as +0000.
            gsonBuilder.setDateFormat("yyyy-MM-d'T'HH:mm:ssZ")
            return gsonBuilder.create()
        }
    }
}
