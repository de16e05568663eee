/*
 * Loads a task's rating and review from the booking web service using the cached login
 * credentials.
 */
package com.norrino.consumer.fixedpricepath.repository

import android.content.Context
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.R
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.fixedpricepath.model.HandyRatingReviewDto
import com.norrino.consumer.handy.model.HandyBookingWebService
import com.norrino.webservice.NetworkCall
import io.reactivex.Single

class HandyRatingReviewRepositoryImpl(private val context: Context, private val authenticationRepository: AuthenticationRepository): HandyRatingReviewRepository{
    override fun getRatingForTask(taskOid: Long): Single<HandyRatingReviewDto> {
        // fromCallable defers the whole request until subscription, and it runs on whatever thread
        // subscribes.
        return Single.fromCallable {
            NetworkCall.Util.performNetworkCall {
                // Without a cached login the block throws before any web service is created.
                val cachedAuthEntity: AuthenticationEntity = authenticationRepository.cachedAuthEntity
                        ?: throw Exception("not logged in")
                val webservice = HandyBookingWebService.Util.createWebservice(context)
                // The platform user name and access key come from string resources and are sent
                // with the user's entity id and hash.
                val platformName = context.getString(R.string.r_username)
                val accessKey = context.getString(R.string.r_accesskey)
                webservice.getRatingsReviews(
                        taskOid = taskOid,
                        username = platformName,
                        accessKey = accessKey,
                        entityId = cachedAuthEntity.entityId,
                        entityHash = cachedAuthEntity.entityHash
                )
            }
        }
    }
}
