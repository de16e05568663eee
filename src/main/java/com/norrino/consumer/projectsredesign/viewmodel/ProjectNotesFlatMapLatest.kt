/*
 * Turns a deep link and email pair into the booking responses flow for that link's srOid, and
 * forwards every value it emits downstream.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ProjectNotesFlatMapLatest(private val viewModel: BookNowProjectDetailsViewModel) {
  suspend operator fun invoke(
    collector: FlowCollector<Boolean>,
    it: Pair<ProjectDetailsDeepLink, String>
  ) {
    val (link, email) = it
    val bookingResponses = viewModel.handyBookingsRepository.getBookingResponsesABTestAsFlow(link.srOid, email)
    // emitAll suspends until the responses flow completes.
    collector.emitAll(bookingResponses)
  }
}
