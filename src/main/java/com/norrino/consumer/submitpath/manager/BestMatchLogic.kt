/*
 * Makes the blocking web call that asks whether a service request for a task and zip code will go
 * bronze, through an authenticated Retrofit 2 webservice.
 */
package com.norrino.consumer.submitpath.manager

import android.content.Context
import com.norrino.consumer.webservice.bestmatch.BestMatchWebservice
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import com.norrino.webservice.NetworkCall

class BestMatchLogic(context: Context) {
    private val webService: BestMatchWebservice =
        ConsumerWebserviceFactory<BestMatchWebservice>().createRetrofit2AuthWebservice(
            context,
            BestMatchWebservice::class.java,
            2
        )

    /**
     * Blocks the calling thread until the network call returns.
     */
    fun srWillGoBronze(taskOid: Long, zip: String): Boolean {
        return NetworkCall.Util.performNetworkCall<Boolean> { webService.srWillGoBronze(taskOid, zip) }
    }
}
