/*
 * Fetches a service request through the authenticated webservice factory from a MockWebServer,
 * then checks the request's path, its credential query and the parsed entity. setUp starts the
 * server and points EnvUtils at its host over plain HTTP, so the factory's requests reach the
 * mock. A hand-built OkHttp framework places AuthEntityInterceptor in the call chain, with a
 * mocked repository behind it.
 */
package com.norrino.consumer.webservice.servicerequest

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.retrofit.auth.ConsumerOKHttp3Framework
import com.norrino.consumer.retrofit.auth.Retrofit2AuthEntityInterceptorConfiguration
import com.norrino.consumer.webservice.utils.AuthEntityInterceptor
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory
import com.norrino.library.env.EnvUtils
import com.norrino.library.session.SessionManager
import io.mockk.every
import io.mockk.mockk
import java.util.Date
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceRequestWebserviceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = MockWebServer()
    /**
     * The mock always returns a PASSWORD entity with hash "hash-7" and id 7, the type for which
     * the interceptor adds entity credentials to the query.
     */
    private val repository = mockk<AuthenticationRepository> {
        every { getCachedAuthEntity() } returns AuthenticationEntity("hash-7", 7L, AuthenticationType.PASSWORD, Date())
    }

    @Before
    fun setUp() {
        // The server must be started before its hostName and port are read on the next lines.
        server.start()
        EnvUtils.setUsingHttps(context, false)
        EnvUtils.setTestHostAddress(context, "${server.hostName}:${server.port}")
        SessionManager.init(context)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun serviceRequestIsFetchedWithTheConsumersCredentialsAndParsed() {
        server.enqueue(MockResponse().setBody(
            """{"serviceOId":501,"entityId":7,"matchTypeId":3,"taskOId":40123,"conZip":"80202","conTimeZoneLong":"America/Denver",
               "matchedServiceProviders":[{"id":77,"companyName":"Best Painters","businessPhone":"","mobilePhone":"3035550100"}]}"""))
        // The interceptor is built on the mocked repository, so every request made through this
        // framework carries that entity's credentials.
        val framework = ConsumerOKHttp3Framework(mockk(), Retrofit2AuthEntityInterceptorConfiguration(AuthEntityInterceptor(repository)), null)

        // blockingGet waits on the test thread for the single result.
        val request = ConsumerWebserviceFactory<ServiceRequestWebservice>()
            .createRetrofit2AuthWebservice(context, ServiceRequestWebservice::class.java, consumerOKHttp3Framework = framework)
            .getServiceRequest(501, 7, "hash-7").blockingGet()

        val url = server.takeRequest().requestUrl!!
        assertEquals("/resource/servicerequest/501", url.encodedPath)
        // "hash-7" is both the argument passed to the call and the mocked entity's hash.
        assertEquals("hash-7", url.queryParameter("entityHash"))
        assertEquals(40123L, request.taskOId)
        // With matchTypeId 3 in the body, the request is expected to be an IB request.
        assertTrue(request.isIBRequest)
        // businessPhone is empty in the body, so the provider's phoneNumber comes from
        // mobilePhone.
        assertEquals("3035550100", request.matchedServiceProviders.single().phoneNumber)
    }
}
