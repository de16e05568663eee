package com.norrino.consumer.splashscreen

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.appproperty.AppProp
import com.norrino.consumer.await
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.payment.paymentmethod.PaymentMethodActivity
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.waitUntil
import com.norrino.consumer.submitpath.newRequest
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity
import com.norrino.consumer.submitpath.recievedinvitations.view.ReceivedInvitationsActivity
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.consumer.entity.ServiceRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Links opened from outside the app: the card-update link and a request's invitations link (booking H), a project link (projects A4). */
@RunWith(DeviceRunner::class)
class BookingLinksJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    /** Opens [link] as the system does (a VIEW intent to the launcher) and gives the first screen started for [screen]. */
    private fun open(link: String, screen: Class<*>): Intent {
        Robolectric.buildActivity(Home::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, Home::class.java)).setup()
        return next(screen)
    }

    private fun next(screen: Class<*>): Intent =
        await { generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name } }

    @Test
    fun cardUpdateLinkOpensTheSavedCardScreen() {
        server.store.data.getAsJsonArray("appProperties").add(JsonObject().apply {
            addProperty("componentName", AppProp.CREDIT_CARD_UPDATE_ENABLED.compName)
            addProperty("propertyName", AppProp.CREDIT_CARD_UPDATE_ENABLED.key)
            add("propertyValuesList", JsonArray().apply { add("true") })
        })
        AppPropertyManager.getInstance().syncAppProperties().blockingAwait()
        signInDefaultConsumer()
        val tab = open("https://www.consumer.example/settings?cardupdate=1", BottomNavActivity::class.java)
        Robolectric.buildActivity(BottomNavActivity::class.java, tab).setup()
        next(PaymentMethodActivity::class.java)
    }

    @Test
    fun invitationsLinkOpensTheRequestsMorePros() {
        signInDefaultConsumer()
        val sr = newRequest(server, 40226)
        val next = open("https://www.consumer.example/invitations/${sr.serviceOId}", ReceivedInvitationsActivity::class.java)
        val screen = Robolectric.buildActivity(ReceivedInvitationsActivity::class.java, next).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.invitations_list)
        waitUntil(Duration.ofMillis(100)) { "Northside Handyman Co" in shownTexts(list) }
    }

    @Test
    fun projectLinkOpensTheRequestsMatchedPros() {
        signInDefaultConsumer()
        val sr = newRequest(server, 40226)
        val next = open("https://www.consumer.example/myprojects/${sr.serviceOId}", MatchedResultsActivity::class.java)
        assertEquals(sr.serviceOId, (next.getSerializableExtra(Home.SERVICE_REQUEST_EXTRA) as ServiceRequest).serviceOId)
    }
}
