/*
 * Turns each upstream value into one downstream emission. The value is read as a Result of the pro
 * response. On success the model's pro lookup runs, and on failure the model's network error
 * handling runs. In both cases that model call runs before the downstream emission.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import com.norrino.consumer.webservice.combinedmatch.model.OppLeadStatusDto
import com.norrino.consumer.webservice.combinedmatch.model.CombinedMatchProResponse
import com.norrino.consumer.webservice.combinedmatch.model.TaskAggregateRatingDto

import io.reactivex.Single

import java.util.Optional

import kotlinx.coroutines.flow.FlowCollector

// On success loads the pro for the service request, otherwise reports the network error.
internal class FetchProsMapCollector<T>(
    private val collector: FlowCollector<Unit?>,
    private val model: CombinedMatchResultsViewModel,
    private val taskRatingInfoSingle: Single<Optional<TaskAggregateRatingDto>>,
    private val mhcCategoriesSingle: Single<List<MHCCategory>>,
    private val olStatusesSingle: Single<List<OppLeadStatusDto>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result = value as Result<CombinedMatchProResponse>
        collector.emit(
            if (result.isSuccess) {
                // The successful response is wrapped in a Single so it joins the three other
                // sources in the model's pro lookup.
                model.getProForSR(
                    taskRatingInfoSingle,
                    mhcCategoriesSingle,
                    olStatusesSingle,
                    Single.just(result.getOrNull())
                )
                Unit
            } else {
                // A failed Result carries its exception, and that exception goes to the model's
                // network error handler. The ?.let is what makes the emitted value nullable.
                result.exceptionOrNull()?.let {
                    model.networkErrorHandler(
                        it
                    )
                    Unit
                }
            }
        )
    }
}
