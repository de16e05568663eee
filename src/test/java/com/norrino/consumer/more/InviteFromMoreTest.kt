package com.norrino.consumer.more

import com.norrino.consumer.submitpath.tap
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.referralsandcredits.InviteAFriendFragment
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.splashscreen.launch
import com.norrino.consumer.splashscreen.screenshot
import com.norrino.library.appproperty.AppPropertyManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The referral-program link opens More with the invite screen over it; inviting shares my referral link; More's share button opens it too. */
@RunWith(DeviceRunner::class)
class InviteFromMoreTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun referralLinkOpensInviteAndShares() {
        signInDefaultConsumer()
        ConsumerManager.getInstance().loadConsumerFromServer()
        await { ConsumerManager.getInstance().cachedConsumer }
        val screen = Robolectric.buildActivity(BottomNavActivity::class.java, BottomNavActivity.createIntent(app,
            deepLink = "https://www.homeservices.example/referral-program")).setup().get()

        await { screen.supportFragmentManager.findFragmentById(R.id.content_frame) as? InviteAFriendFragment }
        assertEquals(1, screen.supportFragmentManager.backStackEntryCount)
        while (shadowOf(app).nextStartedActivity != null) Unit
        tap(await { screen.findViewById<View>(R.id.inviteButton) })
        val chooser = await { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("/referral/REF10001"))
    }

    /** From the launcher with the shipped data (referrals on, every device in the referrals A/B test's group 1), More's share button opens the invite screen with the served amount. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun moresShareButtonOpensTheInvite() {
        // As on a device whose earlier start synced the properties (the splash decides the A/B test as it starts).
        AppPropertyManager.getInstance().syncAppProperties().blockingAwait()
        signInDefaultConsumer()
        val tabs = launch()
        val screen = tabs.get() as BottomNavActivity
        tap(screen.findViewById<View>(R.id.bottom_nav_more_button))
        tabs.newIntent(await { shadowOf(app).nextStartedActivity })
        tap(await { screen.findViewById<View>(R.id.share_button)?.takeIf { it.isShown } })
        await { screen.supportFragmentManager.findFragmentById(R.id.content_frame) as? InviteAFriendFragment }
        assertTrue(await { screen.findViewById<View>(R.id.inviteButton) }.isShown)
        assertTrue("Give $25, get credit" in shownTexts(screen.window.decorView))
        println("Invite from More: ${screenshot(screen, "InviteFromMore")}")
    }
}
