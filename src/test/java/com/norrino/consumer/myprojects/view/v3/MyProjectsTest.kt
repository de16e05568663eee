/*
 * Seeds requests in the backend store and opens the bottom-nav screen on the Projects tab, then
 * finds project cards in the RecyclerView by their service name. A booked request's card opens
 * BookNowProjectDetailsActivity and an unbooked one opens ProjectDetailsActivity. A request
 * backdated past the close-CTA window is marked done from its card and confirmed in a dialog,
 * which leads to WriteReviewActivity and sets the stored status to COMPLETED_BY_CONSUMER. The card
 * helper scrolls through every adapter position so cards outside the first screenful are found
 * too.
 */
package com.norrino.consumer.myprojects.view.v3

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.myprojects.ProjectsSeed
import com.norrino.consumer.projectdetails.ui.ProjectDetailsActivity
import com.norrino.consumer.projectsredesign.view.BookNowProjectDetailsActivity
import com.norrino.consumer.ratingandreview.view.WriteReviewActivity
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.Projects
import stubs.backend.str

/** The signed-in consumer's Projects tab lists their projects; a tap opens the project's details. */
@RunWith(DeviceRunner::class)
class MyProjectsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    /** The card of the project named [text], scrolled into view. */
    private fun card(list: RecyclerView, text: String): View? = (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
        list.scrollToPosition(position)
        // Idling lets the list lay out the scrolled-to position before its children are read; the
        // helper returns null when no position shows the text, including when the adapter is not
        // set yet.
        shadowOf(Looper.getMainLooper()).idle()
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { v -> v.findViewById<TextView>(R.id.myProjectsServiceName)?.text?.toString() == text }
    }

    @Test
    fun listsProjectsAndOpensOne() {
        signInDefaultConsumer()
        // Two requests: task 40226, which lists as Minor Electrical, stays unbooked, while task
        // 61240's request is booked just below.
        ProjectsSeed.request(server, 40226)
        ProjectsSeed.book(server, ProjectsSeed.request(server, 61240))
        val activity = Robolectric.buildActivity(BottomNavActivity::class.java, BottomNavActivity.createIntent(app,
            BottomNavigationView2020.State.PROJECTS, MyProjectsFragment.createArguments(true))).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.projects_list_view)
        // Both cards must be present before either is tapped, since the list can fill in after the
        // screen is set up.
        await { list.takeIf { card(it, "Interior House Cleaning") != null && card(it, "Minor Electrical") != null } }

        // The booked request opens the book-now details screen.
        card(list, "Interior House Cleaning")!!.performClick()
        val booked = await { shadowOf(app).nextStartedActivity }
        assertEquals(BookNowProjectDetailsActivity::class.java.name, booked.component!!.className)

        // The unbooked request opens the marketplace details screen.
        card(list, "Minor Electrical")!!.performClick()
        val marketplace = await { shadowOf(app).nextStartedActivity }
        assertEquals(ProjectDetailsActivity::class.java.name, marketplace.component!!.className)
    }

    /** A request older than the close-CTA days is marked done from its card; the review of who was hired follows. */
    @Test
    fun marksAProjectDoneThenAsksForAReview() {
        signInDefaultConsumer()
        val srOid = ProjectsSeed.request(server, 40226)
        // The submit time is moved 30 days back in the backend's own stored request, so the list
        // loads the older date from the server.
        Projects.request(server.store, srOid.toString())!!.addProperty("submittedDateTime", java.time.Instant.now().minus(java.time.Duration.ofDays(30)).toString())
        val activity = Robolectric.buildActivity(BottomNavActivity::class.java, BottomNavActivity.createIntent(app,
            BottomNavigationView2020.State.PROJECTS, MyProjectsFragment.createArguments(true))).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.projects_list_view)
        val card = await { card(list, "Minor Electrical") }
        // Depth-first search for a TextView whose text is exactly "Mark as done"; it returns null
        // when the card holds none.
        fun withText(v: View): View? = if (v is TextView && v.text.toString() == "Mark as done") v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { withText(g.getChildAt(it)) } }
        withText(card)!!.performClick()
        // The dialog's button is the confirmation; the review screen opens only after it.
        await { activity.findViewById<View>(R.id.material_alert_dialog_button)?.takeIf { it.isShown } }.performClick()
        assertEquals(WriteReviewActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
        // The status is read from the backend store, so the check proves the app sent the change
        // to the server.
        assertEquals("COMPLETED_BY_CONSUMER", Projects.request(server.store, srOid.toString())!!.str("srProjectStatus"))
    }
}
