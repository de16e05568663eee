/*
 * Opens matched results for a stub request that already has one created lead, for pro 5101. The
 * test waits until both pro names and the "Quote requested" text can be reached on screen. It then
 * taps the first pro's name inside that pro's card and checks that the full profile activity was
 * started.
 */
package com.norrino.consumer.submitpath.matchedresults.view

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.newRequest
import com.norrino.consumer.proprofile.FullProProfileActivity
import android.view.View
import com.norrino.consumer.R
import com.norrino.consumer.submitpath.findText
import com.norrino.consumer.submitpath.tap
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import stubs.backend.Projects
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.norrino.consumer.waitUntil
import java.time.Duration
import com.norrino.consumer.shownTexts
import com.norrino.consumer.scrolledTexts
import com.norrino.consumer.signInDefaultConsumer

/** The matched pros of a new request. */
@RunWith(DeviceRunner::class)
class MatchedResultsJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun showsTheMatchedPros() {
        signInDefaultConsumer()
        val sr = newRequest(server, 40226)
        // The lead is stored with status LEAD_CREATED_SUCCESSFUL and no last argument, and after
        // it the test expects "Quote requested" among the screen's texts.
        Projects.addLead(server.store, sr.serviceOId, 5101, "LEAD_CREATED_SUCCESSFUL", null)
        val screen = Robolectric.buildActivity(MatchedResultsActivity::class.java, MatchedResultsActivity.createIntent(app, sr, true)).setup().get()
        val root = screen.window.decorView
        waitUntil(Duration.ofMillis(100)) { scrolledTexts(root).containsAll(listOf("Northside Handyman Co", "Bright Spark Electric", "Quote requested")) }
        // A pro's card opens the pro's profile, tapped on the pro's name.
        val name = root.findText("Northside Handyman Co")!!
        // Walks up the parents from the name's view to the nearest ancestor with id pro_layout;
        // first() throws if no ancestor has that id.
        tap(generateSequence(name) { it.parent as? View }.first { it.id == R.id.pro_layout }, name)
        assertEquals(FullProProfileActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
