package com.norrino.consumer.myprojects

import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The legacy project list shows the consumer's requests (task, address); a card opens the project. */
@RunWith(DeviceRunner::class)
class LegacyMyProjectsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @Test
    fun listsRequestsAndOpensOne() {
        signInDefaultConsumer()
        ProjectsSeed.request(server, 40226)
        val screen = Robolectric.buildActivity(MyProjectsActivity::class.java, MyProjectsActivity.createIntent(app, true)).setup().get()
        val label = await {
            ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, "12 Elm Street", View.FIND_VIEWS_WITH_TEXT) }
                .firstOrNull { it.id == R.id.address_field && it.isShown }
        }
        val card = generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }
        assertEquals("Minor Electrical", card.findViewById<TextView>(R.id.project_task_label).text.toString())
        // The card reads task, then address.
        assertTrue(card.findViewById<View>(R.id.project_task_label).bottom <= label.top)
        card.performClick()
        assertEquals(MatchedResultsActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
    }

    /** The Completed tab (nothing completed), then the Notifications tab (none): only the no-notifications view shows, not the no-projects one under it. */
    @Test
    fun anEmptyNotificationsTabShowsOnlyItsOwnEmptyView() {
        signInDefaultConsumer()
        ProjectsSeed.request(server, 40226)
        val screen = Robolectric.buildActivity(MyProjectsActivity::class.java, MyProjectsActivity.createIntent(app, true)).setup().get()
        // The active request is listed (the tabs turn clickable with it).
        await {
            ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, "12 Elm Street", View.FIND_VIEWS_WITH_TEXT) }
                .firstOrNull { it.id == R.id.address_field && it.isShown }
        }
        await { screen.findViewById<View>(R.id.completedProjectsTab).takeIf { it.isClickable } }.performClick()
        assertTrue(await { screen.findViewById<View>(R.id.noAvailableProjectsContainer) }.isShown)
        await { screen.findViewById<View>(R.id.notificationsTab).takeIf { it.isClickable } }.performClick()
        assertTrue(await { screen.findViewById<View>(R.id.noNotificationContainer) }.isShown)
        assertFalse(screen.findViewById<View>(R.id.noAvailableProjectsContainer).isShown)
    }

    /** A link to no project page, after a link to a request, leads to no project (not to the earlier request). */
    @Test
    fun aLinkToNoProjectPageAfterARequestLinkLeadsToNoRequest() {
        DeepLinkUriMatcher().determineDestinationForUrl("https://www.example.com/myprojects/40226?service_guarantee=true")
        val next = DeepLinkUriMatcher().determineDestinationForUrl("https://www.example.com/about-us")
        assertEquals(MyProjectsDestination.NONE, next.destination)
        assertEquals(0L, next.serviceRequestId)
        assertFalse(next.serviceGuarantee)
    }
}
