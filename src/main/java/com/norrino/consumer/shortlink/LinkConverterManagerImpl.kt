/*
 * Wraps the repository's blocking lookup in an RxJava Single that runs on the injected scheduler.
 */
package com.norrino.consumer.shortlink

import com.norrino.consumer.entity.Consumer

import io.reactivex.Scheduler
import io.reactivex.Single

class LinkConverterManagerImpl(
    private val linkCoverterRepository: LinkConverterRepository,
    private val scheduler: Scheduler
) : LinkConverterManager {
    override fun getLongLinkFromShortLink(shortUrl: String, consumer: Consumer?): Single<ShortToLongLinkResponse> {
        // fromCallable defers the repository call until subscription, and any exception it throws
        // becomes the Single's error signal.
        return Single.fromCallable { linkCoverterRepository.getLongLinkFromShortLink(shortUrl, consumer) }.subscribeOn(scheduler)
    }
}
