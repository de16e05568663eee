package com.norrino.consumer.payment.sendpayment

import android.app.Application
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.payapro.view.PayAProNavigationActivity
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.backend.Projects
import stubs.backend.obj

/** E4: send a payment to a pro the consumer has worked with (the pros of their leads that take payments) -> pay-a-pro. */
@RunWith(DeviceRunner::class)
class SendPaymentFragmentTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = BackendServer.start().also { BackendServer.pointAppAt(app, it) }

    @After
    fun stop() = server.stop()

    // Nothing in the app shows this screen (see the report); it is shown over the Payments tab it belongs to.
    private fun open(): View {
        val host = Robolectric.buildActivity(BottomNavActivity::class.java,
            BottomNavActivity.createIntent(app, BottomNavigationView2020.State.PAYMENT)).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, SendPaymentFragment()).commitNow()
        return host.window.decorView
    }

    @Test
    fun aProOfMyLeadsOpensPayAPro() {
        signInDefaultConsumer()
        server.store.put("serviceRequests", 7001, obj("serviceOId" to 7001, "consumerID" to 10001, "taskOId" to -15228, "taskDescription" to "Fence repair"))
        Projects.addLead(server.store, 7001, 5101, "SUCCESS", null)
        val screen = open()
        val row = await { screen.findViewById<RecyclerView>(R.id.pro_list)?.findViewHolderForAdapterPosition(0)?.itemView }
        assertTrue(shownTexts(row).containsAll(listOf("Northside Handyman Co", "Fence repair")))
        row.findViewById<View>(R.id.card_view).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(PayAProNavigationActivity::class.java.name, next.component?.className)
    }

    @Test
    fun noLeadsShowsNoPros() {
        signInDefaultConsumer()
        val screen = open()
        await { screen.findViewById<View>(R.id.get_started_button)?.takeIf { it.isShown } }
    }
}
