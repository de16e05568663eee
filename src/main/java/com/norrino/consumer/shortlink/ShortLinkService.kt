package com.norrino.consumer.shortlink

import android.content.Context
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ShortLinkService {
    /**
     * Looks up the long link of a short link; the consumer id is sent when someone is signed in.
     */
    @GET("/resource/consandroid/short-link/long-link")
    fun getLongLink(@Query("shortUrl") shortUrl: String, @Query("consumerId") consumerId: Long?): Call<ShortToLongLinkResponse>

    class Factory {
        fun createWebService(context: Context): ShortLinkService =
            ConsumerWebserviceFactory<ShortLinkService>().createRetrofit2AuthWebservice(context, ShortLinkService::class.java)
    }
}
