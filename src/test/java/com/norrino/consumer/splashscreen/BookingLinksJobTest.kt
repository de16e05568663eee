/*
 * Opens links as the system would, by starting the Home launcher with a VIEW intent. It then looks
 * through the activities started since, for the screen each link should lead to. Most tests sign
 * in and create a request or seed payments on the backend replacement first, then check the chosen
 * screen and the extras it was given. Some links reach their final screen only through an
 * intermediate one, which the test builds in turn.
 */
package com.norrino.consumer.splashscreen

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.payapro.model.PaymentInfoDTO
import com.norrino.consumer.payapro.view.PayAProNavigationActivity
import com.norrino.consumer.payment.paymentmethod.PaymentMethodActivity
import stubs.backend.obj
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.waitUntil
import com.norrino.consumer.submitpath.newRequest
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity
import com.norrino.consumer.submitpath.recievedinvitations.view.ReceivedInvitationsActivity
import com.norrino.consumer.entity.ServiceRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Links opened from outside the app: the card-update link and a request's invitations link, a project link, an emailed pay-for-all link, a pay-a-pro link with several payments. */
@RunWith(DeviceRunner::class)
class BookingLinksJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * The backend replacement from DeviceRunner is shared across tests; this class does not stop
     * it after each test.
     */
    private val server = DeviceRunner.Device.backend

    /** Opens [link] as the system does (a VIEW intent to the launcher) and gives the first screen started for [screen] (and [where]). */
    private fun open(link: String, screen: Class<*>, where: (Intent) -> Boolean = { true }): Intent {
        // The VIEW intent is sent straight to Home by setClass; Home does the routing.
        Robolectric.buildActivity(Home::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, Home::class.java)).setup()
        return next(screen, where)
    }

    /**
     * Drains the started-activity queue until it is empty and picks the first intent for the
     * wanted class that passes where. await repeats the search until one appears. Intents looked
     * at and not chosen are taken off the queue and lost.
     */
    private fun next(screen: Class<*>, where: (Intent) -> Boolean = { true }): Intent =
        await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name && where(it) } }

    @Test
    fun cardUpdateLinkOpensTheSavedCardScreen() {
        signInDefaultConsumer()
        // The card-update link first lands on the bottom-nav screen.
        val tab = open("https://www.consumer.example/settings?cardupdate=1", BottomNavActivity::class.java)
        // Building that screen is what starts the saved-card screen.
        Robolectric.buildActivity(BottomNavActivity::class.java, tab).setup()
        next(PaymentMethodActivity::class.java)
    }

    @Test
    fun invitationsLinkOpensTheRequestsMorePros() {
        signInDefaultConsumer()
        // Creates a request on the backend for task 40226, so the link's id resolves to a real
        // request.
        val sr = newRequest(server, 40226)
        val next = open("https://www.consumer.example/invitations/${sr.serviceOId}", ReceivedInvitationsActivity::class.java)
        val screen = Robolectric.buildActivity(ReceivedInvitationsActivity::class.java, next).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.invitations_list)
        // Passes once the pro's name shows in the invitations list.
        waitUntil(Duration.ofMillis(100)) { "Northside Handyman Co" in shownTexts(list) }
    }

    @Test
    fun projectLinkOpensTheRequestsMatchedPros() {
        signInDefaultConsumer()
        val sr = newRequest(server, 40226)
        val next = open("https://www.consumer.example/myprojects/${sr.serviceOId}", MatchedResultsActivity::class.java)
        // Home passes the whole ServiceRequest as a serializable extra; its serviceOId has to
        // match the id in the link.
        assertEquals(sr.serviceOId, (next.getSerializableExtra(Home.SERVICE_REQUEST_EXTRA) as ServiceRequest).serviceOId)
    }

    @Test
    fun stillDecidingLinkOpensTheMatchedProsWithItsCopy() {
        signInDefaultConsumer()
        val sr = newRequest(server, 40226)
        val next = open("https://www.consumer.example/myhomeadvisor/myprojects/ipse/${sr.serviceOId}/stilldeciding", MatchedResultsActivity::class.java)
        // The "stilldeciding" suffix on this link selects the matched-results screen's
        // STILL_DECIDING copy.
        assertEquals(MatchedResultsActivity.CopyVariant.STILL_DECIDING, next.getSerializableExtra(MatchedResultsActivity.COPY_VARIANT))
    }

    @Test
    fun emailedPayForAllLinkOpensItsPayment() {
        signInDefaultConsumer()
        // Seeds a PAY_FOR_ALL payment in Pro_Reminder status under uuid pfa-1, so the link's uuid
        // resolves.
        server.store.put("payments", "pfa-1", obj("paymentUuid" to "pfa-1", "status" to "Pro_Reminder", "chargeAmount" to 9900,
            "service" to obj("type" to "PAY_FOR_ALL", "spCompanyName" to "Northside Handyman Co")))
        val next = open("https://www.consumer.example/payments/pfa-1/pay/5101?single_use_hash=h1", PayAProNavigationActivity::class.java)
        // The payment reaches the pay-a-pro screen as a parcelable PaymentInfoDTO under
        // "PAYMENT_INFO_EXTRA"; the !! fails the test if it is missing.
        assertEquals("pfa-1", next.getParcelableExtra<PaymentInfoDTO>("PAYMENT_INFO_EXTRA")!!.paymentUuid)
    }

    @Test
    fun payAProLinkWithSeveralOfItsPaymentsOpensThePaymentsTab() {
        signInDefaultConsumer()
        for (uuid in listOf("req-1", "req-2"))
            // Two payments share request 7001 and provider 5101, so the link matches more than one
            // payment.
            server.store.put("payments", uuid, obj("paymentUuid" to uuid, "status" to "Notified", "chargeAmount" to 5000,
                "consumer" to obj("consumerEntityId" to 10001), "service" to obj("type" to "HA_PAY", "srOid" to 7001),
                "provider" to obj("entityId" to 5101, "paymentProType" to "HA")))
        // With several matches the link opens the bottom-nav screen, and the where filter accepts
        // only an intent whose navigation state is PAYMENT.
        open("https://www.consumer.example/myprojects/7001/pay/5101", BottomNavActivity::class.java) {
            it.getSerializableExtra(BottomNavActivity.EXTRA_NAVIGATION_STATE) == BottomNavigationView2020.State.PAYMENT }
    }
}
