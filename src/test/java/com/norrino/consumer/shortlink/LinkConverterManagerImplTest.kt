/*
 * Builds LinkConverterManagerImpl over a repository stub whose answer is a lambda, then checks the
 * returned stream twice: once with a resolved long link and once with a thrown IOException.
 */
package com.norrino.consumer.shortlink

import com.norrino.consumer.entity.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import org.junit.Test

class LinkConverterManagerImplTest {

    /**
     * The trampoline scheduler is passed in for the manager's scheduler, and each call goes to the
     * given lambda with the short URL.
     */
    private fun manager(answer: (String) -> ShortToLongLinkResponse) = LinkConverterManagerImpl(
        object : LinkConverterRepository {
            override fun getLongLinkFromShortLink(shortUrl: String, consumer: Consumer?) = answer(shortUrl)
        },
        Schedulers.trampoline()
    )

    @Test
    fun theShortLinkResolvesToItsLongLinkOrFails() {
        manager { ShortToLongLinkResponse("https://www.services.example/myprojects") }
            .getLongLinkFromShortLink("https://shortlink.example/a1", null).test()
            .assertValue(ShortToLongLinkResponse("https://www.services.example/myprojects"))

        // The IOException thrown by the repository reaches the test as an error on the stream, not
        // as an exception from the call.
        manager { throw IOException("offline") }
            .getLongLinkFromShortLink("https://shortlink.example/a1", null).test()
            .assertError(IOException::class.java)
    }
}
