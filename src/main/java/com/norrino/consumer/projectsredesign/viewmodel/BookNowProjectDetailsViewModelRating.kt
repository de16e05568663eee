/*
 * Supplies a new rating LiveData on each call, which starts at null as the nullable type allows.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import androidx.lifecycle.MutableLiveData
import com.norrino.consumer.fixedpricepath.model.HandyRatingReviewDto

internal object BookNowProjectDetailsViewModelRating : () -> MutableLiveData<HandyRatingReviewDto?> {
    override operator fun invoke() = MutableLiveData<HandyRatingReviewDto?>(null)
}
