/*
 * Function object whose invocation just calls createImminentSr on the given view model.
 */
package com.norrino.consumer.projectsredesign.viewmodel

internal class CreateImminentSrRetryAction(private val viewModel: BookNowProjectDetailsViewModel) : () -> Unit {
  override fun invoke() {
    viewModel.createImminentSr()
  }
}
