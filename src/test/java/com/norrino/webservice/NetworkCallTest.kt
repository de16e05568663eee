/*
 * Builds Retrofit 1 and Retrofit 2 services through WebserviceFactory against a MockWebServer. It
 * checks that requests reach the test host with the app's standard query parameters, and that
 * failures become the library's HttpClientException, HttpServerException,
 * HttpUnauthorizedException or NetworkUnavailableException. Blocking calls go through
 * NetworkCall.Util.performNetworkCall. RxJava errors are converted afterwards with
 * convertToStandardNetworkException. Flow and suspend methods are called directly.
 */
package com.norrino.webservice

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norrino.library.env.EnvUtils
import com.norrino.library.session.SessionManager
import com.norrino.library.webservice.WebserviceFactory
import com.norrino.webservice.exception.HttpClientException
import com.norrino.webservice.exception.HttpServerException
import com.norrino.webservice.exception.HttpUnauthorizedException
import com.norrino.webservice.exception.NetworkUnavailableException
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class NetworkCallTest {

    data class Pong(val answer: String? = null)

    interface Retrofit1Service {
        @retrofit.http.GET("/resource/ping")
        fun ping(): Pong
    }

    /**
     * One endpoint in four call styles: a direct return, an RxJava Single, a Flow and a suspend
     * function.
     */
    interface Retrofit2Service {
        @retrofit2.http.GET("/resource/ping")
        fun ping(): Pong

        @retrofit2.http.GET("/resource/ping")
        fun pingLater(): Single<Pong>

        @retrofit2.http.GET("/resource/ping")
        fun pingFlow(): Flow<Pong>

        @retrofit2.http.GET("/resource/ping")
        suspend fun pingSuspended(): Pong
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        EnvUtils.setUsingHttps(context, false)
        EnvUtils.setTestHostAddress(context, "${server.hostName}:${server.port}")
        // The session manager is set up before any service is built.
        SessionManager.init(context)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * The 2 comes back as the r_version query parameter.
     */
    private fun retrofit1() = WebserviceFactory<Retrofit1Service>().createWebservice(context, Retrofit1Service::class.java, 2)

    private fun retrofit2() = WebserviceFactory<Retrofit2Service>().createRetrofit2Webservice(context, Retrofit2Service::class.java)

    @Test
    fun retrofit1CallReachesTheTestHostWithTheAppParameters() {
        server.enqueue(MockResponse().setBody("""{"answer":"pong"}"""))

        assertEquals("pong", NetworkCall.Util.performNetworkCall { retrofit1().ping() }.answer)

        val url = server.takeRequest().requestUrl!!
        assertEquals("/resource/ping", url.encodedPath)
        assertEquals("2", url.queryParameter("r_version"))
        assertEquals("example-user", url.queryParameter("r_username"))
        // The factory adds the version, username and access key to the request URL.
        assertEquals("YOUR_ACCESS_KEY", url.queryParameter("r_accesskey"))
    }

    @Test
    fun retrofit1ClientErrorKeepsTheServerMessage() {
        // The 422 carries a JSON message, which ends up in the exception's responseBody.
        server.enqueue(MockResponse().setResponseCode(422).setHeader("Content-Type", "application/json").setBody("""{"message":"No pros available"}"""))

        val error = runCatching { NetworkCall.Util.performNetworkCall { retrofit1().ping() } }.exceptionOrNull()

        assertTrue(error is HttpClientException)
        assertEquals(422, (error as HttpClientException).httpStatusCode)
        assertEquals("No pros available", error.responseBody.message)
    }

    @Test
    fun retrofit2FailuresMapToTheStandardExceptions() {
        server.enqueue(MockResponse().setBody("""{"answer":"pong"}"""))
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setResponseCode(404))
        server.enqueue(MockResponse().setResponseCode(503))

        assertEquals("pong", NetworkCall.Util.performNetworkCall { retrofit2().ping() }.answer)
        // 401 maps to HttpUnauthorizedException, 404 below to HttpClientException and 503 to
        // HttpServerException.
        assertTrue(runCatching { NetworkCall.Util.performNetworkCall { retrofit2().ping() } }.exceptionOrNull() is HttpUnauthorizedException)
        // The Single's error is raised by blockingGet, outside performNetworkCall, so it is
        // converted explicitly on the next line.
        val notFound = runCatching { retrofit2().pingLater().blockingGet() }.exceptionOrNull()!!
        assertEquals(404, (NetworkCall.Util.convertToStandardNetworkException(notFound) as HttpClientException).httpStatusCode)
        assertTrue(runCatching { NetworkCall.Util.performNetworkCall { retrofit2().ping() } }.exceptionOrNull() is HttpServerException)

        // With the server shut down, the connection fails and maps to NetworkUnavailableException.
        server.shutdown()
        assertTrue(runCatching { NetworkCall.Util.performNetworkCall { retrofit2().ping() } }.exceptionOrNull() is NetworkUnavailableException)
    }

    @Test
    fun flowAndSuspendServicesDeliverTheBody() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"answer":"flow"}"""))
        // The 500 on the Flow path surfaces as Retrofit's own HttpException, not as a converted
        // one.
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody("""{"answer":"suspend"}"""))

        assertEquals("flow", retrofit2().pingFlow().first().answer)
        assertEquals(500, (runCatching { retrofit2().pingFlow().first() }.exceptionOrNull() as HttpException).code())
        assertEquals("suspend", retrofit2().pingSuspended().answer)
    }
}
