/*
 * Merges an array of status flows into home UI states by copying the view model's current uiState
 * on each combined emission. It sets the loading flag and builds the section list, applying the
 * hero and carousel settings. Each collection starts a new combine, which emits nothing until
 * every flow in the array has emitted once.
 */
package com.norrino.consumer.home

import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class HomeViewModelCombinedFlow(
    private val flows: Array<Flow<StatusResource<Any?>>>,
    private val viewModel: HomeViewModel
): Flow<HomeUiState> {
    @SuppressWarnings("LongMethod")
    override suspend fun collect(collector: FlowCollector<HomeUiState>) {
        combine(*flows) { resources ->
            // Items are only shown once no resource is still loading without any data
            val didLoadAnItem = resources.none {
                it is Loading && it() == null
            }
            val shouldShowHeroComponent = viewModel.showHeroComponent()
            val showWhatNextCarousel = viewModel.whatNextCardViewModelDelegate.shouldShowWhatNextCarousel()

            viewModel.uiState.value.copy(
                isLoading = !resources.none { it is Loading },
                homeSections = if (didLoadAnItem) {
                    // Section order follows the order of the flows array. Welcome is dropped when
                    // the hero shows, and only one of the two carousel kinds is kept, chosen by
                    // showWhatNextCarousel.
                    resources.toList()
                        .filterNot { shouldShowHeroComponent && it() is AdapterItem.Welcome }
                        .filter {
                            val adapterItem = it() as AdapterItem?
                            if (showWhatNextCarousel) adapterItem !is AdapterItem.Carousel
                            else adapterItem !is AdapterItem.NextCardCarousel
                        }
                        .mapNotNull { it() as AdapterItem? }
                } else {
                    listOf()
                }
            )
        }.collect(collector)
    }
}
