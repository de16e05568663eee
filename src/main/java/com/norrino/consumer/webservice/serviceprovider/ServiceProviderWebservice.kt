/*
 * Declares Retrofit GET endpoints for a service provider's services, reviews, public profile,
 * match results and corporate info, and for external profile and review data. Util builds
 * implementations through ConsumerWebserviceFactory with a shared Gson. That Gson's Date adapter
 * tries several patterns in turn and fails with a JsonParseException that lists them when none
 * match. The two builders differ only in whether apiVersion = 1 is passed.
 */
package com.norrino.consumer.webservice.serviceprovider

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.norrino.consumer.entity.ExternalProProfile
import com.norrino.consumer.entity.NHFReviewsList
import com.norrino.consumer.entity.PublicProProfile
import com.norrino.consumer.entity.ServiceProviderReviewList
import com.norrino.consumer.entity.ServiceProviderServiceOffered
import com.norrino.consumer.proprofile.manager.CorporateResponseDTO
import com.norrino.consumer.proprofile.model.IBResult
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory

import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmStatic

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ServiceProviderWebservice {
    /**
     * The return type is nullable, so callers have to check for null.
     */
    @GET("/resource/serviceprovider/{serviceProviderId}/services")
    fun getServicesOffered(
        @Path("serviceProviderId") serviceProviderId: Long
    ): List<ServiceProviderServiceOffered>?

    @GET("/resource/review/sp/{serviceProviderId}")
    fun getReviewsForSp(
        @Path("serviceProviderId") serviceProviderId: Long
    ): ServiceProviderReviewList

    /**
     * The type and status segments are fixed in the path, and zip may be null, in which case
     * Retrofit leaves that query parameter out of the URL.
     */
    @GET("/resource/review/spId/{serviceProviderId}/type/1/status/2")
    fun getNBFReviewsForSp(
        @Path("serviceProviderId") serviceProviderId: Long,
        @Query("zip") zip: String?,
        @Query("sort") sort: Int,
        @Query("page-size") size: Int
    ): NHFReviewsList

    /**
     * entityId and entityHash are query parameters, and a null entityHash is left out of the URL.
     */
    @GET("/resource/sp-public-profile/{serviceProviderId}")
    fun getPublicProProfile(
        @Path(
            "serviceProviderId"
        ) serviceProviderId: Long, @Query("entityId") entityId: Long, @Query("entityHash") entityHash: String?
    ): PublicProProfile

    /**
     * The consumer id and the service request oid both fill path segments, so neither one can be
     * omitted.
     */
    @GET("/resource/consumer/{userId}/servicerequest/{srOid}/ib-matches")
    fun getIBResult(
        @Path("userId") id: Long,
        @Path("srOid") srOid: Long,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String?
    ): IBResult

    /**
     * Declares a nullable corporate response, so callers have to handle null.
     */
    @GET("/resource/consandroid/affiliate/sp/{serviceProviderId}/account/corporate")
    fun getCorporateInfo(
        @Path("serviceProviderId") serviceProviderId: Long,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String?
    ): CorporateResponseDTO?

    @GET("/resource/external/angi/profile/{externalId}")
    suspend fun getAngieProfileInfoV2(
        @Path("externalId") alSpId: Long,
        @Query("zipCode") zipCode: String?,
        @Query("taskOid") taskOid: Long,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String?
    ): ExternalProProfile.ExternalProPublicProfileDto

    /**
     * Non-suspend counterpart of getAngieProfileInfoV2, with the same path and parameters, where
     * the externalId placeholder is filled from alSpId.
     */
    @GET("/resource/external/angi/profile/{externalId}")
    fun getAngieProfileInfo(
        @Path("externalId") alSpId: Long,
        @Query("zipCode") zipCode: String?,
        @Query("taskOid") taskOid: Long,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String?
    ): ExternalProProfile.ExternalProPublicProfileDto

    /**
     * reviewCount and offset are sent as query parameters next to the task oid and entity
     * credentials.
     */
    @GET("/resource/external/angi/reviews/{externalId}")
    fun getAngieProReviews(
        @Path("externalId") alSpId: Long,
        @Query("taskOid") taskOid: Long,
        @Query("reviewCount") reviewCount: Int,
        @Query("offset") offset: Int,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String?
    ): List<ExternalProProfile.ExternalProReviewDto>

    object Util {
        // Both builders below share this instance, so every implementation from Util parses Date
        // fields with DateDeserializer, while other types use Gson's defaults.
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateDeserializer())
            .create()

        // @JvmStatic lets Java call this directly on Util without going through INSTANCE.
        @JvmStatic
        fun createWebService(context: Context): ServiceProviderWebservice {
            return ConsumerWebserviceFactory<ServiceProviderWebservice>().createRetrofit2AuthWebservice(
                context,
                ServiceProviderWebservice::class.java,
                gson = gson,
                apiVersion = 1,
            )
        }

        // Same as createWebService except that apiVersion is omitted, so whatever default the
        // factory declares applies.
        @JvmStatic
        fun createWebServiceV2(context: Context): ServiceProviderWebservice {
            return ConsumerWebserviceFactory<ServiceProviderWebservice>().createRetrofit2AuthWebservice(
                context,
                ServiceProviderWebservice::class.java,
                gson = gson,
            )
        }

        /**
         * Hack the deserialization by catching any parsing exception, trying to parse in alternative formats.
         */
        private class DateDeserializer : JsonDeserializer<Date> {
            /**
             * A new SimpleDateFormat is made for each attempt, so no formatter, which keeps
             * mutable parse state, is shared between threads. Locale.US keeps parsing independent
             * of the device locale.
             */
            @Throws(JsonParseException::class)
            override fun deserialize(
                jsonElement: JsonElement,
                typeOF: Type,
                context: JsonDeserializationContext
            ): Date {
                // Formats are tried in array order, and SimpleDateFormat.parse accepts a matching
                // prefix, so the first pattern that parses the start of the string wins. Example:
                // "2021-03-7T09:15:00" fails the first for lack of an offset and matches the second,
                // while "2021-03-07" fails both for lack of 'T' and matches the third.
                for (format: String in DATE_FORMATS) {
                    // Only ParseException is caught, so any other exception, such as Gson's from
                    // asString on a non-primitive element, propagates at once.
                    try {
                        return SimpleDateFormat(format, Locale.US).parse(
                            jsonElement.asString
                        )
                    } catch (e: ParseException) {
                        // try the next format
                    }
                }
                // Reached only when every pattern fails, and the message quotes the input and all
                // patterns through contentToString, for example "Supported formats:
                // [yyyy-MM-d'T'HH:mm:ssZ, ...]".
                throw JsonParseException("Unparseable date: \"" + jsonElement.asString + "\". Supported formats: " + DATE_FORMATS.contentToString())
            }

            /**
             * Keeping the patterns in the companion gives one array shared by every deserializer
             * instance, in the order the loop tries them.
             */
            companion object {
                /**
                 * 'd' also accepts two-digit days, so "2021-03-07T09:15:00" matches the second
                 * pattern too.
                 */
                private val DATE_FORMATS = arrayOf(
                    "yyyy-MM-d'T'HH:mm:ssZ",
                    "yyyy-MM-d'T'HH:mm:ss",
                    "yyyy-MM-dd"
                )
            }
        }
    }
}
