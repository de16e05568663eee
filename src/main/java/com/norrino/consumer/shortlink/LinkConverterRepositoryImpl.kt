/*
 * Resolves a short link through the ShortLinkService endpoint with a blocking call, so the caller
 * must not be on the main thread.
 */
package com.norrino.consumer.shortlink

import android.content.Context
import com.norrino.consumer.entity.Consumer
import retrofit2.HttpException

class LinkConverterRepositoryImpl(
    private val context: Context,
    private val serviceFactory: ShortLinkService.Factory
) : LinkConverterRepository {
    override fun getLongLinkFromShortLink(shortUrl: String, consumer: Consumer?): ShortToLongLinkResponse {
        val response = serviceFactory.createWebService(context).getLongLink(shortUrl, consumer?.entityId).execute()
        // A response without a body, as Retrofit gives for a non-2xx code, is thrown as an
        // HttpException carrying that response.
        return response.body() ?: throw HttpException(response)
    }
}
