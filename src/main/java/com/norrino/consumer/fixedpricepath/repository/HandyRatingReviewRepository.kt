/*
 * Fetches the rating and review data for a task by its id.
 */
package com.norrino.consumer.fixedpricepath.repository

import com.norrino.consumer.fixedpricepath.model.HandyRatingReviewDto
import io.reactivex.Single

interface HandyRatingReviewRepository {
    fun getRatingForTask(taskOid: Long): Single<HandyRatingReviewDto>
}
