/*
 * Exercises the manager from ExperimentManagerFactory over SplitAbTestStrategy with mocked clients
 * whose treatments come from lambdas, an analytics fake that records each event and treatment with
 * its attributes, and a params factory with a fixed client id. One test covers which client
 * answers, how attributes change, what is logged and what shutdown destroys; the other covers the
 * control, custom and cache-ready fallbacks.
 */
package com.belnomex.experiementmanager

import com.belnomex.experiementmanager.data.split.SplitAbTestStrategy
import com.belnomex.experiementmanager.data.split.SplitClientFactory
import com.belnomex.experiementmanager.data.split.SplitClients
import com.belnomex.experiementmanager.domain.ExperimentManager
import com.belnomex.experiementmanager.domain.ExperimentManagerFactory
import com.belnomex.experiementmanager.domain.analytics.AbTestAnalytics
import com.belnomex.experiementmanager.domain.analytics.model.AbTestAnalyticsParams
import com.belnomex.experiementmanager.domain.analytics.model.AbTestAnalyticsParamsFactory
import com.belnomex.experiementmanager.domain.model.AppInfo
import com.belnomex.experiementmanager.domain.model.TestDecision
import io.mockk.coEvery
import io.mockk.Runs
import io.mockk.every
import io.mockk.just
import io.mockk.mockk
import io.mockk.slot
import io.mockk.verify
import io.split.android.client.SplitClient
import io.split.android.client.events.SplitEvent
import io.split.android.client.events.SplitEventTask
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * ExperimentManager over the split strategy. The split SDK cannot be pointed at a local server by
 * the code's settings, so its client interface is mocked and the factory hands out those clients.
 */
class ExperimentManagerTest {
    private val logged = mutableListOf<Pair<String, Map<String, Any>>>()
    private val analytics = object : AbTestAnalytics {
        override suspend fun log(
            testName: String,
            treatment: String,
            event: String,
            attributes: Map<String, Any>,
            anonymousSpecific: Boolean
        ) {
            // Entries keep call order, so logged[0] belongs to the first decision made.
            logged += "$event/$treatment" to attributes
        }
    }
    private val params = object : AbTestAnalyticsParamsFactory {
        override fun create() = AbTestAnalyticsParams(clientId = "client-1", source = "app")
    }

    /**
     * Only isReady and the checkout treatment are stubbed, and plain mockk mocks are strict, so
     * any other call on these clients throws.
     */
    private fun client(ready: Boolean = true, treatment: () -> String) = mockk<SplitClient> {
        every { isReady } returns ready
        every { getTreatment("checkout", any()) } answers { treatment() }
    }

    private fun manager(clients: SplitClients?): ExperimentManager {
        // Hands out the given clients; clients!! throws on null, and the line below never
        // initializes a manager built with null.
        val factory = mockk<SplitClientFactory> { coEvery { getInstance() } answers { clients!! } }
        val strategy = SplitAbTestStrategy(factory)
        val manager = ExperimentManagerFactory(AppInfo("consumer", 42), strategy, analytics, params).create()
        if (clients != null) runBlocking { manager.initialize() }
        return manager
    }

    private fun ExperimentManager.decide(anonymousSpecific: Boolean = false) = runBlocking {
        // Sends platform ios so the test can see it replaced; first() takes the first decision the
        // flow emits.
        getTestDecision("checkout", anonymousSpecific, mapOf("zip" to "10001", "platform" to "ios")).first()
    }

    @Test
    fun decisionComesFromTheAuthedUserClientOrTheDeviceClientAndIsLogged() {
        val attributes = slot<Map<String, Any>>()
        val authed = client { "off" }
        // This later stub overrides the any() one from client(), so the attributes of each authed
        // call are captured.
        every { authed.getTreatment("checkout", capture(attributes)) } returns "off"
        // Needed because the mock is strict; device gets no such stub, so a destroy call on it
        // would throw.
        every { authed.destroy() } just Runs
        val device = client { "on" }
        val manager = manager(SplitClients(authedUserClient = authed, deviceClient = device))

        assertEquals(true, manager.isInitialized)
        assertEquals(TestDecision.Off, manager.decide())
        // The input {zip 10001, platform ios} arrives as {zip 10001, platform android, build 42,
        // appName consumer}: the AppInfo name and build are added and platform is overwritten.
        assertEquals(
            mapOf("zip" to "10001", "platform" to "android", "build" to 42, "appName" to "consumer"),
            attributes.captured
        )
        // anonymousSpecific true goes to the device client, whose lambda answers on.
        assertEquals(TestDecision.On, manager.decide(anonymousSpecific = true))

        assertEquals("Split - Get Treatment Called/off", logged[0].first)
        // experimentResults joins the test name and the treatment; splitUserId is the params
        // factory's client id.
        assertEquals("checkout:off", logged[0].second["experimentResults"])
        assertEquals("client-1", logged[0].second["splitUserId"])

        // Shutting down destroys the authed-user client only.
        runBlocking { manager.shutdown() }
        verify { authed.destroy() }
        verify(exactly = 0) { device.destroy() }
    }

    @Test
    fun fallbacks() {
        // Before initialize there is no client: control.
        assertEquals(TestDecision.Control, manager(null).decide())
        // No authed-user client: the device client answers; an unknown treatment is kept as custom.
        assertEquals(TestDecision.Custom("v2"), manager(SplitClients(null, client { "v2" })).decide())
        // A failing client: control.
        assertEquals(TestDecision.Control, manager(SplitClients(null, client { error("sdk") })).decide())
        // A client that is not ready answers once its cache is loaded.
        val notReady = client(ready = false) { "on" }
        val task = slot<SplitEventTask>()
        // Runs the registered task at once when the strategy subscribes to the cache-ready event,
        // so the wait for readiness ends within the call and on is read.
        every { notReady.on(SplitEvent.SDK_READY_FROM_CACHE, capture(task)) } answers {
            task.captured.onPostExecution(notReady)
        }
        assertEquals(TestDecision.On, manager(SplitClients(null, notReady)).decide())
    }
}
