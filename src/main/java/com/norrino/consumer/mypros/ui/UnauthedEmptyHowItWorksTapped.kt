/*
 * Wraps MyProsViewModel.howItWorksTapped as a no-argument function object.
 */
package com.norrino.consumer.mypros.ui

private class UnauthedEmptyHowItWorksTapped(private val viewModel: MyProsViewModel) : () -> Unit {
    override fun invoke() = viewModel.howItWorksTapped()
}
