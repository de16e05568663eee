/*
 * Supplies a new pre-booking questions LiveData on each call, which starts with an empty list
 * instead of no value.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import androidx.lifecycle.MutableLiveData
import com.norrino.consumer.handy.model.PreBookingQA

internal object BookNowProjectDetailsViewModelPreBookingQA : () -> MutableLiveData<List<PreBookingQA>> {
    override operator fun invoke() = MutableLiveData<List<PreBookingQA>>(emptyList())
}
