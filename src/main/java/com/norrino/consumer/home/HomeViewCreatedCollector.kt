/*
 * Subscribes to home UI state on the given scope, then observes events and starts the page load;
 * each state drives the refresh spinner, interaction lock, load tracing and section list.
 */
package com.norrino.consumer.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class HomeViewCreatedCollector(private val fragment: HomeFragment) {
    fun collect(scope: CoroutineScope) {
        fragment.homeViewModel.uiState
            .onEach { state: HomeUiState ->
                fragment.binding.homeRedesignSwipeRefresh.isRefreshing = state.isLoading
                fragment.allowInteraction(state.isLoading.not())
                if (state.isLoading.not()) {
                    fragment.homeViewModel.stopLoadTimer()
                    fragment.performanceTracer.stopTrace("Home")
                }
                // Sections land one by one: the page's top stays in view when one lands above the first shown.
                val list = fragment.binding.homeRedesignRecyclerView
                // Captured before submitList: canScrollVertically(-1) is false only at the top,
                // and the commit callback runs after the new list is applied.
                val atTop = !list.canScrollVertically(-1)
                (list.adapter as? HomeAdapter)?.submitList(state.homeSections) { if (atTop) list.scrollToPosition(0) }
            }
            .launchIn(scope)
        fragment.observeEvents(scope)

        fragment.loadHomePage()
    }
}
