/*
 * Read-only state and one-shot event streams for the start page, plus lifecycle and fetch calls;
 * it extends the adapter listener to receive clicks.
 */
package com.norrino.consumer.submitpath.startpage

import com.norrino.consumer.submitpath.startpage.model.StartPageSuperCategory
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface StartPageViewModelInterface : StartPageRecyclerViewAdapterListener {
    fun viewCreated()

    fun fetchAllCategories()

    val allCategories: StateFlow<List<StartPageSuperCategory>>

    val isLoading: StateFlow<Boolean>

    val events: SharedFlow<StartPageEvent>
}
