/*
 * Wraps MyProsViewModel.signInTapped as a no-argument function object.
 */
package com.norrino.consumer.mypros.ui

private class UnauthedEmptySignInTapped(private val viewModel: MyProsViewModel) : () -> Unit {
    override fun invoke() = viewModel.signInTapped()
}
