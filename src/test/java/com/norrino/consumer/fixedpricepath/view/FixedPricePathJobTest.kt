package com.norrino.consumer.fixedpricepath.view

import android.app.Application
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.FixedPricePathNavigationDirections
import com.norrino.consumer.R
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.exitoverlay.ExitScreenContract
import com.norrino.consumer.fixedpricepath.exitoverlay.ExitScreenPresenter
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.fixedpricepath.model.HandyTaskCoverage
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.fixedpricepath.servicedirectwebwrap.ServiceDirectWebViewModel
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity
import com.norrino.consumer.submitpath.newRequest
import com.norrino.consumer.submitpath.tap
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.env.EnvUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.norrino.consumer.waitUntil
import io.reactivex.subjects.PublishSubject
import java.time.Duration
import com.norrino.consumer.signInDefaultConsumer

/** Declining the fixed price (the exit page) shows other pros. */
@RunWith(DeviceRunner::class)
class FixedPricePathJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    private lateinit var sr: ServiceRequest

    private fun open(): FixedPricePathNavigationActivity {
        signInDefaultConsumer()
        sr = newRequest(server, 61240)
        return Robolectric.buildActivity(FixedPricePathNavigationActivity::class.java,
            FixedPricePathNavigationActivity.createIntent(app, sr)).setup().get()
    }

    @Test
    fun decliningThePriceShowsOtherPros() {
        val screen = open()
        val nav = screen.findNavController(R.id.fp_nav_host_fragment)
        waitUntil(Duration.ofMillis(100)) { nav.currentDestination?.id == R.id.ViewPriceFragment }
        // The exit page, as the later fixed-price screens open it when the consumer leaves.
        nav.navigate(FixedPricePathNavigationDirections.showExitPage(sr))
        waitUntil(Duration.ofMillis(100)) { screen.findViewById<View>(R.id.btn_view_pros)?.isShown == true }

        tap(screen.findViewById(R.id.btn_view_pros))
        waitUntil(Duration.ofMillis(100)) { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MatchedResultsActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(1L, server.store.all("serviceRequests").single().get("matchTypeId").asLong)
        waitUntil(Duration.ofMillis(100)) { server.store.all("transactions").any { it.get("extFulfillmentReason").asLong == 11L } }
    }

    /** View Pros on the exit overlay's presenter records the consumer opting out of the fixed price, as the exit page does. */
    @Test
    fun viewProsOnTheExitOverlayPresenterRecordsTheOptOut() {
        signInDefaultConsumer()
        sr = newRequest(server, 61240)
        val overlay = object : ExitScreenContract.View {
            override fun exitOverlay() {}
            override fun showSpinnerAndHideButtons() {}
            override fun navigateToICResults(serviceRequest: ServiceRequest) {}
            override fun navigateToResults(serviceRequest: ServiceRequest) {}
        }
        val factory = ManagerFactory.getInstance()
        ExitScreenPresenter(sr, factory.icManager, factory.schedulerProvider, factory.serviceRequestSubmitManager,
            factory.handyBookingsRepository, factory.eventLogger).apply { onViewCreated(overlay) }.onViewProsClicked()
        waitUntil(Duration.ofMillis(100)) { server.store.all("transactions").isNotEmpty() }
        assertEquals(11L, server.store.all("transactions").single().get("extFulfillmentReason").asLong)
    }

    /** The same interview given again (an answer chosen again) is priced again: the invoice does not stay loading. */
    @Test
    fun theSameInterviewGivenAgainIsPricedAgain() {
        signInDefaultConsumer()
        sr = newRequest(server, 61240)
        val model = FixedPriceNavigationViewModelFactory(sr).create(FixedPriceNavigationViewModelImpl::class.java)
        val interview = HandyTaskInterview(sr.taskOId, emptyList())
        // The model subscribes to its interview updates on an I/O thread; an interview set before that is not heard.
        val updates = FixedPriceNavigationViewModelImpl::class.java.getDeclaredField("taskInterviewUpdateEmitter")
            .apply { isAccessible = true }.get(model) as PublishSubject<*>
        waitUntil { updates.hasObservers() }
        model.setTaskInterview(interview)
        waitUntil(Duration.ofMillis(100)) { model.currentInvoiceStatus() is HandyInvoiceStatus.Success }
        model.setTaskInterview(interview.copy())
        waitUntil(Duration.ofMillis(100)) { model.currentInvoiceStatus() is HandyInvoiceStatus.Success }
    }

    /** On the dev host, the service-direct page with a book-now suffix opens that deployment's pricing page for the book-now request. */
    @Test
    fun theServiceDirectPageOpensTheBookNowDeploymentOnTheDevHost() {
        EnvUtils.setTestHostAddress(app, "api.dev.service.example")
        val page = ServiceDirectWebViewModel(SavedStateHandle(mapOf("srOid" to 7L)), ManagerFactory.getInstance().eventLogger, EnvUtils)
        assertEquals("https://site-x.dev.service.example/fpp/42/pricing", page.getServiceDirectUrl(app, "x", "42"))
    }

    /** The book-now launch (the task's coverage only, before a request is sent) opens the price page. */
    @Test
    fun theBookNowLaunchOpensThePricePage() {
        signInDefaultConsumer()
        val screen = Robolectric.buildActivity(FixedPricePathNavigationActivity::class.java,
            FixedPricePathNavigationActivity.createIntent(app, HandyTaskCoverage(true, null))).setup().get()
        waitUntil(Duration.ofMillis(100)) { screen.findNavController(R.id.fp_nav_host_fragment).currentDestination?.id == R.id.ViewPriceFragment }
    }
}
