/*
 * Defines an asynchronous lookup that turns a short URL, with an optional consumer, into a
 * long-link response.
 */
package com.norrino.consumer.shortlink

import com.norrino.consumer.entity.Consumer

import io.reactivex.Single

interface LinkConverterManager {
    fun getLongLinkFromShortLink(shortUrl: String, consumer: Consumer?): Single<ShortToLongLinkResponse>
}
