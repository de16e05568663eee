/*
 * Handles a RedirectToPhotos value by requesting the ABTests.retainNotesTest decision with no
 * activation events. It then emits everything from a PhotosRedirectFlow built from that decision
 * flow and the redirect.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.abtesting.ABTests
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal class CheckRedirectToPhotosRedirectHandler(private val viewModel: BookNowProjectDetailsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, redirect: BookNowProjectDetailsViewModel.RedirectToPhotos) {
        val flow = viewModel.abTestManager.abTestDecision(activationEvents = emptyArray(), abTest = ABTests.retainNotesTest)
        collector.emitAll(PhotosRedirectFlow(flow, redirect))
    }
}
