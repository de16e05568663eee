/*
 * Checks the calendar from the flex-scheduling layout inside a plain AppCompatActivity. initialize
 * gets the epoch millis of today at noon in the system zone, observeUI runs in the activity's
 * lifecycleScope, and each selectedItem emission is collected into chosen. Idling the main looper
 * after each step lets the flows deliver before the title, the collected dates and the cell
 * colours are checked.
 */
package com.norrino.consumer.common

import android.os.Looper.getMainLooper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.norrino.consumer.R
import com.norrino.consumer.await
import com.norrino.consumer.common.calendarview.CalendarEntity
import com.norrino.consumer.databinding.FragmentFlexSchedulingBinding
import com.norrino.consumer.splashscreen.DeviceRunner
import com.norrino.consumer.submitpath.clickText
import com.norrino.consumer.submitpath.findText
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters

/** The scheduling screen's calendar: it opens on the first available day, and a tapped day becomes the chosen one. */
@RunWith(DeviceRunner::class)
class CalendarViewTest {
    @Test
    fun tappedDayIsSelectedTitledAndReported() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        val calendar = FragmentFlexSchedulingBinding.inflate(activity.layoutInflater).also { activity.setContentView(it.root) }.calendarView
        val today = LocalDate.now()
        val title = calendar.findViewById<TextView>(R.id.title_tv)
        // Month name, day without padding, then the four-digit year.
        fun LocalDate.titled() = format(DateTimeFormatter.ofPattern("MMMM d, yyyy"))

        // As the scheduling screen does: initialize with the soonest day, then observe.
        calendar.initialize(today.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
        val chosen = mutableListOf<CalendarEntity>()
        // observeUI is an extension on the scope, so with makes lifecycleScope its receiver.
        with(calendar) { activity.lifecycleScope.observeUI() }
        calendar.selectedItem.onEach { chosen += it }.launchIn(activity.lifecycleScope)
        shadowOf(getMainLooper()).idle()
        assertEquals(today.titled(), title.text.toString())

        // Another day of this week.
        val other = today.with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY)).takeIf { it != today }
            ?: today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))
        await { calendar.findText(other.dayOfMonth.toString()) }
        calendar.clickText(other.dayOfMonth.toString())
        shadowOf(getMainLooper()).idle()

        assertEquals(other.titled(), title.text.toString())
        // Today comes first from initialize, then the tapped day.
        assertEquals(listOf(today.dayOfMonth.toString(), other.dayOfMonth.toString()), chosen.map { it.date })
        // Waits for the tapped cell to turn white; today's cell is then back to gray_500.
        val cell = await { (calendar.findText(other.dayOfMonth.toString()) as TextView).takeIf { it.currentTextColor == activity.getColor(R.color.white) } }
        assertEquals(activity.getColor(R.color.gray_500), (calendar.findText(today.dayOfMonth.toString()) as TextView).currentTextColor)
        assertEquals(other.dayOfMonth.toString(), cell.text.toString())
    }
}
