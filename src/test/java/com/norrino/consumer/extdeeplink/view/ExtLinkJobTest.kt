/*
 * Drives an external link through the app's entry screen against a stubbed backend. The backend
 * serves the links setting and one stored link. Home is launched with a VIEW intent, and the
 * intent it starts for ExtLinkActivity is captured. That activity is then built, and the next
 * intent it starts is what the tests inspect. The setting decides between two outcomes: the served
 * target opens inside the app with the entry point added, or the original link goes to the
 * browser.
 */
package com.norrino.consumer.extdeeplink.view

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norrino.consumer.account.login.installBrowser
import com.norrino.consumer.await
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.splashscreen.Home
import com.norrino.library.appproperty.AppPropertyManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.obj

/** An external marketing link (/ext/<id>) opens its served target in the app when links are enabled, else in the browser. */
@RunWith(DeviceRunner::class)
class ExtLinkJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    /**
     * Stops the shared backend after each test.
     */
    @After
    fun stop() = server.stop()

    /** Serves the links setting [enabled] and link 123, opens [link] as the system does and gives what the link screen starts. */
    private fun open(enabled: String, link: String = "https://www.consumer.example/ext/123"): Intent {
        // The property is appended to the served list before the sync below; adding it after the
        // sync would leave the app without it.
        server.store.data.getAsJsonArray("appProperties").add(JsonObject().apply {
            addProperty("componentName", "com.obridex.mobileapps")
            addProperty("propertyName", "android.ext.links.enabled")
            add("propertyValuesList", JsonArray().apply { add(enabled) })
        })
        server.store.data.add("externalLinks", JsonArray().apply {
            add(obj("id" to "123", "url" to "https://www.consumer.example/seasonalreminders", "entryPointId" to 555, "affiliateCode" to "", "active" to true))
        })
        // blockingAwait holds the test until the sync completes, so Home reads the new value.
        AppPropertyManager.getInstance().syncAppProperties().blockingAwait()
        Robolectric.buildActivity(Home::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, Home::class.java)).setup()
        // Home may start more than one activity. The sequence drains the started-activity queue
        // until ExtLinkActivity's intent turns up, and await retries while it has not yet been
        // started.
        val extLink = await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == ExtLinkActivity::class.java.name } }
        Robolectric.buildActivity(ExtLinkActivity::class.java, extLink).setup()
        // The first intent started after ExtLinkActivity is set up is the outcome under test.
        return await { shadowOf(app).nextStartedActivity }
    }

    @Test
    fun servedLinkOpensInTheApp() {
        val next = open("true")
        // The served url gains entry_point_id=555, taken from the link's entryPointId. The intent
        // is pinned to the app's own package and flagged FROM_DEEPLINK.
        assertEquals(listOf(Intent.ACTION_VIEW, "https://www.consumer.example/seasonalreminders?entry_point_id=555", app.packageName, true),
            listOf(next.action, next.dataString, next.`package`, next.getBooleanExtra("FROM_DEEPLINK", false)))
    }

    @Test
    fun disabledLinksOpenInTheBrowser() {
        // Installs a browser so that the VIEW intent for the untouched link has an activity to
        // resolve to.
        installBrowser(app)
        assertEquals(Uri.parse("https://www.consumer.example/ext/123"), open("false").data)
    }
}
