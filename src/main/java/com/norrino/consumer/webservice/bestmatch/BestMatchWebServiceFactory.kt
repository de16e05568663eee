/*
 * Builds an authenticated Retrofit BestMatchWebservice through ConsumerWebserviceFactory from a
 * context and an API version.
 */
package com.norrino.consumer.webservice.bestmatch

import android.content.Context

import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory

import javax.inject.Inject

class BestMatchWebServiceFactory @Inject constructor() {
    /**
     * JvmOverloads gives Java callers an overload without version, which then uses 2; a null
     * context throws NullPointerException at the !! check.
     */
    @JvmOverloads
    fun createWebserviceForBestMatchRequest(context: Context?, version: Int = 2): BestMatchWebservice =
        ConsumerWebserviceFactory<BestMatchWebservice>().createRetrofit2AuthWebservice(
            context!!,
            BestMatchWebservice::class.java,
            version
        )
}
