/*
 * Looks up a consumer entity id by email through HomeWebService, building a new web service from
 * the factory on each call.
 */
package com.norrino.consumer.splashscreen.repository

import android.content.Context
import com.norrino.consumer.splashscreen.webservice.HomeWebService
import io.reactivex.Single

class HomeRepositoryImpl(
    private val context: Context,
    private val webServiceFactory: HomeWebService.Factory
) : HomeRepository {
    /**
     * The email is trimmed first, so leading or trailing spaces do not reach the query.
     */
    override fun getConsumerEntityIdForMigratingUser(email: String): Single<Long> =
        webServiceFactory.createWebservice(context).getConsumerEntityId(email.trim())
}
