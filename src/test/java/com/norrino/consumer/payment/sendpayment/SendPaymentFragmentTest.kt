package com.norrino.consumer.payment.sendpayment

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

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
}
