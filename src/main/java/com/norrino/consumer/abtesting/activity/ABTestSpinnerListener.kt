package com.norrino.consumer.abtesting.activity

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.norrino.consumer.abtesting.ABTestManager

/**
 * If a valid selection has been made, the value of the corresponding [ABTest] is stored as an override via [ABTestManager]'s
 * [ABTestManager.saveOverride] method.
 *
 * If the selection is invalid and an override exists for the corresponding [ABTest], that override is cleared
 * via [ABTestManager]'s [ABTestManager.clearOverride] method.
 *
 * @param abTestManager [ABTestManager] used to clear or save an override
 * @param abTestCellManager [ABTestCellManager] used to access the underlying [ABTest]
 */
class ABTestSpinnerListener(
    private val abTestManager: ABTestManager,
    private val abTestCellManager: ABTestCellManager
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {

        // Position 0 is the "no override" entry. Any later position holds a condition label.
        if (position > 0) {
            val abTest = abTestCellManager.abTest
            // The label is parsed as the condition. For example, override 2 sits at position 3
            // with label "2". parent must be a Spinner, and a non-numeric label throws
            // NumberFormatException.
            val updated = abTest.copy(chosenCondition = (parent as Spinner).selectedItem.toString().toInt())
            abTestManager.saveOverride(updated)
            abTestCellManager.displayCurrentValue()
        } else if (abTestManager.getOverride(abTestCellManager.abTest) != null) {
            abTestManager.clearOverride(abTestCellManager.abTest)
            abTestCellManager.displayCurrentValue()
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
