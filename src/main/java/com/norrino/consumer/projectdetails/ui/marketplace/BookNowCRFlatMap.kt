package com.norrino.consumer.projectdetails.ui.marketplace

import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectdetails.ui.AsyncState
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.webservice.combinedmatch.model.TaskAggregateRatingDto

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal class BookNowCRFlatMap(
    private val viewModel: MarketplaceProjectDetailsViewModel
) {
    suspend fun invoke(
        collector: FlowCollector<Pair<StatusResource<TaskAggregateRatingDto>?, Boolean>>,
        currentProjectAsyncState: AsyncState<MyProjectsProject>
    ) {
        // Success with book-now allowed gives the live rating paired with true. Loading or NoCache
        // gives Loading with false. Anything else gives null with false.
        val aggregateRatingFlow: Flow<Pair<StatusResource<TaskAggregateRatingDto>?, Boolean>> =
            if ((currentProjectAsyncState is AsyncState.Success) && viewModel.shouldShowBookNowCRFlow(
                    currentProjectAsyncState.data
                )
            ) {
                viewModel.combinedMatchRespository.getAggregateRatingFlow(taskId = currentProjectAsyncState.data.taskOid)
                    .map { aggregateRatingFlowResource ->
                        aggregateRatingFlowResource to true
                    }
            } else if (currentProjectAsyncState is AsyncState.Loading || currentProjectAsyncState is AsyncState.NoCache) {
                flowOf(Loading<TaskAggregateRatingDto>() to false)
            } else {
                flowOf(null to false)
            }

        // emitAll suspends until the chosen flow completes. A repository flow that never completes
        // keeps this call running.
        collector.emitAll(aggregateRatingFlow)
    }
}
