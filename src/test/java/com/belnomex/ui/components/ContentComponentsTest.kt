/*
 * Exercises content components inside the themed test activity: the insight box, accordion,
 * tooltip, shimmer, progress indicator and notification dot. Views that need layout are added to
 * the activity's container, and the main looper is idled before they are read. The accordion test
 * also waits for a background diff, and the shimmer test changes a global flag that it restores in
 * finally.
 */
package com.belnomex.ui.components

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.R
import com.belnomex.ui.ThemedActivity
import com.belnomex.ui.components.accordion.AccordionComponent
import com.belnomex.ui.components.accordion.AccordionContent
import com.belnomex.ui.components.accordion.AccordionDataObject
import com.belnomex.ui.components.insightbox.InsightBoxView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ContentComponentsTest {
    private val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()

    @Test
    fun insightBoxShowsItsTypeTextAndLinkAndReportsTaps() {
        // Attribute values are given as the strings a layout would use; "warning" selects the box
        // type.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.text, "Pros are vetted")
            .addAttribute(R.attr.insightBoxType, "warning")
            .addAttribute(R.attr.linkText, "Learn more")
            .build()
        val box = InsightBoxView(activity, attrs)
        var taps = 0
        // The listener counts taps on the whole box.
        box.actionListener = { taps++ }

        val body = box.findViewById<TextView>(R.id.body)
        assertEquals("Pros are vetted", body.text.toString())
        // Warning tints the text gray_500 on yellow_200.
        assertEquals(activity.getColor(R.color.gray_500), body.currentTextColor)
        assertEquals(activity.getColor(R.color.yellow_200), box.findViewById<View>(R.id.backgroundView).backgroundTintList!!.defaultColor)
        assertEquals("Learn more", box.findViewById<TextView>(R.id.text).text.toString())
        box.performClick()
        assertEquals(1, taps)

        // A rebind without an action hides the action row.
        box.bind(InsightBoxView.RedAlertInsightBox("Payment failed"))
        assertEquals(View.GONE, box.findViewById<View>(R.id.action).visibility)
    }

    @Test
    fun insightBoxBoundInCodeReportsTapsToItsListener() {
        val box = InsightBoxView(activity)
        var taps = 0
        box.bind(InsightBoxView.GreenInfoInsightBox("Pros are vetted")) { taps++ }
        box.performClick()
        assertEquals(1, taps)
    }

    @Test
    fun accordionExpandsTheTappedItemAndReportsIt() {
        val accordion = AccordionComponent(activity)
        // Attached so the RecyclerView lays out its rows; idle() then runs that layout.
        activity.container.addView(accordion)
        accordion.initialize(
            AccordionDataObject("FAQ", listOf(AccordionContent("How?", "Like this."), AccordionContent("When?", "Now.")))
        )
        shadowOf(getMainLooper()).idle()
        val list = accordion.findViewById<RecyclerView>(R.id.accordion_recycler_view)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Items start collapsed.
        assertEquals(View.GONE, first.findViewById<View>(R.id.content).visibility)

        // Lets pending main-looper work settle before the tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        first.findViewById<View>(R.id.container).performClick()
        // ListAdapter computes the diff on a background thread, then posts it to the main looper.
        for (i in 0 until 200) {
            // Polls up to 200 times, about two seconds, idling the looper and sleeping so the
            // background diff can finish; the assertions below fail if the item never expands.
            shadowOf(getMainLooper()).idle()
            if (list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.content).visibility == View.VISIBLE) break
            Thread.sleep(10)
        }

        // Holders are fetched again because the diff may rebind the rows.
        val expanded = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.VISIBLE, expanded.findViewById<View>(R.id.content).visibility)
        // Expanding one item leaves the other collapsed.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.content).visibility)
    }

    @Test
    fun tooltipShowsItsTextAtTheAnchor() {
        // The anchor is given a size and laid out before the tooltip shows, so it has a place to
        // attach to.
        val anchor = TextView(activity).also { activity.container.addView(it, 200, 100) }
        shadowOf(getMainLooper()).idle()

        Tooltip.show(activity, anchor, "Pros are background checked", lifecycleOwner = activity)
        shadowOf(getMainLooper()).idle()

        // The most recent popup window shown in the application is the tooltip.
        val popup = shadowOf(activity.application).latestPopupWindow
        assertTrue(popup.isShowing)
        // Collects the text of every TextView in a view tree, so the assertion does not depend on
        // where the text sits in the popup.
        fun View.texts(): List<String> = when (this) {
            is TextView -> listOf(text.toString())
            is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
            else -> emptyList()
        }
        assertTrue(popup.contentView.texts().contains("Pros are background checked"))
    }

    @Test
    fun shimmerStartsOnlyWhileItsFeatureFlagIsOn() {
        // The flag is a global lambda read by every shimmer, so finally resets it to keep other
        // tests unaffected.
        ShimmerLayout.isEnabled = { false }
        try {
            // With the flag off, the auto-starting default shimmer does not start on attach.
            val shimmer = ShimmerLayout(activity)
            activity.container.addView(shimmer)
            assertFalse(shimmer.isShimmerStarted)
            // An explicit start is refused too while the flag is off.
            shimmer.startShimmer()
            assertFalse(shimmer.isShimmerStarted)

            ShimmerLayout.isEnabled = { true }
            shimmer.startShimmer()
            assertTrue(shimmer.isShimmerStarted)
            shimmer.stopShimmer()
        } finally {
            ShimmerLayout.isEnabled = { true }
        }
    }

    @Test
    fun progressSpinnerSpinsInTheThemeColour() {
        val spinner = AngiCircularProgressIndicator(activity)

        assertTrue(spinner.isIndeterminate)
        // The first indicator colour is the theme's base component colour.
        assertEquals(activity.getColor(R.color.base_component), spinner.indicatorColor[0])
    }

    @Test
    fun notificationDotHidesAtZeroAndCapsAt99Plus() {
        val dot = NotificationDot(activity)
        val count = dot.findViewById<TextView>(R.id.count)
        dot.setCount(7)
        // Visibility is read from the dot's first child, which holds the count.
        assertEquals("7" to View.VISIBLE, count.text.toString() to dot.getChildAt(0).visibility)
        // Counts above 99 show as "99+".
        dot.setCount(150)
        assertEquals("99+", count.text.toString())
        // Zero hides the dot's content.
        dot.setCount(0)
        assertEquals(View.GONE, dot.getChildAt(0).visibility)
    }
}
