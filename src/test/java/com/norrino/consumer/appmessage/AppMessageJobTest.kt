package com.norrino.consumer.appmessage

import com.norrino.consumer.submitpath.tap
import android.app.Application
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.account.login.LoginNavigationActivity
import com.norrino.consumer.account.login.LoginSource
import com.norrino.consumer.await
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.splashscreen.Home
import android.content.Intent
import com.norrino.library.appmessaging.AppMessageFetchLogic
import com.norrino.library.appmessaging.AppMessageManager
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** An app message from the backend is shown over the next screen, and dismissing it closes it. */
@RunWith(DeviceRunner::class)
class AppMessageJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /** The backend serves one message (the data file serves none, so that no other start shows one). */
    @Before
    fun serve() = server.store.data.getAsJsonArray("appMessages").add(JsonParser.parseString(
        """{"id": 1, "typeId": 1, "messageTitle": "Welcome", "messageText": "Find trusted pros for every home project.", "fetchedForAppVersion": 0}"""))

    /** Fetches the backend's messages (the fetch job's work), opens a screen and gives the message screen started over it. */
    private fun openMessage(fetch: Boolean = true): AppMessageActivity? {
        if (fetch) AppMessageFetchLogic(app, AppMessageManager.getInstance()).syncAppMessageList()
        Robolectric.buildActivity(LoginNavigationActivity::class.java,
            LoginNavigationActivity.createIntent(app, source = LoginSource.moreMenu)).setup()
        val intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == AppMessageActivity::class.java.name }
            ?: return null
        val screen = Robolectric.buildActivity(AppMessageActivity::class.java, intent).setup().get()
        await { screen.findViewById<TextView>(R.id.titleText).text.takeIf { it.isNotEmpty() } }
        return screen
    }

    @Test
    fun fetchedMessageIsShownAndDismissed() {
        val screen = await { openMessage() }
        assertEquals(listOf("Welcome", "Find trusted pros for every home project."),
            listOf(R.id.titleText, R.id.messageText).map { screen.findViewById<TextView>(it).text.toString() })
        tap(screen.findViewById<TextView>(R.id.updateButton))
        assertTrue(screen.isFinishing)
    }

    /** 25.6: the start schedules the fetch job; the device runs it, and the served message shows over the next screen. */
    @Test
    fun theStartsScheduledFetchBringsTheMessage() {
        Robolectric.buildActivity(Home::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, Home::class.java)).setup()
        await { AppMessageManager.getInstance().appMessageList?.message?.firstOrNull() }
        val screen = await { openMessage(fetch = false) }
        assertEquals("Welcome", screen.findViewById<TextView>(R.id.titleText).text.toString())
    }

    @Test
    fun suggestedUpdateOpensTheStoreOrWaitsUntilLater() {
        server.store.data.getAsJsonArray("appMessages")[0].asJsonObject.addProperty("typeId", 200)
        val screen = await { openMessage() }
        tap(screen.findViewById<TextView>(R.id.updateButton))
        assertEquals("market://details?id=com.norrino.consumer", shadowOf(app).nextStartedActivity.dataString)
        tap(screen.findViewById<TextView>(R.id.remindMeLaterLink))
        assertTrue(screen.isFinishing)
        // later screens show it no more
        assertNull(openMessage())
    }
}
