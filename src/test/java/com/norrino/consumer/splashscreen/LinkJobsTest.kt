package com.norrino.consumer.splashscreen

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.account.login.installBrowser
import com.norrino.consumer.await
import com.norrino.consumer.seasonalreminders.SeasonalRemindersActivity
import com.norrino.consumer.shortlink.ShortLinkActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Links opened from outside the app (J2 web/app link, J7 short link): the launcher routes each to its screen. */
@RunWith(DeviceRunner::class)
class LinkJobsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /** Opens [link] as the system does (a VIEW intent to the launcher) and gives the first screen it starts for [screen]. */
    private fun open(link: String, screen: Class<*>): Intent {
        Robolectric.buildActivity(Home::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, Home::class.java)).setup()
        return await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name } }
    }

    @Test
    fun webLinkOpensItsScreen() {
        open("https://www.homeservices.example/seasonalreminders", SeasonalRemindersActivity::class.java)
    }

    @Test
    fun shortLinkOpensItsLongLinkInTheApp() {
        val intent = open("https://go.shortlink.example/s4R", ShortLinkActivity::class.java)
        Robolectric.buildActivity(ShortLinkActivity::class.java, intent).setup()
        val next = await { shadowOf(app).nextStartedActivity }
        assertEquals(listOf(Intent.ACTION_VIEW, "https://www.homeservices.example/seasonalreminders", app.packageName),
            listOf(next.action, next.dataString, next.`package`))
    }

    @Test
    fun unknownShortLinkOpensInTheBrowser() {
        installBrowser(app)
        val intent = open("https://go.shortlink.example/none", ShortLinkActivity::class.java)
        Robolectric.buildActivity(ShortLinkActivity::class.java, intent).setup()
        val next = await { shadowOf(app).nextStartedActivity }
        assertEquals(Uri.parse("https://go.shortlink.example/none"), next.data)
    }
}
