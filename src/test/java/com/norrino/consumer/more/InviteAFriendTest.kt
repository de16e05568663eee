package com.norrino.consumer.more

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.more.ShellJobs.idleUntil
import com.norrino.consumer.more.ShellJobs.signIn
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** J45: More asked to share (the referral-flow link's SHOW_SHARE) opens the invite screen; inviting shares the consumer's referral link. */
@RunWith(DeviceRunner::class)
class InviteAFriendTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start().also { BackendServer.pointAppAt(app, it) }

    @After
    fun stop() = server.stop()

    @Test
    fun inviteSharesReferralLink() {
        signIn()
        val screen = Robolectric.buildActivity(BottomNavActivity::class.java,
            BottomNavActivity.createIntent(app, BottomNavigationView2020.State.MORE, bundleOf("SHOW_SHARE" to true))).setup().get()
        assertTrue(idleUntil { screen.findViewById<View>(R.id.inviteButton)?.isShown == true })
        while (shadowOf(app).nextStartedActivity != null) Unit

        screen.findViewById<View>(R.id.inviteButton).performClick()
        var chooser: Intent? = null
        assertTrue(idleUntil { shadowOf(app).nextStartedActivity?.also { chooser = it } != null })
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val share = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("/referral/REF10001"))
    }
}
