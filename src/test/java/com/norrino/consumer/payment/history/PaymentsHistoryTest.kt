/*
 * Exercises the Payments tab of BottomNavActivity under Robolectric against the backend held by
 * DeviceRunner.Device. Each test signs in the default consumer, seeds the backend store when it
 * needs data, then calls open(), and stop() shuts the backend down after every test. The first
 * test goes from a seeded payment's list row into its details, asks for the receipt email and
 * returns through the toolbar's up arrow; the second opens with no payments and expects the empty
 * view in place of the list.
 */
package com.norrino.consumer.payment.history

import android.app.Application
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.obj

/** The Payments tab lists my payments; a payment opens its details, which email its receipt. */
@RunWith(DeviceRunner::class)
class PaymentsHistoryTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /**
     * setup() carries the activity through create, start and resume, so its views exist on return;
     * State.PAYMENT asks the bottom navigation for the Payments tab.
     */
    private fun open() = Robolectric.buildActivity(BottomNavActivity::class.java,
        BottomNavActivity.createIntent(app, BottomNavigationView2020.State.PAYMENT)).setup().get()

    @Test
    fun historyListsAPaymentAndItsDetailsEmailTheReceipt() {
        signInDefaultConsumer()
        // The row and details are expected to read "$125.00", which is totalCost 125.0 written
        // with two decimals.
        server.store.put("payments", "pay-1", obj("paymentUuid" to "pay-1", "chargeAmount" to 12500, "totalCost" to 125.0, "status" to "Paid",
            "consumer" to obj("consumerEntityId" to 10001, "firstName" to "Pat", "lastInitial" to "L"),
            "service" to obj("type" to "PAY_A_PRO", "name" to "Fence repair", "spCompanyName" to "Acme Fences")))
        val screen = open()
        val list = screen.findViewById<RecyclerView>(R.id.rv_payment_history)
        // Row 0 is polled because the list fills only after the payments come back; await hands
        // back the block's first non-null result.
        val row = await { list.findViewHolderForAdapterPosition(0)?.itemView }
        assertTrue(shownTexts(row).containsAll(listOf("$125.00", "Acme Fences")))
        // the row's arrow stands at its end, beside the amount
        assertTrue(row.findViewById<View>(R.id.iv_arrow).left >= row.findViewById<View>(R.id.tv_cost).right)
        row.performClick()
        // The service name appearing anywhere in the window marks the details as loaded, and texts
        // then holds everything shown.
        val texts = await { shownTexts(screen.window.decorView).takeIf { "Fence repair" in it } }
        assertTrue("$125.00" in texts)
        screen.findViewById<android.view.View>(R.id.btn_email_receipt).performClick()
        // Only the arrival of a receipt record in the store is checked, not its contents.
        await { server.store.all("receipts").firstOrNull() }
        // The toolbar reads as one row: the up arrow, with its icon, beside the title; it takes the user back to the list.
        val arrow = screen.findViewById<ImageView>(R.id.up_arrow)
        // Vertical centre of a view in window coordinates; equal centres put the arrow and the
        // title on one row.
        fun middle(v: View) = Rect().also { v.getGlobalVisibleRect(it) }.centerY()
        assertTrue(arrow.drawable != null && middle(arrow) == middle(screen.findViewById(R.id.tv_header)))
        tap(arrow)
        await { screen.findViewById<View>(R.id.rv_payment_history)?.takeIf { it.isShown } }
    }

    @Test
    fun noPaymentsShowsTheEmptyState() {
        signInDefaultConsumer()
        val screen = open()
        // With nothing seeded the empty view must show and the list must be hidden, not merely
        // covered.
        await { screen.findViewById<android.view.View>(R.id.view_no_transactions)?.takeIf { it.isShown } }
        assertEquals(false, screen.findViewById<android.view.View>(R.id.rv_payment_history).isShown)
    }
}
