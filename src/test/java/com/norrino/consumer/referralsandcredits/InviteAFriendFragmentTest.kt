/*
 * Opens BottomNavActivity on the INVITE tab with a signed-in consumer and checks that the invite
 * button shares the referral link. The consumer is first loaded from the stubbed server and
 * cached. The test then reads the chooser intent that the tap starts and the text inside it.
 */
package com.norrino.consumer.referralsandcredits

import com.norrino.consumer.submitpath.tap
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Invite a friend from the INVITE tab: my referral link goes to the share sheet. */
@RunWith(DeviceRunner::class)
class InviteAFriendFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /**
     * Builds the bottom navigation activity with the INVITE state selected.
     */
    private fun open() = Robolectric.buildActivity(BottomNavActivity::class.java,
        BottomNavActivity.createIntent(app, BottomNavigationView2020.State.INVITE)).setup().get()

    @Test
    fun signedInInviteSharesMyReferralLink() {
        signInDefaultConsumer()
        ConsumerManager.getInstance().loadConsumerFromServer()
        // Polls until loadConsumerFromServer has cached the consumer, before the screen is opened.
        await { ConsumerManager.getInstance().cachedConsumer }
        val screen = open()
        tap(await { screen.findViewById<View>(R.id.inviteButton) })
        // The tap starts a chooser, which await polls for.
        val chooser = await { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent in EXTRA_INTENT, and that intent's EXTRA_TEXT holds
        // the message.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // Only the referral path is matched, so the host and the rest of the message may change
        // freely.
        assertTrue(text, text.contains("/referral/REF10001"))
    }
}
