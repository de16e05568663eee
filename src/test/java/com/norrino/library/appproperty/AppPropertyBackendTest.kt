/*
 * Checks that a property sync against a started BackendServer, which the app's settings are
 * pointed at, writes the server's value through to storage. A second AppPropertyManager built
 * after the sync reads 9, where the manifest default is 5.
 */
package com.norrino.library.appproperty

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norrino.library.utils.TrampolineSchedulerProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/** The start path's property sync, run against the backend replacement the app's test settings point at. */
@RunWith(RobolectricTestRunner::class)
class AppPropertyBackendTest {

    private class Manifest : CommonAppPropertyManifest() {
        override fun populateAppSpecificAppProperties() {
            // The manifest declares only the default 5, so a 9 can come only from the sync.
            setAppSpecificProperty("com.norrino.consumer", "android.max.photos", "5")
        }
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The server is started when the test instance is built and stopped after each test.
     */
    private val server = BackendServer.start()

    @After
    fun tearDown() = server.stop()

    @Test
    fun syncStoresTheServersProperties() {
        BackendServer.pointAppAt(context, server)

        AppPropertyManager(context, Manifest(), "consandroid", TrampolineSchedulerProvider()).syncAppProperties().blockingAwait()

        // This is a fresh manager with no state from the first one, so the 9 it reads must have
        // been persisted.
        val stored = AppPropertyManager(context, Manifest(), "consandroid", TrampolineSchedulerProvider())
        assertEquals(9, stored.getAppProperty("com.norrino.consumer", "android.max.photos").getIntValue(0))
    }
}
