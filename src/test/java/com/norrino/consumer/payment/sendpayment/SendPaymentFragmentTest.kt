package com.norrino.consumer.payment.sendpayment

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Send a payment to a pro the consumer has worked with: with no leads the screen shows its no-pros view. */
@RunWith(DeviceRunner::class)
class SendPaymentFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    // Nothing in the app shows this screen (PaymentsHistoryPresenter.onSendPaymentClicked only logs); it is shown over the
    // Payments tab it belongs to.
    private fun open(): View {
        val host = Robolectric.buildActivity(BottomNavActivity::class.java,
            BottomNavActivity.createIntent(app, BottomNavigationView2020.State.PAYMENT)).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SendPaymentFragment()).commitNow()
        return host.window.decorView
    }

    @Test
    fun noLeadsShowsNoPros() {
        signInDefaultConsumer()
        val screen = open()
        await { screen.findViewById<View>(R.id.get_started_button)?.takeIf { it.isShown } }
    }

    /** Leaving the screen while its pros load: their answer, when it comes, reaches no destroyed view. */
    @Test
    fun leavingWhileProsLoadIsQuiet() {
        signInDefaultConsumer()
        val host = Robolectric.buildActivity(BottomNavActivity::class.java,
            BottomNavActivity.createIntent(app, BottomNavigationView2020.State.PAYMENT)).setup().get()
        val before = DeviceRunner.Device.uncaught.size
        val left = SendPaymentFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, left).commitNow()
        host.supportFragmentManager.beginTransaction().remove(left).commitNow()
        // The screen shown again asks after the first visit, so the first visit's answer lands before this one shows or just after.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SendPaymentFragment()).commitNow()
        await { host.window.decorView.findViewById<View>(R.id.get_started_button)?.takeIf { it.isShown } }
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(emptyList<Throwable>(), DeviceRunner.Device.uncaught.drop(before))
    }
}
