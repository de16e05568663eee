/*
 * Wraps MyProsViewModel.startAProjectTapped as a no-argument function object.
 */
package com.norrino.consumer.mypros.ui

private class AuthedEmptyStartAProjectTapped(private val viewModel: MyProsViewModel) : () -> Unit {
    override fun invoke() = viewModel.startAProjectTapped()
}
