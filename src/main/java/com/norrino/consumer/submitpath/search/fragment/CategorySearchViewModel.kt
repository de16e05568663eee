/*
 * Text from the search box connector goes into a state flow. Through flatMapLatest, each new value
 * cancels the previous pager and starts a fresh one, whose single page comes from the category
 * manager's search. The paged list is cached in viewModelScope, so collectors share it across
 * configuration changes. Taps go out on events and back presses on internalEvents. uiState starts
 * from the hint in the saved state.
 */
package com.norrino.consumer.submitpath.search.fragment

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.algolia.instantsearch.searchbox.SearchBoxConnector
import com.algolia.search.model.response.ResponseSearch
import com.norrino.consumer.category.servicerequest.CategoryManager
import com.norrino.consumer.entity.CategoryChild
import com.norrino.consumer.submitpath.search.fragment.internal.CategorySearchInternalEvent
import com.norrino.consumer.submitpath.search.fragment.internal.CategorySearchViewModelInternalInterface
import com.norrino.consumer.utility.ResourceProvider
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * Type-ahead task search: each query typed into the search box is looked up with the category
 * search, and the matching tasks and categories are listed as they arrive.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CategorySearchViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    savedStateHandle: SavedStateHandle
) : ViewModel(), CategorySearchViewModelInterface, CategorySearchViewModelInternalInterface {

    /**
     * Looked up from the factory on the first search rather than at construction.
     */
    private val categoryManager: CategoryManager by lazy { ManagerFactory.getInstance().categoryManager }

    /**
     * Starts at null, which the pager trims to an empty query, so nothing is listed until text
     * arrives. A state flow skips a value equal to the current one, so the same text set twice
     * doesn't search again.
     */
    private val query = MutableStateFlow<String?>(null)

    override val searchBox = SearchBoxConnector<ResponseSearch> { query.value = it }

    /**
     * The hint is null when the saved state has no HINT entry.
     */
    override val uiState = MutableStateFlow(CategorySearchViewArgs(savedStateHandle.get<String>(HINT)))

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    override val events = MutableSharedFlow<CategorySearchEvent>()

    override val internalEvents = MutableSharedFlow<CategorySearchInternalEvent>()

    override val categoryChildren: Flow<PagingData<CategoryChild>> = query
        .flatMapLatest { text ->
            Pager(PagingConfig(pageSize = PAGE_SIZE)) { SearchPagingSource(text.orEmpty().trim()) }.flow
        }
        .cachedIn(viewModelScope)

    override fun searchItemTapped(categoryChild: CategoryChild) {
        // Launched because emit suspends; the coroutine is cancelled with viewModelScope when the
        // view model is cleared.
        viewModelScope.launch { events.emit(CategorySearchEvent.SearchItemTapped(categoryChild)) }
    }

    override fun backPressed() {
        viewModelScope.launch { internalEvents.emit(CategorySearchInternalEvent.NavigateBack) }
    }

    /** The search answers in one page; a blank query lists nothing. */
    private inner class SearchPagingSource(private val text: String) : PagingSource<Int, CategoryChild>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CategoryChild> {
            if (text.isEmpty()) return LoadResult.Page(emptyList(), null, null)
            return try {
                // await suspends on the manager's Rx result; a failure there or while mapping is
                // returned as LoadResult.Error instead of being thrown to the collector.
                val results = categoryManager.getCategoriesBySearchTerm(text).await().searchResult
                // Null previous and next keys mark this page as the whole list, so no more pages
                // are requested, whatever PAGE_SIZE is.
                LoadResult.Page(results.map { result ->
                    CategoryChild().apply {
                        // A result without an oid becomes 0.
                        oid = result.oid?.toLong() ?: 0L
                        name = result.name
                        type = result.type
                    }
                }, null, null)
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }

        /**
         * With no refresh key, a refresh loads from the start, which is the only page anyway.
         */
        override fun getRefreshKey(state: PagingState<Int, CategoryChild>): Int? = null
    }

    private companion object {
        // Read from the screen's intent extras, as CategorySearchActivity.HINT.
        const val HINT = "HINT"
        /**
         * Only sets the load size the pager asks for; the source ignores it and returns every
         * result in one page.
         */
        const val PAGE_SIZE = 20
    }
}
