/*
 * Builds each button with an empty attribute set in the themed activity, so only the button's own
 * default style applies. It then checks each text colour and two minimum heights against the
 * design-system resources.
 */
package com.belnomex.ui.components

import android.widget.Button
import com.belnomex.ui.R
import com.belnomex.ui.ThemedActivity
import com.belnomex.ui.components.button.PrimaryButton
import com.belnomex.ui.components.button.PrimaryButtonFloating
import com.belnomex.ui.components.button.SecondaryColorButton
import com.belnomex.ui.components.button.SecondaryNeutralButton
import com.belnomex.ui.components.button.SecondaryNeutralButtonSmall
import com.belnomex.ui.components.button.TertiaryButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ButtonsTest {
    private val activity = Robolectric.buildActivity(ThemedActivity::class.java).setup().get()

    @Test
    fun eachButtonTakesItsDesignSystemStyle() {
        val attrs = Robolectric.buildAttributeSet().build()
        val density = activity.resources.displayMetrics.density
        // Resolves a colour resource to its value in the activity's theme.
        fun color(id: Int) = activity.getColor(id)

        val expected = listOf<Pair<Button, Int>>(
            PrimaryButton(activity, attrs) to color(R.color.white),
            PrimaryButtonFloating(activity, attrs) to color(R.color.white),
            SecondaryColorButton(activity, attrs) to color(R.color.base_component),
            SecondaryNeutralButton(activity, attrs) to color(R.color.gray_500),
            TertiaryButton(activity, attrs) to color(R.color.blue_400),
        )

        // The class name labels a failing assertion.
        expected.forEach { (button, textColor) -> assertEquals(button.javaClass.simpleName, textColor, button.currentTextColor) }
        // Heights are in dp, converted to pixels by the screen density and truncated as the
        // comparison expects.
        assertEquals((36 * density).toInt(), SecondaryNeutralButtonSmall(activity, attrs).minHeight)
        // expected[3] is the regular SecondaryNeutralButton, 48dp against the small variant's
        // 36dp.
        assertEquals((48 * density).toInt(), (expected[3].first).minHeight)
    }
}
