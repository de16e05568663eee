/*
 * Signs in, opens the maintenance planner against the stub backend and works its checklist through
 * the UI. One test ticks a task, confirms in the dialog fragment that appears, and checks both the
 * list and the backend's checklistActions record. The other opens a task's details and checks the
 * calendar intent that its add-to-calendar button starts. Rows are found by their shown text, and
 * each row is taken as that text view's parent.
 */
package com.norrino.consumer.homemaintenanceplanner.view

import android.app.Application
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.signInDefaultConsumer
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.shownTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import stubs.backend.str

/** The signed-in consumer's checklist; ticking a task and confirming marks it done and drops it from the list. */
@RunWith(DeviceRunner::class)
class HomeMaintenancePlannerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val server = DeviceRunner.Device.backend

    @After
    fun stop() = server.stop()

    @Test
    fun tickingATaskAndConfirmingMarksItCompleted() {
        signInDefaultConsumer()
        val screen = Robolectric.buildActivity(HomeMaintenancePlannerActivity::class.java,
            HomeMaintenancePlannerActivity.createIntent(app)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.checklist)
        // Waits for the seeded task to be shown before its row is looked up.
        await { true.takeIf { "Clean the gutters" in shownTexts(list) } }

        // `findViewsWithText` matches case-insensitive substrings into the list, and `first`
        // throws if there is no match.
        val row = ArrayList<android.view.View>().also { list.findViewsWithText(it, "Clean the gutters", android.view.View.FIND_VIEWS_WITH_TEXT) }.first().parent as android.view.View
        com.norrino.consumer.submitpath.tap(row.findViewById<android.view.View>(R.id.check_box_container))
        // A lambda, so each call finds whichever dialog fragment is added at that moment.
        val sheet = { screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.isAdded } }
        // Waits until an added dialog's view shows the confirm text.
        await { true.takeIf { sheet()?.view?.let { app.getString(R.string.yes_check_it_off) in shownTexts(it) } == true } }
        ArrayList<android.view.View>().also { sheet()!!.view!!.findViewsWithText(it, app.getString(R.string.yes_check_it_off), android.view.View.FIND_VIEWS_WITH_TEXT) }.first().performClick()

        // Waiting for the ticked task to leave while another task stays shows the list was redrawn
        // rather than emptied.
        await { true.takeIf { "Clean the gutters" !in shownTexts(list) && "Tune up the furnace" in shownTexts(list) } }
        assertEquals("Completed", server.store.get("checklistActions", "c1")?.str("status"))
    }

    @Test
    fun aTasksDetailsAddItToTheCalendar() {
        signInDefaultConsumer()
        val screen = Robolectric.buildActivity(HomeMaintenancePlannerActivity::class.java,
            HomeMaintenancePlannerActivity.createIntent(app)).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.checklist)
        await { true.takeIf { "Tune up the furnace" in shownTexts(list) } }

        (ArrayList<android.view.View>().also { list.findViewsWithText(it, "Tune up the furnace", android.view.View.FIND_VIEWS_WITH_TEXT) }.first().parent as android.view.View).performClick()
        await { true.takeIf { screen.findViewById<android.view.View>(R.id.taskAddToCal)?.isShown == true } }
        com.norrino.consumer.submitpath.tap(screen.findViewById<android.view.View>(R.id.taskAddToCal))

        // Read without await: the intent must already be recorded when `tap` returns.
        val calendar = org.robolectric.Shadows.shadowOf(app).nextStartedActivity
        // Expects an edit intent with the event item MIME type, whose title is the reminder_prefix
        // format applied to the task's name.
        assertEquals(android.content.Intent.ACTION_EDIT, calendar.action)
        assertEquals("vnd.android.cursor.item/event", calendar.type)
        assertEquals(app.getString(R.string.reminder_prefix, "Tune up the furnace"), calendar.getStringExtra(android.provider.CalendarContract.Events.TITLE))
    }
}
