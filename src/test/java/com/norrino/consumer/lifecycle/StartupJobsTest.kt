package com.norrino.consumer.lifecycle

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.about.AboutActivity
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.splashscreen.Home
import com.norrino.consumer.abtesting.OIDC
import com.norrino.consumer.splitDecision
import com.belnomex.experiementmanager.domain.model.TestDecision
import android.content.Intent
import androidx.work.WorkManager
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.session.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.Account
import stubs.backend.str
import com.norrino.consumer.waitUntil
import com.norrino.consumer.signInDefaultConsumer

/** The first screen reloads the signed-in consumer and opens a tracking session with the app's affiliate. */
@RunWith(DeviceRunner::class)
class StartupJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /** With WorkManager started with the process (androidx.startup), the launcher's start raises no uncaught exception and the A/B
     *  decisions are ready (the Split SDK's localhost mode); this device's id is not in the decisions file: control. */
    @Test
    fun theStartRaisesNoUncaughtException() {
        Robolectric.buildActivity(Home::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, Home::class.java)).setup()
        WorkManager.getInstance(app)
        assertEquals(TestDecision.Control, splitDecision(OIDC))
        assertEquals(emptyList<Throwable>(), DeviceRunner.Device.uncaught)
    }

    @Test
    fun firstScreenReloadsConsumerAndOpensSession() {
        signInDefaultConsumer()
        Account.byId(server.store, 10001)!!.addProperty("firstName", "Patricia")
        Robolectric.buildActivity(AboutActivity::class.java, AboutActivity.createIntent(app)).setup()

        waitUntil { server.store.all("sessions").any { it.str("affiliateCode") == "androidcoreapp" } }
        val session = server.store.all("sessions").first { it.str("affiliateCode") == "androidcoreapp" }
        assertEquals("10001", session.str("entityId"))
        waitUntil { SessionManager.getInstance().sessionId == session.str("sessionId") }
        waitUntil { ManagerFactory.getInstance().consumerManager.cachedConsumer?.firstName == "Patricia" }
    }
}
