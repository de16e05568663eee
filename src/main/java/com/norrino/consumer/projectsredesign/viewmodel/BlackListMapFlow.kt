/*
 * Exposes a status-reporting eligibility flow as a flow of nullable responses. Each call to
 * collect starts a fresh collection of source through a new BlackListMapCollector, which also
 * drives the loading indicator.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.myprojects.repository.EligibilityResponse
import com.norrino.consumer.utility.StatusResource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BlackListMapFlow(private val source: Flow<StatusResource<EligibilityResponse>>, private val viewModel: BookNowProjectDetailsViewModel): Flow<EligibilityResponse?> {
    override suspend fun collect(collector: FlowCollector<EligibilityResponse?>) {
        source.collect(BlackListMapCollector(collector, viewModel))
    }
}
