/*
 * Builds an inline notification, an empty-state view and a tag from Robolectric attribute sets,
 * inside an activity that uses the app theme. Each test lets the view read its attributes once
 * when it is constructed, then calls setters and checks that text, colours, visibility and
 * backgrounds follow. Drawables are compared by their constant state. An image loaded again from
 * the same resource therefore counts as a match even though it is a different Drawable object.
 */
package com.belnomex.ui.components

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.belnomex.ui.R
import com.belnomex.ui.components.inlinenotifications.InlineNotification
import com.belnomex.ui.components.inlinenotifications.InlineNotification.Companion.InlineNotificationState
import com.belnomex.ui.components.tag.AngiTag
import com.belnomex.ui.components.tag.AngiTag.Companion.AngiTagPriority
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** Inline notification, empty state and tag, built as a layout builds them in the app's theme. */
@RunWith(DeviceRunner::class)
class NoticesTest {
    /**
     * The theme is set on the controller's activity before setup() runs onCreate, because Android
     * expects setTheme before any content is created; views built later resolve the app theme's
     * attributes.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(com.norrino.consumer.R.style.AppTheme) }.setup().get()

    /**
     * Drawables loaded from one resource share a constant state, so equal states mean the same
     * resource. The !! turns a null getDrawable result into an immediate failure.
     */
    private fun View.showsDrawable(id: Int) = background.constantState == ResourcesCompat.getDrawable(resources, id, null)!!.constantState
    /**
     * The same check applied to an ImageView's image rather than its background. A view with no
     * drawable throws on drawable.constantState instead of returning false.
     */
    private fun ImageView.showsDrawable(id: Int) = drawable.constantState == ResourcesCompat.getDrawable(resources, id, null)!!.constantState

    @Test
    fun inlineNotificationTakesItsTypeAndACustomIcon() {
        // The type is given by its enum name "warning", as layout XML would write it, so the view
        // has to map the name to its state.
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "Your pro is on the way")
            .addAttribute(R.attr.inlineNotificationType, "warning").build()
        val notice = InlineNotification(activity, attrs)
        val icon = notice.binding.icon

        assertEquals("Your pro is on the way", notice.binding.message.text.toString())
        assertTrue(notice.binding.containerView.showsDrawable(R.drawable.inline_notification_warning_background))
        assertTrue(icon.showsDrawable(R.drawable.ic_alert))

        // Switching to INFO swaps both the background and the default icon, which shows that the
        // icon follows the state while no custom icon is set.
        notice.setState(InlineNotificationState.INFO)
        assertTrue(notice.binding.containerView.showsDrawable(R.drawable.inline_notification_info_background))
        assertTrue(icon.showsDrawable(R.drawable.appointment_time))
        // A custom icon stands over the type's own.
        notice.setIconId(R.drawable.ic_angi_check_blue)
        // The state change comes after setIconId, so the test checks that the custom icon survives
        // a change of state and is not just applied to the current image.
        notice.setState(InlineNotificationState.WARNING)
        assertTrue(icon.showsDrawable(R.drawable.ic_angi_check_blue))
    }

    @Test
    fun emptyStateShowsItsTextsAndItsCtaRunsTheAction() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.heading, "No projects yet")
            .addAttribute(R.attr.ctaText, "Start a project").build()
        val empty = EmptyStateView(activity, attrs)
        var taps = 0
        empty.setCtaOnClickListener { taps++ }
        val cta = empty.findViewById<TextView>(R.id.cta_button)

        assertEquals("No projects yet", empty.heading.toString())
        cta.performClick()
        assertEquals(1, taps)

        empty.subheading = null
        empty.ctaButtonText = ""
        empty.setIcon(null)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.subheading).visibility)
        assertEquals(View.GONE, cta.visibility)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.category_and_service_icon).visibility)
    }

    @Test
    fun tagTakesItsPriorityColoursAndIcon() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.text, "Booked")
            .addAttribute(R.attr.angiTagPriority, "high").build()
        val tag = AngiTag(activity, attrs)
        val text = tag.findViewById<TextView>(R.id.tagText)

        assertEquals("Booked", text.text.toString())
        assertEquals(activity.getColor(R.color.green_300), text.currentTextColor)
        assertTrue(tag.getChildAt(0).showsDrawable(R.drawable.angi_tag_high))
        assertEquals(View.GONE, tag.findViewById<View>(R.id.spacer).visibility)

        // The membership tag always shows its icon.
        tag.setTagPriority(AngiTagPriority.ANGI_KEY)
        assertEquals(activity.getColor(R.color.white), text.currentTextColor)
        assertEquals(View.VISIBLE, tag.findViewById<View>(R.id.icon).visibility)
        assertTrue(tag.getChildAt(0).showsDrawable(R.drawable.angi_tag_angi_key))
    }
}
