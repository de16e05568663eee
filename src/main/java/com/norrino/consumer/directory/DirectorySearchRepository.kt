/*
 * Fetches one page of directory results for a category in a given city and state, sorted by the
 * fixed "bestMatch" key.
 */
package com.norrino.consumer.directory

import android.content.Context
import com.norrino.consumer.entity.directory.DirectorySearchResponse
import com.norrino.consumer.webservice.directory.DirectoryListWebService
import com.norrino.library.utility.NetworkUtility
import com.norrino.webservice.NetworkCall
import io.reactivex.Single

class DirectorySearchRepository(val context: Context, val networkUtility: NetworkUtility) {

    /**
     * Single.fromCallable defers building the web service and making the call until subscription,
     * and each subscription repeats the request; the thread it runs on is left to the subscriber.
     */
    fun getDirectorySearchResults(categoryId: Long,
                                  city: String,
                                  stateCode: String,
                                  page: Int): Single<DirectorySearchResponse> = Single.fromCallable {
        NetworkCall.Util.performNetworkCall {
            DirectoryListWebService.Util.createDirectoryListWebservice(context)
                    .getDirectoryListWithCityState(stateCode, city, categoryId, page,"bestMatch")
        }
    }
}
