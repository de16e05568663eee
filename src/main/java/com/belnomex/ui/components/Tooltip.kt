/*
 * Builds and shows a Balloon tooltip anchored to a view with fixed styling: 14 sp text at start
 * gravity, 4 px corners, padding, an elastic animation and an arrow drawable tinted to the
 * background. Colors are passed as resource ids and resolved through ContextCompat, so passing a
 * raw color int would fail the lookup. The alignment argument chooses whether the balloon shows
 * below or above the anchor.
 */
package com.belnomex.ui.components

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import com.belnomex.ui.R
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

class Tooltip {
    companion object {
        fun show(
            context: Context,
            anchor: View,
            text: String,
            textColor: Int = R.color.white,
            backgroundColor: Int = R.color.gray_500,
            lifecycleOwner: LifecycleOwner? = null,
            typeface: Typeface? = null,
            alignment: ToolTipAlignment = ToolTipAlignment.BOTTOM
        ) {
            // Falls back to the bundled font; if that lookup also gives null, no typeface is set
            // and Balloon keeps its own default.
            val typeface = typeface ?: ResourcesCompat.getFont(context, R.font.national_2_regular)
            val balloon = Balloon.Builder(context)
                .setText(text)
                .setTextSize(14F)
                .setCornerRadius(4F)
                .setPadding(16)
                .setTextColor(ContextCompat.getColor(context, textColor))
                .setLifecycleOwner(lifecycleOwner)
                .setHeight(Int.MIN_VALUE)
                .setWidth(Int.MIN_VALUE)
                .setMarginLeft(20.getDp())
                .setMarginRight(20.getDp())
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowDrawableResource(R.drawable.tooltip_triangle)
                .setBalloonAnimation(BalloonAnimation.ELASTIC)
                .setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
                .setArrowColor(ContextCompat.getColor(context, backgroundColor))
                .setTextGravity(Gravity.START)
                .apply {
                    typeface?.let {
                        setTextTypeface(it)
                    }
                }.build()
            when (alignment) {
                // Both alignments use the same offsets, 20 dp horizontally and -8 dp vertically,
                // converted to pixels by getDp.
                ToolTipAlignment.BOTTOM -> balloon.showAlignBottom(
                    anchor,
                    20.getDp(),
                    (-8).getDp()
                )

                ToolTipAlignment.TOP -> balloon.showAlignTop(anchor, 20.getDp(), (-8).getDp())
            }
        }
    }

    enum class ToolTipAlignment {
        TOP, BOTTOM
    }
}
