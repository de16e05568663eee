/*
 * Supplies a new routine items LiveData on each call, with no initial value.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import androidx.lifecycle.MutableLiveData

internal object BookNowProjectDetailsViewModelProjectRoutineItems : () -> MutableLiveData<List<String>> {
    override operator fun invoke() = MutableLiveData<List<String>>()
}
