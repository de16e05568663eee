/*
 * Opens the Home tab of the bottom-nav activity against the stub backend and checks what the feed
 * shows and where its entries lead. Views are found by polling with await. Before each click,
 * `dropStarted` empties the record of started activities, so `nextStartedActivity` returns what
 * the click started. The backend is stopped after every test.
 */
package com.norrino.consumer.home

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.await
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.costguide.CostGuideHomeActivity
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.shownTexts
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.submitpath.search.CategorySearchActivity
import com.norrino.library.appproperty.AppPropertyManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The Home feed with the served content, search, a new project from a Home category, the cost-guide card, the notification prompt. */
@RunWith(DeviceRunner::class)
class HomeFeedTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    private fun openHome(): BottomNavActivity = Robolectric.buildActivity(BottomNavActivity::class.java,
        BottomNavActivity.createIntent(app, BottomNavigationView2020.State.HOME)).setup().get()

    /**
     * Depth-first search for a TextView whose text equals [text] exactly; hidden views match too.
     * It returns null when there is no match, so it can sit inside await.
     */
    private fun viewWithText(view: View, text: String): View? = if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { viewWithText(g.getChildAt(it), text) } }

    /**
     * Pops recorded started activities until the queue reads null.
     */
    private fun dropStarted() {
        while (shadowOf(app).nextStartedActivity != null) Unit
    }

    @Test
    fun feedShowsServedContent() {
        // Properties are synced and the consumer is cached before Home opens.
        AppPropertyManager.getInstance().syncAppProperties().blockingAwait()
        signInDefaultConsumer()
        ConsumerManager.getInstance().loadConsumerFromServer()
        await { ConsumerManager.getInstance().cachedConsumer }
        val screen = openHome()
        // `takeIf` yields null until both a text with the consumer's name part and the Cleaning
        // category are shown, so await keeps polling.
        val texts = await { shownTexts(screen.window.decorView).takeIf { texts -> texts.any { "Pat" in it } && "Cleaning" in texts } }
        // The categories in the served order (the default order starts with Additions & Remodels).
        val categories = listOf("Additions & Remodels", "Roofing & Gutters", "Painting", "Cleaning", "Plumbing", "Heating & Cooling")
        // Only texts naming known categories are kept, in on-screen order. Served data puts
        // Cleaning first, so for example a feed showing Cleaning, Plumbing, Painting gives the
        // first two.
        assertEquals(listOf("Cleaning", "Plumbing"), texts.filter { it in categories }.take(2))
    }

    @Test
    fun categoryStartsNewProject() {
        val screen = openHome()
        val painting = await { viewWithText(screen.window.decorView, "Painting") }
        dropStarted()
        (painting.parent as View).performClick()
        assertEquals(NewProjectNavigationActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
        // The category is read back from the current project held by NewProjectManager.
        assertEquals(-15270L, NewProjectManager.getInstance().project.category.categoryOid)
    }

    @Test
    fun searchBarOpensCategorySearch() {
        val screen = openHome()
        // Waits until the search interceptor view exists and is shown.
        val searchBar = await { screen.findViewById<View>(com.norrino.consumer.R.id.search_click_interceptor)?.takeIf { it.isShown } }
        dropStarted()
        searchBar.performClick()
        assertEquals(CategorySearchActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
    }

    /** The shipped data puts every device in the cost-guide card's A/B group (once the start's sync of the properties has landed). */
    @Test
    fun costGuideCardSearchesCosts() {
        AppPropertyManager.getInstance().syncAppProperties().blockingAwait()
        val screen = openHome()
        val feed = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(com.norrino.consumer.R.id.homeRedesignRecyclerView)
        // While the cost-guide link is not shown, each pass scrolls the feed 400 pixels down and
        // yields null so the next pass checks again.
        val search = await { screen.findViewById<View>(com.norrino.consumer.R.id.cost_guide_search_project_costs_tv)?.takeIf { it.isShown } ?: null.also { feed.scrollBy(0, 400) } }
        dropStarted()
        search.performClick()
        assertEquals(CostGuideHomeActivity::class.java.name, await { shadowOf(app).nextStartedActivity }.component!!.className)
    }

    @Test
    fun notificationPermissionIsAskedOnce() {
        val first = openHome()
        // The first Home opened records a permission request that holds only POST_NOTIFICATIONS.
        val request = await { shadowOf(first).lastRequestedPermission }
        assertEquals(listOf(android.Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())

        // The second Home waits for its feed, with Painting shown, and then must have no request
        // recorded on that activity.
        val again = openHome()
        await { viewWithText(again.window.decorView, "Painting") }
        assertNull(shadowOf(again).lastRequestedPermission)
    }
}
