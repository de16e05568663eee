/*
 * Checks that AuthEntityInterceptor adds entityId and entityHash query parameters for PASSWORD
 * users, adds none for OIDC users, and keeps the query parameters already on the request.
 * requestAs mocks a repository that returns an entity of the given type, sends one request through
 * an OkHttp client that has only this interceptor, and returns the URL the mock server received.
 */
package com.norrino.consumer.webservice.utils

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.entity.AuthenticationType
import io.mockk.every
import io.mockk.mockk
import java.util.Date
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AuthEntityInterceptorTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own started server.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun tearDown() = server.shutdown()

    private fun requestAs(type: AuthenticationType) = run {
        val repository = mockk<AuthenticationRepository> {
            every { getCachedAuthEntity() } returns AuthenticationEntity("hash-7", 7L, type, Date())
        }
        // A queued empty response lets the call complete, and takeRequest then returns what the
        // interceptor sent.
        server.enqueue(MockResponse())
        OkHttpClient.Builder().addInterceptor(AuthEntityInterceptor(repository)).build()
            .newCall(Request.Builder().url(server.url("/resource/consumer/7?x=1")).build()).execute().close()
        server.takeRequest().requestUrl!!
    }

    @Test
    fun legacyUsersSendTheirEntityIdAndHash() {
        val url = requestAs(AuthenticationType.PASSWORD)

        assertEquals("7", url.queryParameter("entityId"))
        assertEquals("hash-7", url.queryParameter("entityHash"))
        // The existing x=1 parameter must survive the interceptor's changes.
        assertEquals("1", url.queryParameter("x"))
    }

    @Test
    fun oidcUsersSendNoEntityCredentials() {
        val url = requestAs(AuthenticationType.OIDC)

        assertNull(url.queryParameter("entityId"))
        assertNull(url.queryParameter("entityHash"))
    }
}
