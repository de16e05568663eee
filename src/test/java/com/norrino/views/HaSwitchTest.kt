/*
 * Builds HaSwitch from attributes with separate on and off labels and checks that its text follows
 * the checked state.
 */
package com.norrino.views

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.norrino.library.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HaSwitchTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun labelFollowsTheCheckedState() {
        // onText contains HTML, and the asserted label has the tags stripped, keeping only their
        // text.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.onText, "Reminders <b>on</b>")
            .addAttribute(R.attr.offText, "Reminders off")
            .build()
        val haSwitch = HaSwitch(context, attrs)

        // Unchecked at construction, so the off label shows first.
        assertEquals("Reminders off", haSwitch.text.toString())
        haSwitch.isChecked = true
        // Setting checked swaps in the on label straight away.
        assertEquals("Reminders on", haSwitch.text.toString())
    }
}
