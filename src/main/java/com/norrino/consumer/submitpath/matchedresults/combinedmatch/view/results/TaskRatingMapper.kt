/*
 * Wraps each task aggregate rating, unchanged, in a present Optional wherever a rating-to-Optional
 * function is expected.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import com.norrino.consumer.webservice.combinedmatch.model.TaskAggregateRatingDto
import java.util.Optional

internal object TaskRatingMapper : (TaskAggregateRatingDto) -> Optional<TaskAggregateRatingDto> {
  override fun invoke(it: TaskAggregateRatingDto): Optional<TaskAggregateRatingDto> {
    return Optional.of(it)
  }
}
