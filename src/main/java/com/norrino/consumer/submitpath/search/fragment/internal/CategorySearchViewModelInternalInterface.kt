/*
 * Declares what a category search screen reads from its view model (a search box, observable
 * state, one-off events and paged results) and the two user actions it reports back to it.
 */
package com.norrino.consumer.submitpath.search.fragment.internal

import androidx.paging.PagingData

import com.algolia.instantsearch.searchbox.SearchBoxConnector
import com.algolia.search.model.response.ResponseSearch
import com.norrino.consumer.entity.CategoryChild
import com.norrino.consumer.submitpath.search.fragment.CategorySearchViewArgs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

internal interface CategorySearchViewModelInternalInterface {

    val searchBox: SearchBoxConnector<ResponseSearch>
    val uiState: StateFlow<CategorySearchViewArgs>
    val internalEvents: SharedFlow<CategorySearchInternalEvent>
    /**
     * Paging stream of category children; collectors receive successive PagingData snapshots to
     * submit to a paging adapter.
     */
    val categoryChildren: Flow<PagingData<CategoryChild>>
    fun searchItemTapped(categoryChild: CategoryChild)
    fun backPressed()
}
