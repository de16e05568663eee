/*
 * Checks that booking a past request again skips ahead in the new-project path. The test stores a
 * request with two interview answers in the backend and opens the book-again interstitial with
 * that request's task and service id. It expects the interstitial to start the new-project
 * navigation activity. It then builds that activity and waits until its navigation graph reaches
 * the address step, past the interview.
 */
package com.norrino.consumer.submitpath.home2020.bookagain

import android.app.Application
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.Projects
import stubs.backend.Req
import java.time.Duration

/** Booking a past request's service again reuses its interview answers and resumes the request path at the address. */
@RunWith(DeviceRunner::class)
class BookAgainJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun bookAgainResumesAtAddressWithPastAnswers() {
        signInDefaultConsumer()
        val body = """{"specificRequestDto":{"taskOid":40160,"questionsAndAnswers":{"1001":"1","1002":"1"},
            "consumer":{"email":"pat.lee@example.com","firstName":"Pat","lastName":"Lee","postalCode":"46280"}}}"""
        // check throws unless the create call returns 200, so a failed create stops the test
        // before the store is read.
        check(Projects.createRequest(Req("POST", "/resource/consandroid/sr-creation", emptyMap(), emptyMap(), body.toByteArray(), emptyMap(), ""), server.store).status == 200)
        // The newest entry among the stored service requests is taken as the request just created.
        val srOid = server.store.all("serviceRequests").last().get("serviceOId").asLong

        Robolectric.buildActivity(BookAgainInterstitialActivity::class.java, BookAgainInterstitialActivity.createIntent(app,
            BookAgainTask(40160, "Fix a Leaking Faucet", HandyBookingDetailsDTO(srOid = srOid)))).setup()
        // Polls until the interstitial has started an activity; reading the intent removes it from
        // the record.
        val next = await { shadowOf(app).nextStartedActivity }
        assertEquals(NewProjectNavigationActivity::class.java.name, next.component!!.className)

        // Robolectric records started intents but does not launch them, so the next screen is
        // built from the intent here.
        val screen = Robolectric.buildActivity(NewProjectNavigationActivity::class.java, next).setup().get()
        val nav = Navigation.findNavController(screen, R.id.nav_host_fragment)
        // Polls every 100 ms until the address destination is current.
        waitUntil(Duration.ofMillis(100)) { nav.currentDestination?.id == R.id.addressFragment }
    }
}
