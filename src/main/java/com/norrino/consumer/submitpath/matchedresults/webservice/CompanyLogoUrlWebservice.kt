/*
 * Declares a Retrofit GET that puts an entity id into the path and returns
 * CompanyLogoUrlResponseDTO directly, not wrapped in an Rx type. A nested factory builds the
 * authenticated client through ConsumerWebserviceFactory.
 */
package com.norrino.consumer.submitpath.matchedresults.webservice

import android.content.Context
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import retrofit2.http.GET
import retrofit2.http.Path

interface CompanyLogoUrlWebservice {

    @GET("/resource/consandroid/graphic/logo/{entityId}")
    fun getCompanyLogoUrl(@Path("entityId") entityId: Long): CompanyLogoUrlResponseDTO

    interface Factory {
        fun createWebservice(context: Context) : CompanyLogoUrlWebservice?
    }

    class FactoryImpl : Factory {
        override fun createWebservice(context: Context) : CompanyLogoUrlWebservice? {
            // The factory result is nullable, so callers must handle a missing client.
            return ConsumerWebserviceFactory<CompanyLogoUrlWebservice>().let { webService ->
                webService.createRetrofit2AuthWebservice(
                    context,
                    CompanyLogoUrlWebservice::class.java)
            }
        }
    }
}
