/*
 * Checks a star rating bar and a selector group through the entry points that data binding and
 * layouts use. The rating bar is built from an attribute set and driven through its static binding
 * methods. The selector group is filled with buttons that are clicked as a user would click them.
 */
package com.belnomex.ui.components

import android.view.View
import android.widget.RatingBar
import androidx.databinding.InverseBindingListener
import com.belnomex.ui.R
import com.belnomex.ui.ThemedActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectionComponentsTest {
    private val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()

    @Test
    fun starRatingBarTakesItsSizeAndStepAndReportsRatingChanges() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.starSize, "small")
            .addAttribute(R.attr.stepSize, "1")
            .addAttribute(R.attr.rating, "2")
            .build()
        val bar = StarRatingBar(activity, attrs)
        var changes = 0
        // Counts how often the bar tells data binding that its rating changed.
        StarRatingBar.setRatingListener(bar, InverseBindingListener { changes++ })

        val inner = bar.getChildAt(0) as RatingBar
        // The "small" size is expected as 16 dp converted to pixels: density 1.0 gives 16, and
        // density 2.0 gives 32.
        assertEquals((16 * activity.resources.displayMetrics.density).toInt(), inner.minHeight)
        assertEquals(2f, bar.rating)

        // With a step of 1, a rating of 3.4 reads back as 3, so the bar snaps to its step. The
        // single rating change counts once.
        StarRatingBar.setRating(bar, 3.4f)
        assertEquals(3f, StarRatingBar.getRating(bar))
        assertEquals(1, changes)
        // A null value from data binding keeps the current rating.
        StarRatingBar.setRating(bar, null)
        assertEquals(3f, bar.rating)
    }

    @Test
    fun selectorGroupKeepsOneButtonCheckedAndReportsIt() {
        val group = SelectorGroup(activity)
        val first = SelectorButton(activity)
        val second = SelectorButton(activity)
        group.addView(first)
        group.addView(second)
        activity.container.addView(group)
        val reported = mutableListOf<Int>()
        group.setOnCheckedChangeListener { _, id -> reported += id }

        first.performClick()
        second.performClick()

        assertFalse(first.isChecked)
        assertTrue(second.isChecked)
        // Each click reports the newly checked id once. Unchecking the first button when the
        // second is clicked produces no separate report.
        assertEquals(listOf(first.id, second.id), reported)
        assertEquals(second.id, group.checkedSelectorButtonId)

        group.clearCheck()
        assertFalse(second.isChecked)
        // clearCheck reports View.NO_ID as its own change.
        assertEquals(View.NO_ID, reported.last())
    }
}
