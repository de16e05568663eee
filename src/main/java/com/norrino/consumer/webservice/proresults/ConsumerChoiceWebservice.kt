/*
 * Declares Retrofit calls with plain return types. They fetch a service request's pro results,
 * stop the choosing, and ask the chosen pros for quotes, each identifying the consumer by entityId
 * and entityHash.
 */
package com.norrino.consumer.webservice.proresults

import android.content.Context
import com.norrino.consumer.entity.ConsumerChoiceMatchedDto
import com.norrino.consumer.submitpath.matchedresults.model.SrProsWrapperDTO
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** Consumer choice: the pros a service request's consumer picks from, and the quotes asked of them. */
interface ConsumerChoiceWebservice {

    @GET("/resource/consandroid/proresults/{srOid}")
    fun getProResults(
        @Path("srOid") srOid: Long,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String,
        @Query("reassessCcDecision") reassessCcDecision: Boolean,
    ): SrProsWrapperDTO

    /**
     * The stop and quote calls return the raw ResponseBody, and whoever receives it owns the
     * stream and closes it.
     */
    @PUT("/resource/consandroid/proresults/{srOid}/stop")
    fun stopChoosingPros(
        @Path("srOid") srOid: Long,
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String,
    ): ResponseBody

    @POST("/resource/consandroid/proresults/quote")
    fun requestQuoteForCc(
        @Query("entityId") entityId: Long,
        @Query("entityHash") entityHash: String,
        @Body consumerChoiceMatchedDto: ConsumerChoiceMatchedDto,
    ): ResponseBody

    object Util {
        @JvmStatic
        fun createWebservice(context: Context): ConsumerChoiceWebservice =
            ConsumerWebserviceFactory<ConsumerChoiceWebservice>().createRetrofit2AuthWebservice(
                context,
                ConsumerChoiceWebservice::class.java,
            )
    }
}
