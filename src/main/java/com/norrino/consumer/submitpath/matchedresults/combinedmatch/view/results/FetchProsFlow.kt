/*
 * Adapts an upstream flow into a Flow<Unit?> that sends every upstream value through a
 * FetchProsMapCollector when it is collected. The three Single sources for the task rating,
 * categories and lead statuses are only stored here. They are handed unchanged to that collector,
 * which passes them on to the model when a result succeeds.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import com.norrino.consumer.webservice.combinedmatch.model.OppLeadStatusDto
import com.norrino.consumer.webservice.combinedmatch.model.TaskAggregateRatingDto

import io.reactivex.Single

import java.util.Optional

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class FetchProsFlow(
    private val flow: Flow<Any?>,
    private val model: CombinedMatchResultsViewModel,
    private val taskRatingInfoSingle: Single<Optional<TaskAggregateRatingDto>>,
    private val mhcCategoriesSingle: Single<List<MHCCategory>>,
    private val olStatusesSingle: Single<List<OppLeadStatusDto>>
) : Flow<Unit?> {
    override suspend fun collect(collector: FlowCollector<Unit?>) {
        flow.collect(
            FetchProsMapCollector(
                collector,
                model,
                taskRatingInfoSingle,
                mhcCategoriesSingle,
                olStatusesSingle
            )
        )
    }
}
