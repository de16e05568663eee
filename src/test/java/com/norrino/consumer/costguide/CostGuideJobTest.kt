package com.norrino.consumer.costguide

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.costguide.view.CostGuideProjectActivity
import com.norrino.consumer.costguide.view.CostGuideSearchActivity
import com.norrino.consumer.costguide.view.CostGuideTasksActivity
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.splashscreen.launch
import com.norrino.consumer.shownTexts
import com.norrino.consumer.submitpath.UserSrSelection
import com.norrino.consumer.submitpath.findText
import com.norrino.consumer.submitpath.tap
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.norrino.consumer.waitUntil
import java.time.Duration

/**
 * The cost guide's popular projects; a project's costs; "get quotes" starts a project for its task;
 * a cost-guide web link opens its project.
 */
@RunWith(DeviceRunner::class)
class CostGuideJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun homeListsPopularProjectsAndOpensOne() {
        val root = Robolectric.buildActivity(CostGuideHomeActivity::class.java, CostGuideHomeActivity.createIntent(app)).setup().get().window.decorView
        // The list fills the page; the project further down comes into view as the user scrolls.
        val list = root.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        waitUntil(Duration.ofMillis(20)) { root.findText("Window Replacement") != null || false.also { list.scrollBy(0, 100) } }

        // The card's click target is its white box, as a finger finds it.
        tap(generateSequence(root.findText("Window Replacement")) { it.parent as? android.view.View }.first { it.id == R.id.white_box })

