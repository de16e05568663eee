/*
 * Builds a date card and checks that initialize formats the instant in the zone it is given, not
 * in UTC.
 */
package com.norrino.consumer.datecard

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrino.consumer.R
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DateCardViewTest {
    @Test
    fun showsWeekdayAndDayOfMonthInTheGivenZone() {
        val card = DateCardView(ApplicationProvider.getApplicationContext())
        // 03:00 UTC on Wednesday 16 Dec 2026 is still Tuesday the 15th in New York.
        val date = DateTime(2026, 12, 16, 3, 0, DateTimeZone.UTC).toDate()

        card.initialize(date, DateTimeZone.forID("America/New_York"))

        // The tv_date_card_month view is read for the weekday and tv_date_card_date for the day of
        // month. New York is five hours behind UTC in December, so 03:00 on the 16th becomes 22:00
        // on Tuesday the 15th.
        assertEquals("Tuesday", card.findViewById<TextView>(R.id.tv_date_card_month).text.toString())
        assertEquals("15", card.findViewById<TextView>(R.id.tv_date_card_date).text.toString())
    }
}
