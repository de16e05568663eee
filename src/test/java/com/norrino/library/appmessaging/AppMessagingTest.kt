/*
 * Tests that sync app messages from a MockWebServer and check which message AppMessageManager
 * offers next and when a stored list is cleared; one test also shows the next message through the
 * lifecycle callbacks. setUp points EnvUtils at the server, clears the manager's static instance
 * by reflection, and initialises it with 7 and "consandroid". Each syncAppMessageList call uses
 * the next queued response in order.
 */
package com.norrino.library.appmessaging

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.norrino.library.env.EnvUtils
import com.norrino.library.session.SessionManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AppMessagingTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val server = MockWebServer()
    private lateinit var manager: AppMessageManager

    @Before
    fun setUp() {
        server.start()
        EnvUtils.setUsingHttps(context, false)
        EnvUtils.setTestHostAddress(context, "${server.hostName}:${server.port}")
        SessionManager.init(context)
        // The manager is a process-wide singleton; each test's application gets its own.
        AppMessageManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        manager = AppMessageManager.init(context, 7, "consandroid")
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Builds the JSON for one message; its title is "Title " followed by the id.
     */
    private fun message(id: Int, typeId: Int) = """{"id":$id,"typeId":$typeId,"messageTitle":"Title $id","messageText":"Text $id"}"""

    @Test
    fun fetchedMessagesAreShownOnceEachInIdOrder() {
        server.enqueue(MockResponse().setBody("""{"message":[${message(3, 400)},${message(2, 100)},${message(1, 300)}]}"""))
        // The last read id 1 is sent as lastReadMessageId and keeps message 1 from being offered.
        manager.setLastAppMessageReadId(1)

        AppMessageFetchLogic(context, manager).syncAppMessageList()

        val url = server.takeRequest().requestUrl!!
        assertEquals("/resource/consandroid/app-message", url.encodedPath)
        assertEquals("1", url.queryParameter("lastReadMessageId"))
        // Of ids 3, 2 and 1 with 1 already read, the lowest unread id, 2, is offered next, even
        // though it is listed second.
        assertEquals(2, manager.nextMessageToShow.id)
        manager.saveReadMessage(manager.nextMessageToShow)
        // saveReadMessage does not change the next message; only setLastAppMessageReadId(2) moves
        // it on to 3.
        assertEquals(2, manager.nextMessageToShow.id)
        manager.setLastAppMessageReadId(2)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Resuming an activity shows a dialog for the next message, "Title 3". Pressing its
        // positive button and idling the looper leaves no unread message.
        AppMessageActivityLifecycleCallbacks(false).onActivityResumed(activity)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Title 3", shadowOf(dialog).title)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(manager.nextMessageToShow)
    }

    @Test
    fun notModifiedEmptiesTheListAndOtherErrorsKeepIt() {
        server.enqueue(MockResponse().setBody("""{"message":[${message(5, 400)}]}"""))
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setResponseCode(304))

        // The first sync stores message 5; the second gets a 500 and keeps it.
        AppMessageFetchLogic(context, manager).syncAppMessageList()
        AppMessageFetchLogic(context, manager).syncAppMessageList()
        assertEquals(5, manager.nextMessageToShow.id)

        // The third sync gets a 304, which empties the stored list, so no message is left.
        AppMessageFetchLogic(context, manager).syncAppMessageList()
        assertNull(manager.nextMessageToShow)
    }
}