        val next = shadowOf(app).nextStartedActivity
        assertEquals(CostGuideProjectActivity::class.java.name, next.component!!.className)
        assertEquals(280, next.getIntExtra("CG_TASK_ID", -1))
    }

    @Test
    fun projectShowsCostAndGetQuotesStartsProject() {
        app.getSharedPreferences("HugeFixedPriceZip", Context.MODE_PRIVATE).edit().putString("ZIP_KEY", "46280").commit()
        val screen = Robolectric.buildActivity(CostGuideProjectActivity::class.java, CostGuideProjectActivity.createIntent(app, 301)).setup().get()
        val root = screen.window.decorView
        waitUntil(Duration.ofMillis(20)) { root.findText("26,000") != null }

        tap(screen.findViewById<android.view.View>(R.id.tv_btn_request_a_quote))

        waitUntil(Duration.ofMillis(20)) { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(NewProjectNavigationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val project = NewProjectManager.getInstance().project
        assertEquals(40131L, project.taskID)
        assertEquals(UserSrSelection.MARKET_MATCH, project.userSrSelection)
    }

    /** The link of a task alone in its category opens its page from the launcher, its related projects listed with their averages. */
    @Test
    fun webLinkOpensItsProject() {
        app.getSharedPreferences("HugeFixedPriceZip", Context.MODE_PRIVATE).edit().putString("ZIP_KEY", "46280").commit()
        val screen = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.consumer.example/cost/heating-cooling/ac-repair"))).get()
        assertEquals(305, (screen as CostGuideProjectActivity).intent.getIntExtra("CG_TASK_ID", -1))
        val related = screen.findViewById<android.view.View>(R.id.related_project_recycler_view)
        waitUntil(Duration.ofMillis(20)) { related.findText("Furnace Tune-up") != null }
        assertEquals(listOf("Furnace Tune-up", app.getString(R.string.national_average), "$", "140"), shownTexts(related).dropWhile { it != "Furnace Tune-up" })
    }

    /** With no ZIP saved, a project's local costs are veiled and ask for a ZIP. */
    @Test
    fun projectWithNoZipAsksForOne() {
        val screen = Robolectric.buildActivity(CostGuideProjectActivity::class.java, CostGuideProjectActivity.createIntent(app, 301)).setup().get()
        waitUntil(Duration.ofMillis(20)) { screen.findViewById<android.view.View>(R.id.container_get_location).visibility == android.view.View.VISIBLE }
        assertEquals(android.view.View.VISIBLE, screen.findViewById<android.view.View>(R.id.blur_view).visibility)
        // The prompt for a ZIP is shown in the card's place and can be tapped.
        tap(screen.findViewById(R.id.tv_get_location_link))
    }

    /** A searched task with no average cost shows neither its cost nor the dollar sign that goes with it. */
    @Test
    fun searchedTaskWithNoAverageCostShowsNoDollarSign() {
        server.store.data.getAsJsonArray("costGuideTasks").add(com.google.gson.JsonObject().apply {
            addProperty("id", 399); addProperty("taskOid", 40132); addProperty("categoryId", -15268); addProperty("name", "Pantry Remodel") })
        val screen = Robolectric.buildActivity(CostGuideSearchActivity::class.java, CostGuideSearchActivity.createIntent(app, "Pantry")).setup().get()
        val row = generateSequence(com.norrino.consumer.await(Duration.ofMillis(20)) { screen.window.decorView.findText("Pantry Remodel") }) { it.parent as? android.view.View }
            .first { it.findViewById<android.view.View>(R.id.tv_cost_guide_search_item_dollar_sign) != null }
        assertEquals(false, row.findViewById<android.view.View>(R.id.tv_cost_guide_search_item_dollar_sign).isShown)
    }

    /** With a ZIP saved, a project shows the local figures of the ZIP's area. */
    @Test
    fun projectShowsTheLocalCostsOfTheZip() {
        app.getSharedPreferences("HugeFixedPriceZip", Context.MODE_PRIVATE).edit().putString("ZIP_KEY", "46280").commit()
        val screen = Robolectric.buildActivity(CostGuideProjectActivity::class.java, CostGuideProjectActivity.createIntent(app, 301)).setup().get()
        val root = screen.window.decorView
        waitUntil(Duration.ofMillis(20)) { root.findText(app.getString(R.string.average_for, "Indianapolis")) != null }
        val cost = screen.findViewById<android.widget.TextView>(R.id.tv_cost_value)
        assertEquals("23,500", cost.text.toString())
        // Each figure reads in dollars: the code formats it with no sign, the page shows the sign beside it.
        assertEquals("$23,500", com.norrino.consumer.shownTexts(cost.parent as android.view.View).joinToString(""))
        assertEquals(listOf("$", "12,500", "–", "$", "38,000"), com.norrino.consumer.shownTexts(screen.findViewById(R.id.bottom_section_range_row)).drop(1))
    }

    /** A project with no related projects shows its local cost and starts its quote request; no other project is listed as related. */
    @Test
    fun projectWithNoRelatedProjectsShowsItsCostAndGetsQuotes() {
        server.store.data.getAsJsonArray("costGuideTasks").add(com.google.gson.JsonParser.parseString("""{"id": 398, "taskOid": 40134,
            "categoryId": -15268, "name": "Pantry Shelving", "minCost": 400, "maxCost": 1600, "avgCost": 900, "numCostProfiles": 120,
            "localCosts": [{"msaName": "Indianapolis", "minCost": 350, "maxCost": 1500, "avgCost": 850, "numCostProfiles": 14}]}"""))
        app.getSharedPreferences("HugeFixedPriceZip", Context.MODE_PRIVATE).edit().putString("ZIP_KEY", "46280").commit()
        val screen = Robolectric.buildActivity(CostGuideProjectActivity::class.java, CostGuideProjectActivity.createIntent(app, 398)).setup().get()
        val cost = screen.findViewById<android.widget.TextView>(R.id.tv_cost_value)
        waitUntil(Duration.ofMillis(20)) { cost.text.toString() == "850" }

        tap(screen.findViewById<android.view.View>(R.id.tv_btn_request_a_quote))

        waitUntil(Duration.ofMillis(20)) { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(NewProjectNavigationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(40134L, NewProjectManager.getInstance().project.taskID)
        assertEquals(emptyList<String>(), shownTexts(screen.findViewById(R.id.related_project_recycler_view)))
    }

    /** A category's page lists each of its projects, one numbered 2 among them. */
    @Test
    fun categoryListsEachOfItsProjects() {
        server.store.data.getAsJsonArray("costGuideTasks").add(com.google.gson.JsonParser.parseString("""{"id": 2, "taskOid": 40135,
            "categoryId": -15268, "name": "Cabinet Refacing", "minCost": 3000, "maxCost": 9000, "avgCost": 6000, "numCostProfiles": 40}"""))
        val screen = Robolectric.buildActivity(CostGuideTasksActivity::class.java, CostGuideTasksActivity.createIntent(app, -15268L, "Remodeling")).setup().get()
        val root = screen.window.decorView
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        waitUntil(Duration.ofMillis(20)) { root.findText("Cabinet Refacing") != null || false.also { list.scrollBy(0, 100) } }
        assertEquals("6,000", (generateSequence(root.findText("Cabinet Refacing")) { it.parent as? android.view.View }
            .first { it.findViewById<android.view.View>(R.id.tv_cost_value) != null }.findViewById<android.widget.TextView>(R.id.tv_cost_value)).text.toString())
    }
}
