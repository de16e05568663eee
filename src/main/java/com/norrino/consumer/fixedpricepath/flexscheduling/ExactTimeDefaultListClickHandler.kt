/*
 * Click callback for exact-time list items that passes each selection unchanged to the view
 * model's clickHandle.
 */
package com.norrino.consumer.fixedpricepath.flexscheduling

internal class ExactTimeDefaultListClickHandler(
    private val viewModel: FlexSchedulingViewModel,
) : (TimeSelectionViewObject) -> Unit {
    override fun invoke(timeSelection: TimeSelectionViewObject) {
        viewModel.clickHandle(timeSelection)
    }
}
