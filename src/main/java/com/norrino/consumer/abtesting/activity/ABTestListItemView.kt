/*
 * Shows one test as a row with its readable name and up to seven variant cells. bind shows and
 * binds one cell per variant and hides the rest.
 */
package com.norrino.consumer.abtesting.activity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.norrino.consumer.abtesting.ABTest
import com.norrino.consumer.databinding.ListItemAbTestBinding
import com.norrino.consumer.extensions.invisible
import com.norrino.consumer.extensions.visible

class ABTestListItemView(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private val binding: ListItemAbTestBinding = ListItemAbTestBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )
    /**
     * There are seven fixed cell slots; bind indexes this list directly, so it expects
     * variantCount to be between zero and seven.
     */
    val all = listOf(
        binding.one,
        binding.two,
        binding.three,
        binding.four,
        binding.five,
        binding.six,
        binding.seven
    )

    init {
        clipToPadding = false
        clipChildren = false
    }

    fun bind(
        test: ABTest,
        onclick: (ABTest, Int) -> Unit
    ) {
        binding.name.text = test.readableKey
        // For example, with variantCount 3, cells one to three are shown and bound to conditions
        // 0, 1 and 2, and the loop below hides the last four.
        for (i in 0 until test.variantCount) {
            all[i].visible()
            all[i].bind(test, i, onclick)
        }
        for (i in test.variantCount until all.size) {
            all[i].invisible()
        }
    }
}
