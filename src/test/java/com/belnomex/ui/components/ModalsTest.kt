/*
 * Shows alert and message modals in the themed activity and reads the latest dialog through
 * Robolectric to check its views and buttons. Each test sets a few options, taps one control, and
 * checks that only that control's action ran and that the dialog closed.
 */
package com.belnomex.ui.components

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import com.belnomex.ui.R
import com.belnomex.ui.ThemedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ModalsTest {
    private val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()

    @Test
    fun alertModalShowsWhatWasSetAndRunsTheTappedButtonsAction() {
        var positive = 0
        var negative = 0
        AlertModalBuilder(activity)
            .setTitle("Remove pro?")
            .setPositiveButton("Remove") { positive++ }
            .setNegativeButton("Keep") { negative++ }
            .show()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Remove pro?", dialog.findViewById<TextView>(R.id.title).text.toString())
        // Controls that were not set stay hidden.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.body).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.close_button).visibility)

        // The negative button is shown as the secondary call to action.
        dialog.findViewById<TextView>(R.id.secondary_cta_button).performClick()

        assertEquals(0, positive)
        assertEquals(1, negative)
        // Tapping a button also dismisses the modal.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun alertModalCloseIconRunsItsAction() {
        var closed = false
        // Setting a close action makes the close icon visible and tappable.
        AlertModalBuilder(activity).setTitle("Title").setBody("Body").setClose { closed = true }.show()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Body", dialog.findViewById<TextView>(R.id.body).text.toString())

        dialog.findViewById<View>(R.id.close_button).performClick()

        assertTrue(closed)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun messageModalCtaRunsItsActionAndReportsTheDismiss() {
        var clicked = false
        var dismissed = false
        MessageModalBuilder(activity)
            .setTitle("Check your email")
            .setBody("We sent a link.")
            .setColorScheme(ModalColorScheme.Default)
            .setOnDismissListener { dismissed = true }
            .setPrimaryCtaButton(ctaText = "Close", ctaOnClick = { clicked = true })
            .show()
        val dialog = ShadowDialog.getLatestDialog()
        val title = dialog.findViewById<TextView>(R.id.title)
        // The default colour scheme gives the title gray_500.
        assertEquals(activity.getColor(R.color.gray_500), title.currentTextColor)

        dialog.findViewById<TextView>(R.id.primary_cta_button).performClick()
        // Idle runs any dismissal work posted to the main looper before the checks.
        shadowOf(getMainLooper()).idle()

        assertTrue(clicked)
        assertTrue(dismissed)
    }
}
