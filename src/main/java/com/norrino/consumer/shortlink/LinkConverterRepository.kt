/*
 * Performs the short-to-long link lookup and returns the response directly to the caller.
 */
package com.norrino.consumer.shortlink

import com.norrino.consumer.entity.Consumer

interface LinkConverterRepository {
    fun getLongLinkFromShortLink(shortUrl: String, consumer: Consumer?): ShortToLongLinkResponse
}
