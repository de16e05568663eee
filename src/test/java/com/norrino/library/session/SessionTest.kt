/*
 * Checks SessionManager's deep-link session handling against a MockWebServer. Each test resets the
 * process-wide manager through reflection, then inits one on its own context with an observer that
 * records notifications. Background calls report back on the main looper, which awaitNotification
 * pumps. A link with an affiliate creates a server session and posts its detail. A link without
 * one sends nothing, and a failed create leaves the default session in place.
 */
package com.norrino.library.session

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.norrino.library.env.EnvUtils
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SessionTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = MockWebServer()
    private val events = mutableListOf<String>()
    private val observer = object : SessionObserver {
        override fun sessionCreateSuccess() { events += "created" }
        override fun sessionCreateFailed(ex: RuntimeException?) { events += "create failed" }
        override fun sessionForceWriteSuccess() { events += "written" }
        override fun sessionForceWriteFailed(ex: RuntimeException?) { events += "write failed" }
    }
    private lateinit var manager: SessionManager

    @Before
    fun setUp() {
        server.start()
        EnvUtils.setUsingHttps(context, false)
        EnvUtils.setTestHostAddress(context, "${server.hostName}:${server.port}")
        // The manager is a process-wide singleton; each test's application gets its own.
        SessionManager::class.java.getDeclaredField("current").apply { isAccessible = true }.set(null, null)
        // init after the reset builds a new manager for this test's context.
        manager = SessionManager.init(context)
        // Registered here and removed in tearDown, so it records only this test's notifications.
        manager.registerObserver(observer)
    }

    @After
    fun tearDown() {
        manager.unregisterObserver(observer)
        server.shutdown()
    }

    /** Waits for the manager's background call, then runs the observer notifications. */
    private fun awaitNotification() {
        // A five-second cap, so a missing notification fails the assertions instead of hanging.
        val deadline = System.currentTimeMillis() + 5000
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            // Advances the main looper 10 ms per pass so posted observer callbacks can run. It
            // stops as soon as one event is recorded.
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun deepLinkSessionIsCreatedOnTheServerAndReadBack() {
        assertTrue(manager.isDefaultSession)
        // Before any deep link, the manager's session id is its default one.
        assertEquals(manager.defaultAppSessionId, manager.sessionId)
        server.enqueue(MockResponse().setBody("""{"sessionId":"S-100"}"""))
        // The second response answers the detail post that follows the create.
        server.enqueue(MockResponse().setBody("{}"))

        // m becomes the affiliate code, entry_point_id the entry point and linkId the link id. The
        // 42 is sent as entityId.
        manager.saveServerSessionFromDeepLink(Uri.parse("https://www.example.com/pros/plumbing?m=spring&entry_point_id=12&linkId=L7"), 42, "agent")
        awaitNotification()

        assertEquals(listOf("created"), events)
        val session = manager.session
        assertEquals("S-100", session.sessionId)
        assertEquals("spring", session.affiliateCode)
        assertEquals(12, session.entryPointId)
        assertEquals("L7", session.linkId)
        assertFalse(manager.isDefaultSession)
        assertFalse(session.isSessionExpired)

        val create = server.takeRequest()
        assertEquals("/resource/session/create", create.path)
        val body = create.body.readUtf8()
        assertTrue(body, body.contains("\"affiliateCode\":\"spring\"") && body.contains("\"entityId\":42"))
        val detail = server.takeRequest()
        assertEquals("/resource/session/detail", detail.path)
        // The detail call is form-encoded: the new session id, the link's path URL-encoded as
        // page, and linkId.
        assertEquals("sessionId=S-100&page=%2Fpros%2Fplumbing&linkId=L7", detail.body.readUtf8())
    }

    @Test
    fun failedCreateLeavesTheDefaultSessionAndLinksWithoutAffiliateAreIgnored() {
        // This link has no m parameter, and no request is made for it.
        manager.saveServerSessionFromDeepLink(Uri.parse("https://www.example.com/pros"), 0, null)
        assertEquals(0, server.requestCount)

        server.enqueue(MockResponse().setResponseCode(500))
        // With entity id 0, the create body below has no entityId field, unlike the 42 above.
        manager.createSessionAsync(null, "androidcoreapp", "abc", null, 0, null)
        awaitNotification()

        assertEquals(listOf("create failed"), events)
        assertTrue(manager.isDefaultSession)
        assertFalse(server.takeRequest().body.readUtf8().contains("entityId"))
    }
}
