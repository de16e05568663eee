/*
 * Drives AppPropertyManager against a MockWebServer that the app is pointed at over plain HTTP. It
 * checks that a full sync replaces the manifest default and persists it, that a single-property
 * fetch answers immediate reads, and that unknown names or unreadable values fall back. setUp
 * writes the host settings before it builds the manager, and each test queues only the responses
 * it expects.
 */
package com.norrino.library.appproperty

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norrino.library.appproperty.model.AppProperty
import com.norrino.library.env.EnvUtils
import com.norrino.library.utils.TrampolineSchedulerProvider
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
class AppPropertyTest {

    private class Manifest : CommonAppPropertyManifest() {
        override fun populateAppSpecificAppProperties() {
            // The manifest default is 5, and it is read before any sync.
            setAppSpecificProperty(APP, PHOTOS, "5")
        }
    }

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = MockWebServer()
    private lateinit var manager: AppPropertyManager

    @Before
    fun setUp() {
        server.start()
        EnvUtils.setUsingHttps(context, false)
        // The host and port of this test's mock server become the app's test host.
        EnvUtils.setTestHostAddress(context, "${server.hostName}:${server.port}")
        manager = AppPropertyManager(context, Manifest(), "consandroid", TrampolineSchedulerProvider())
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun syncedPropertiesAreParsedAndReadBack() {
        assertEquals(5, manager.getAppProperty(APP, PHOTOS).getIntValue(0))
        // The full-sync response is a bare JSON array. The property carries two values, and
        // getIntValue(0) reads the first, 9.
        server.enqueue(MockResponse().setBody("""[{"componentName":"$APP","propertyName":"$PHOTOS","propertyValuesList":["9","12"]}]"""))

        manager.syncAppProperties().blockingAwait()

        val property = manager.getAppProperty(APP, PHOTOS)
        assertEquals(listOf("9", "12"), property.getAllValues())
        assertEquals(9, property.getIntValue(0))
        // A separately built manager also reads 9, so the sync was stored, not only held in the
        // first instance.
        assertEquals(9, AppPropertyManager(context, Manifest(), "consandroid", TrampolineSchedulerProvider()).getAppProperty(APP, PHOTOS).getIntValue(0))
        val url = server.takeRequest().requestUrl!!
        assertEquals("/resource/consandroid/application-property", url.encodedPath)
        // The sync asks for the shared component and then this app's, as repeated component query
        // parameters.
        assertEquals(listOf(CommonAppPropertyManifest.COM_OBRIDEX_MOBILEAPPS, APP), url.queryParameterValues("component"))
    }

    @Test
    fun staleReadsFetchTheSingleProperty() {
        // Unlike the bare array of the full sync, the single-property response wraps the list in a
        // properties object keyed by component.
        server.enqueue(MockResponse().setBody("""{"properties":{"$APP":[{"componentName":"$APP","propertyName":"$PHOTOS","propertyValuesList":["7"]}]}}"""))
        // A 500 is queued next. The later reads still return 7, so none of them fails on this
        // response.
        server.enqueue(MockResponse().setResponseCode(500))

        assertEquals(7, manager.getAppPropertyImmediately(APP, PHOTOS).getIntValue(0))
        // The single fetch appends the component and property name to the collection path.
        assertEquals("/resource/consandroid/application-property/$APP/$PHOTOS", server.takeRequest().path)
        assertEquals(7, manager.getAppProperty(APP, PHOTOS).getIntValue(0))
        assertEquals(7, manager.getAppPropertyImmediately(APP, PHOTOS).getIntValue(0))
    }

    @Test
    fun unknownOrUnreadableValuesFallBack() {
        // A name the manifest does not declare throws instead of returning a default.
        assertTrue(runCatching { manager.getAppProperty(APP, "android.unknown") }.exceptionOrNull() is UnknownAppPropertyException)

        // The stored key is the component, three colons, then the property name. Broken JSON under
        // that key stands for a corrupted entry.
        context.getSharedPreferences("AppPropertyDAO", Context.MODE_PRIVATE).edit().putString("$APP:::$PHOTOS", "{not json").commit()
        // The DAO falls back to the manifest default 5 when the stored entry cannot be parsed.
        assertEquals(5, AppPropertyDAO(context, Manifest()).getAppProperty(APP, PHOTOS).getIntValue(0))
        // A value that is not an integer makes getIntValue return its argument, here 3.
        assertEquals(3, AppProperty(APP, PHOTOS).apply { value = "many" }.getIntValue(3))
    }

    private companion object {
        const val APP = "com.norrino.consumer"
        const val PHOTOS = "android.max.photos"
    }
}
