/*
 * Builds a call-to-action group from layout attributes in a themed activity, then checks the
 * buttons and footer it shows. It taps both buttons to record their actions in order. Changing the
 * footer style afterwards restyles the same group.
 */
package com.belnomex.ui.components

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.belnomex.ui.R
import com.belnomex.ui.components.button.CtaGroup
import com.norrino.consumer.splashscreen.DeviceRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The call-to-action group takes its buttons and footer style from its layout and runs each button's action. */
@RunWith(DeviceRunner::class)
class CtaGroupTest {
    @Test
    fun groupShowsTheButtonsItsLayoutAsksForAndRunsTheirActions() {
        // The theme is set before setup so the group can resolve its themed styles.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .also { it.get().setTheme(com.norrino.consumer.R.style.AppTheme) }.setup().get()
        // No sticky footer and no link button; the primary and secondary texts are set.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.ctaGroupStickyFooterStyle, "none")
            .addAttribute(R.attr.ctaGroupHasLinkButton, "false").addAttribute(R.attr.ctaGroupPrimaryButtonText, "Book now")
            .addAttribute(R.attr.ctaGroupSecondaryButtonText, "Not now").build()
        val group = CtaGroup(activity, attrs)
        val taps = mutableListOf<String>()
        group.setPrimaryOnCLickListener { taps += "primary" }
        group.setSecondaryOnClickListener { taps += "secondary" }

        assertEquals("Book now", group.findViewById<TextView>(R.id.primary_cta_button).text.toString())
        assertEquals("Not now", group.findViewById<TextView>(R.id.secondary_cta_button).text.toString())
        // With the link button turned off it is gone, and with no sticky footer the divider is
        // gone too.
        assertEquals(View.GONE, group.findViewById<View>(R.id.link_cta_button).visibility)
        assertEquals(View.GONE, group.findViewById<View>(R.id.divider).visibility)
        group.findViewById<View>(R.id.primary_cta_button).performClick()
        group.findViewById<View>(R.id.secondary_cta_button).performClick()
        // Each tap runs only its own listener, in tap order.
        assertEquals(listOf("primary", "secondary"), taps)

        // As a sticky footer it is white above a divider.
        group.stickyFooterStyle = CtaGroup.StickyFooterStyle.Tall
        // The background must be a plain colour drawable for this cast.
        assertEquals(Color.WHITE, (group.background as ColorDrawable).color)
        assertEquals(View.VISIBLE, group.findViewById<View>(R.id.divider).visibility)
    }
}
