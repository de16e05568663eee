/*
 * Declares a Retrofit POST that sends an OLEventRequestDTO to the lead-event endpoint and returns
 * a nullable Single of OLEventResponseDTO. A nested factory builds the authenticated client with
 * its own HTTP client. CONS_APP_ANDROID supplies the default platformId that OLEventRequestDTO
 * puts into each request.
 */
package com.norrino.consumer.submitpath.matchedresults.webservice

import android.content.Context
import com.norrino.consumer.dagger.getWebserviceEntryPoint
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface OLEventLoggerWebservice {

    @POST("/resource/consandroid/opplead/lead-event")
    fun postOpLeadEvent(@Body request: OLEventRequestDTO): Single<OLEventResponseDTO>?

    interface Factory {
        fun createWebservice(context: Context): OLEventLoggerWebservice?
    }

    class FactoryImpl : Factory {
        override fun createWebservice(context: Context): OLEventLoggerWebservice? {
            // Passes the application context to both the factory and the entry-point lookup, and
            // supplies an HTTP client built with two timeout values of 60.
            return ConsumerWebserviceFactory<OLEventLoggerWebservice>().let { webService ->
                webService.createRetrofit2AuthWebservice(
                    context.applicationContext,
                    OLEventLoggerWebservice::class.java,
                    1,
                    null,
                    getWebserviceEntryPoint(context.applicationContext).getRestOk2ClientFactoryStrategy().buildWithTimeouts(60, 60)
                )
            }
        }
    }

    companion object {
        const val CONS_APP_ANDROID = 4
    }

}
