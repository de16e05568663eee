/*
 * Turns a stream of status-wrapped eligibility responses into a stream of plain nullable
 * responses, toggling the view model's loading indicator as it goes. For each incoming status, the
 * indicator is updated first, and then whatever value.invoke() yields is passed to the downstream
 * collector.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.myprojects.repository.EligibilityResponse
import com.norrino.consumer.projectsredesign.view.ShowHideLoadingIndicator
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success

import kotlinx.coroutines.flow.FlowCollector

class BlackListMapCollector(private val collector: FlowCollector<EligibilityResponse?>, private val viewModel: BookNowProjectDetailsViewModel): FlowCollector<StatusResource<EligibilityResponse>> {
    override suspend fun emit(value: StatusResource<EligibilityResponse>) {
        // Show the loading indicator while loading, hide it once a result or failure arrives
        when (value){
            is Fail, is Success -> viewModel.showHideLoadingIndicator.value = ShowHideLoadingIndicator(false)
            is Loading -> viewModel.showHideLoadingIndicator.value = ShowHideLoadingIndicator(true)
            else -> {}
        }
        // This runs for every status, including Loading and unmatched ones, so downstream receives
        // exactly one item per upstream item.
        collector.emit(value.invoke())
    }
}
