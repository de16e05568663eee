/*
 * Shows toasts made by AngiToast and AngiNoInternetConnectionToast in a themed activity, then
 * checks where they attach, which parts they show and how they close. The main looper is idled
 * after each show and each dismiss, because the test expects both to finish only after posted work
 * has run.
 */
package com.belnomex.ui.components

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.belnomex.ui.R
import com.belnomex.ui.ThemedActivity
import com.belnomex.ui.components.toast.AngiNoInternetConnectionToast
import com.belnomex.ui.components.toast.AngiToast
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToastsTest {
    private val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()

    @Test
    fun toastShowsInTheContentFrameAndItsCloseIconDismissesIt() {
        // The anchor is a fresh FrameLayout. The test expects the toast to climb from it to the
        // content frame rather than attach to the anchor itself.
        val anchor = FrameLayout(activity).also { activity.container.addView(it) }
        val toast = AngiToast.make(anchor, "Saved", "Your changes are saved", AngiToastType.ERROR, AngiToastStyle.DARK)
        toast.show()
        shadowOf(getMainLooper()).idle()

        val view = toast.view
        assertEquals(android.R.id.content, (view.parent as View).id)
        assertEquals("Saved", view.findViewById<TextView>(R.id.toast_heading).text.toString())
        // With a body present, the heading is limited to one line. The neutral test below expects
        // two lines when there is no body.
        assertEquals(1, view.findViewById<TextView>(R.id.toast_heading).maxLines)
        assertEquals(activity.getColor(R.color.white), view.findViewById<TextView>(R.id.toast_body).currentTextColor)
        assertTrue(toast.isShown)

        view.findViewById<View>(R.id.toast_close).performClick()
        shadowOf(getMainLooper()).idle()
        assertFalse(toast.isShown)
    }

    @Test
    fun neutralToastWithoutBodyHidesIconAndBody() {
        // make is called with only a heading. The body view is expected to stay gone, and the
        // heading may then take two lines.
        val toast = AngiToast.make(activity.container, "Heading only", type = AngiToastType.NEUTRAL)
        val view = toast.view

        assertEquals(View.GONE, view.findViewById<View>(R.id.toast_icon).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.toast_body).visibility)
        assertEquals(2, view.findViewById<TextView>(R.id.toast_heading).maxLines)
    }

    @Test
    fun noInternetToastDismissesFromItsAction() {
        val toast = AngiNoInternetConnectionToast.make(activity.container)
        toast.show()
        shadowOf(getMainLooper()).idle()
        val action = toast.view.findViewById<TextView>(R.id.action_button)
        // The action is labelled with the dismiss string resource, and a click on it is expected
        // to hide the toast.
        assertEquals(activity.getString(R.string.dismiss), action.text.toString())

        action.performClick()
        shadowOf(getMainLooper()).idle()
        assertFalse(toast.isShown)
    }
}
