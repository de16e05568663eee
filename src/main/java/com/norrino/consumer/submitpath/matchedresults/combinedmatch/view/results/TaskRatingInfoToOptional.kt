/*
 * Maps a task rating to a present Optional, so downstream code can tell a fetched rating from an
 * absent one with isPresent.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import com.norrino.consumer.webservice.combinedmatch.model.TaskAggregateRatingDto

import java.util.Optional

private object TaskRatingInfoToOptional : (TaskAggregateRatingDto) -> Optional<TaskAggregateRatingDto> {
    override fun invoke(taskRatingInfo: TaskAggregateRatingDto): Optional<TaskAggregateRatingDto> {
        return Optional.of(taskRatingInfo)
    }
}
