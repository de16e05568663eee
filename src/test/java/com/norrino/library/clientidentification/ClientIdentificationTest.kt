/*
 * Runs requests through ClientIdentification2Interceptor against a MockWebServer to check client
 * identification end to end. On first use it registers the client, then signs the request with an
 * API token, a client id parameter and an RSA-signed JWT. A token-expired 401 makes it refresh the
 * token and retry once, and a deactivated 401 makes it throw, then and on later calls. setUp wires
 * a real repository to the mock host, so registration and token calls land in the same queue as
 * the requests, in the order the interceptor makes them.
 */
package com.norrino.library.clientidentification

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norrino.library.clientidentification.configuration.ClientIdentificationConfiguration
import com.norrino.library.env.EnvUtils
import com.norrino.library.logging.EventLoggerImpl
import com.obridex.security.HaJwtImpl
import com.obridex.security.Keystore
import java.security.KeyPairGenerator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClientIdentificationTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = MockWebServer()
    /**
     * A new 2048-bit RSA pair per test instance. The repository signs with it, and the test's own
     * HaJwtImpl parses with it, so the claims can be checked.
     */
    private val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
    private val keystore = object : Keystore {
        override fun getPublicKey() = keys.public
        override fun getPrivateKey() = keys.private
    }
    /**
     * isEnabled returns this var, so a test can switch API security off before it sends anything.
     */
    private var securityEnabled = true
    private val configuration = object : ClientIdentificationConfiguration {
        override fun isEnabled() = securityEnabled
        override fun getIssuer() = "androidcoreapp"
        override fun getAffiliateId() = 7L
        override fun isTokenValidationEnabled() = true
        override fun getEntityId(): Long? = null
        override fun getEntityHash(): String? = null
    }
    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        server.start()
        EnvUtils.setUsingHttps(context, false)
        EnvUtils.setTestHostAddress(context, "${server.hostName}:${server.port}")
        // "gateway" becomes the path segment of the registration and token endpoints, as the
        // asserted paths show.
        val repository = ClientIdentificationRepositoryImpl(
            context, ClientIdentificationRepositoryImpl.getSharedPreferences(context), ClientIdentificationWebService.Factory,
            keystore, HaJwtImpl(keystore), "example-user", configuration, "gateway"
        )
        // getInstance is paired with cleanUp in tearDown, so each test uses the interceptor built
        // over its own repository.
        val interceptor = ClientIdentification2Interceptor.getInstance(repository, EventLoggerImpl().apply { setAdobeEnabled(false) })
        client = OkHttpClient.Builder().addInterceptor(interceptor).build()
    }

    @After
    fun tearDown() {
        ClientIdentification2Interceptor.cleanUp()
        server.shutdown()
    }

    /**
     * Executes synchronously, so any exception the interceptor throws comes out of this call.
     */
    private fun call(path: String) = client.newCall(Request.Builder().url(server.url(path)).build()).execute()

    @Test
    fun registersTheClientThenSignsTheRequest() {
        // Registration is answered first, then the original request.
        server.enqueue(MockResponse().setBody("""{"apiToken":"token-1"}"""))
        server.enqueue(MockResponse().setBody("ok"))

        assertEquals("ok", call("/resource/projects?page=1").body!!.string())

        val registration = server.takeRequest()
        assertEquals("/resource/gateway/api-user/client/registration", registration.path)
        // Pulls the clientId the app generated out of the registration JSON. The signed request
        // must carry the same id.
        val clientId = Regex("\"clientId\":\"([^\"]+)\"").find(registration.body.readUtf8())!!.groupValues[1]
        val signed = server.takeRequest()
        assertEquals("token-1", signed.getHeader("HA_TOKEN"))
        assertEquals(clientId, signed.requestUrl!!.queryParameter("r_client_id"))
        val claims = HaJwtImpl(keystore).parseJWT(signed.getHeader("HA_CLIENT_TOKEN")!!).blockingGet().body
        assertEquals(clientId, claims.subject)
        // The url claim equals the final URL, r_client_id included, so signing covers the
        // parameter added by the interceptor.
        assertEquals(signed.requestUrl.toString(), claims["url"])
        assertEquals("GET", claims["httpMethod"])
    }

    @Test
    fun invalidTokenIsRefreshedAndTheRequestRetriedOnce() {
        server.enqueue(MockResponse().setBody("""{"apiToken":"token-1"}"""))
        // A 401 whose message says the token expired leads to a token request, not a new
        // registration.
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"statusId":401,"message":"401 token expired"}"""))
        server.enqueue(MockResponse().setBody("""{"apiToken":"token-2"}"""))
        server.enqueue(MockResponse().setBody("ok"))

        assertEquals(200, call("/resource/projects").code)

        // Skips the registration and the rejected first attempt.
        server.takeRequest()
        server.takeRequest()
        // The refresh goes to the token endpoint.
        assertEquals("/resource/gateway/api-user/client/token", server.takeRequest().path)
        // The retried request carries the refreshed token.
        assertEquals("token-2", server.takeRequest().getHeader("HA_TOKEN"))
    }

    @Test
    fun deactivatedClientFailsWithoutReachingTheServer() {
        server.enqueue(MockResponse().setBody("""{"apiToken":"token-1"}"""))
        // This message marks the client deactivated rather than expired.
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"statusId":401,"message":"40104 client deactivated"}"""))

        assertTrue(runCatching { call("/resource/projects") }.exceptionOrNull() is ClientDeactivatedException)
        // The second call also throws, yet the count below stays at two (registration and the
        // first call), so this call never reached the server.
        assertTrue(runCatching { call("/resource/projects") }.exceptionOrNull() is ClientDeactivatedException)
        assertEquals(2, server.requestCount)
    }

    @Test
    fun withApiSecurityOffRequestsGoUnsigned() {
        // Switched off before any call, so no registration is expected.
        securityEnabled = false
        server.enqueue(MockResponse().setBody("ok"))

        assertEquals(200, call("/resource/projects").code)

        assertNull(server.takeRequest().getHeader("HA_TOKEN"))
        // Only the plain request arrives, with no registration before it.
        assertEquals(1, server.requestCount)
    }
}
