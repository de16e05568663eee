/*
 * Draws one variant button of a test. It shows the condition number and forwards clicks, with the
 * test and condition, to the caller's callback. When the condition equals the test's chosen
 * condition, it shows the check mark and uses the selected background, so only the chosen variant
 * looks picked.
 */
package com.norrino.consumer.abtesting.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.norrino.consumer.R
import com.norrino.consumer.abtesting.ABTest
import com.norrino.consumer.databinding.AbTestCellBinding
import com.norrino.consumer.extensions.visibleIf

class ABTestCellView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private val binding: AbTestCellBinding = AbTestCellBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        // Clipping is turned off here so that child drawing, such as a selector background, can
        // extend past this view's bounds.
        clipToPadding = false
        clipChildren = false
        clipToOutline = false
    }

    fun bind(
        test: ABTest,
        condition: Int,
        onclick: (ABTest, Int) -> Unit
    ) {
        binding.text.text = condition.toString()
        binding.check.visibleIf(condition == test.chosenCondition)

        val selectedBack =
            if (condition == test.chosenCondition) R.drawable.squared_angi_spinner_button_selector
            else R.drawable.squared_angi_spinner_button_abtest_selector


        binding.text.setBackground(selectedBack)
        // Each bind replaces the earlier listener, so a reused view reports only the test and
        // condition from its latest bind.
        binding.text.setOnClickListener {
            onclick(test, condition)
        }
    }
}
