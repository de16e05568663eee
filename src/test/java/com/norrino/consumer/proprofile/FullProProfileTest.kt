/*
 * Exercises the pro profile against the stub backend. The standalone activity loads a pro by id
 * and shows its company tab, its reviews tab, an error dialog for an id the backend lacks, and a
 * request-quote button that posts a lead. Inside the fixed-price flow the profile is a navigation
 * destination whose menu gains the favourite heart. Leads are checked in the backend store by
 * srOid and spId, and the button is expected to hide once one is sent.
 */
package com.norrino.consumer.proprofile

import com.norrino.consumer.submitpath.tap
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import androidx.navigation.findNavController
import com.norrino.consumer.R
import com.norrino.consumer.appproperty.AppProp
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.fixedpricepath.view.FixedPricePathNavigationActivity
import com.norrino.consumer.enableAppProperties
import com.norrino.consumer.waitUntil
import java.time.Duration
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.await
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.shownTexts
import com.norrino.consumer.submitpath.newRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import stubs.backend.long

/** A pro's full profile with its reviews; "Request a quote" for a project sends the pro a lead. */
@RunWith(DeviceRunner::class)
class FullProProfileTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun showsTheProsCompanyAndReviews() {
        signInDefaultConsumer()
        // No request is passed here; the quote tests pass one as the last argument.
        val screen = Robolectric.buildActivity(FullProProfileActivity::class.java,
            FullProProfileActivity.newIntent(app, 5101, null, null)).setup().get()

        await { true.takeIf { screen.findViewById<TextView>(R.id.tv_pro_name)?.text?.toString() == "Northside Handyman Co" } }
        val pager = screen.findViewById<ViewPager>(R.id.view_pager)
        // The company tab heads its services with a title the layout carries.
        await { true.takeIf { app.getString(R.string.services_offered) in shownTexts(pager) } }
        // Page index 1 is the reviews tab.
        pager.currentItem = 1
        await { true.takeIf { "Fixed three doors and a shelf in one visit." in shownTexts(pager) } }
        // The filter names the reviews shown; the no-reviews state stays hidden while there are reviews.
        val shown = shownTexts(pager)
        assertTrue(app.getString(R.string.all_reviews) in shown && app.getString(R.string.no_reviews_yet) !in shown)
    }

    /** A pro the backend does not know fails to load: the screen says so and offers a retry. */
    @Test
    fun aProThatFailsToLoadShowsTheLoadingError() {
        signInDefaultConsumer()
        Robolectric.buildActivity(FullProProfileActivity::class.java,
            FullProProfileActivity.newIntent(app, 5999, null, null)).setup()

        // The error text is read from the latest dialog, and only while it is showing.
        val error = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.network_alert_body_text) }
        assertEquals(app.getString(R.string.error_loading_pro_info), error.text.toString())
    }

    /** The profile opened inside a request's flow adds the favourite heart to the flow's menu. */
    @Test
    fun theProfileInARequestsFlowAddsTheFavouriteHeart() {
        // Enabled before the flow is built, so the profile it hosts sees the property.
        enableAppProperties(AppProp.FAVORTING_A_PRO_ENABLED)
        signInDefaultConsumer()
        val sr = newRequest(server, 61240)
        val screen = Robolectric.buildActivity(FixedPricePathNavigationActivity::class.java,
            FixedPricePathNavigationActivity.createIntent(app, sr)).setup().get()
        val nav = screen.findNavController(R.id.fp_nav_host_fragment)
        // Waits for the flow's price destination before pushing the profile on top of it.
        waitUntil(Duration.ofMillis(100)) { nav.currentDestination?.id == R.id.ViewPriceFragment }
        // Only id and company name are filled in; the arguments also carry the request, pro type
        // and source view.
        val pro = ServiceProvider().apply { id = 5101; companyName = "Northside Handyman Co" }
        nav.navigate(R.id.fullProProfileFragment,
            FullProProfileFragmentArgs(5101, pro, sr, ProType.HA, SourceView.UNKNOWN, null).toBundle())

        await(Duration.ofMillis(100)) { screen.findViewById<View>(R.id.menu_heart) }
    }

    @Test
    fun requestAQuoteSendsTheProALead() {
        signInDefaultConsumer()
        // A hand-built request that is not seeded on the backend; the lead is checked by
        // serviceOId 7001 and pro 5101.
        val sr = ServiceRequest().apply { serviceOId = 7001; entityId = 10001; taskOId = 40226; conZip = "46280" }
        val screen = Robolectric.buildActivity(FullProProfileActivity::class.java,
            FullProProfileActivity.newIntent(app, 5101, null, sr)).setup().get()
        val button = screen.findViewById<View>(R.id.full_pro_profile_request_button)
        // The lambda yields true only once the button is visible.
        await { true.takeIf { button.visibility == View.VISIBLE } }

        tap(button)

        await { true.takeIf { server.store.all("leads").any { it.long("srOid") == 7001L && it.long("spId") == 5101L } } }
        // After the lead is stored, the button must end up GONE.
        await { true.takeIf { button.visibility == View.GONE } }
    }

    /** A request's opportunity pro (one that takes no matches) is served with it: its profile asks it for a quote. */
    @Test
    fun aRequestsOpportunityProIsAskedForAQuote() {
        signInDefaultConsumer()
        val sr = newRequest(server, 40150)
        // The request must come back with exactly one opportunity pro, 5107, or single() fails.
        assertEquals(5107L, sr.opportunityPros.single().id)
        val screen = Robolectric.buildActivity(FullProProfileActivity::class.java,
            FullProProfileActivity.newIntent(app, 5107, null, sr)).setup().get()
        val button = screen.findViewById<View>(R.id.full_pro_profile_request_button)
        await { true.takeIf { button.visibility == View.VISIBLE } }

        tap(button)
        // The lead is matched by the request's own serviceOId, as returned by the backend.
        await { true.takeIf { server.store.all("leads").any { it.long("srOid") == sr.serviceOId && it.long("spId") == 5107L } } }
    }
}
