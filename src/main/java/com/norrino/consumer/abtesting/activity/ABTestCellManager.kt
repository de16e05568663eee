/*
 * Ties one A/B test to a spinner and a text view. Setup installs the adapter and a spinner
 * listener that saves or clears overrides through the manager and then calls displayCurrentValue
 * here. displayOverride moves the spinner to the stored override, and clear returns it to the
 * first entry.
 */
package com.norrino.consumer.abtesting.activity

import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import com.norrino.consumer.abtesting.ABTest
import com.norrino.consumer.abtesting.ABTestManager

class ABTestCellManager(
    val abTest: ABTest,
    val spinner: Spinner,
    arrayAdapter: ArrayAdapter<String>,
    private val currentValueTV: TextView,
    private val abTestManager: ABTestManager
) {

    init {
        spinner.adapter = arrayAdapter
        spinner.onItemSelectedListener = ABTestSpinnerListener(abTestManager, this)
    }

    fun clear(){
        // When this changes the selection, the listener sees position 0, which clears any stored
        // override and refreshes the shown value.
        spinner.setSelection(0)
    }

    fun displayCurrentValue(){
        val existingDecidedABTest = abTestManager.getExistingDecidedABTest(abTest)
        // Shows "Undecided" when the manager has no decided test or its chosen condition is null.
        currentValueTV.text = existingDecidedABTest?.chosenCondition?.toString() ?: "Undecided"
    }

    fun displayOverride(){
        abTestManager.getOverride(abTest)?.let {
            // Position 0 of the spinner is the "no override" entry
            spinner.setSelection(it + 1)
        }

    }
}
