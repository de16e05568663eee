package com.norrino.consumer.splashscreen

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import stubs.backend.str
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.account.login.installBrowser
import com.norrino.consumer.await
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.seasonalreminders.SeasonalRemindersActivity
import com.norrino.consumer.shortlink.ShortLinkActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Links opened from outside the app (J2 web/app link, J3 dynamic link from the other brand's app, J4 emailed sign-in link, J7 short link): the launcher routes each to its screen. */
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
    fun emailedCommAuthLinkSignsIn() {
        open("https://www.homeservices.example/seasonalreminders?comm_auth_hash=h10001&entityId=10001", SeasonalRemindersActivity::class.java)
        val signedIn = await { ManagerFactory.getInstance().authenticationRepository.cachedAuthEntity }
        assertEquals(listOf(10001L, AuthenticationType.COMM_URL), listOf(signedIn.entityId, signedIn.authenticationType))
    }

    @Test
    fun otherAppsDynamicLinkCreatesTheAccount() {
        val link = "https://www.homeservices.example/al-redirect?email=al.bee@example.com&first_name=Al&last_name=Bee&zip=46280"
        // As the device hands over a dynamic link: the deep link as the intent's data, the link's data as Firebase's extra.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, Home::class.java)
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData("https://homeservices.page.link/al", link, 0, 0L, Bundle(), null),
            intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        Robolectric.buildActivity(Home::class.java, intent).setup()
        val saved = await { server.store.all("consumers").firstOrNull { it.str("email") == "al.bee@example.com" } }
        assertEquals(listOf("Al", "Bee"), listOf(saved.str("firstName"), saved.str("lastName")))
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
