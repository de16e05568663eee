/*
 * Reads the latest values of five combined flows by fixed position and writes them into the view
 * model's UI state holders. It then emits Unit to signal that one round of updates is done. The
 * source flows must be combined in exactly the order these indices expect.
 */
package com.norrino.consumer.projectdetails.ui.marketplace

import com.norrino.consumer.abtesting.ABTest
import com.norrino.consumer.myprojects.repository.MyProjectsPro
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.projectdetails.ui.AsyncState
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.webservice.combinedmatch.model.TaskAggregateRatingDto
import com.norrino.notificationcenter.model.UnreadMessageNotification

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// Function to transform the array of states into ViewModel state updates
internal class ViewModelStateUpdater(
    private val viewModel: MarketplaceProjectDetailsViewModel
) {
    suspend fun invoke(collector: FlowCollector<Unit>, values: Array<Any?>) {
        // A flow placed out of order fails here with ClassCastException. Generic element types are
        // erased, so only the outer type (AsyncState, Map, Pair, List) is checked at runtime.
        val currentProjectAsyncState = values[0] as AsyncState<MyProjectsProject>
        val conversationOnebox = values[1] as Result<ABTest>
        val connectedProsBusinessNumbers = values[2] as Map<MyProjectsPro, Boolean>
        // The pair comes from BookNowCRFlatMap: the resource is null for a failed or unmatched
        // project and Loading while the project loads. The flag is true only when ratings are
        // requested.
        val (aggregateRatingStatusResource, isBookNowCRVisible) = values[3] as Pair<StatusResource<TaskAggregateRatingDto>?, Boolean>
        val unreadMessageNotificationList = values[4] as List<UnreadMessageNotification>

        // The third argument is always an empty list, so only the project state drives this
        // update.
        viewModel.noProsUiState.update {
            viewModel.updateNoProsUiState(it, currentProjectAsyncState, emptyList())
        }

        viewModel.connectedProsListUiState.update {
            viewModel.updateConnectedProsListUiState(
                it,
                currentProjectAsyncState,
                connectedProsBusinessNumbers,
                unreadMessageNotificationList
            )
        }

        viewModel.availableProsListUiState.update {
            viewModel.updateAvailableProsListUiState(it, currentProjectAsyncState, unreadMessageNotificationList)
        }

        viewModel.serviceDirectUiState.update {
            viewModel.updateServiceDirectUiState(
                it,
                currentProjectAsyncState,
                isBookNowCRVisible,
                aggregateRatingStatusResource
            )
        }

        viewModel.directoryUiState.update {
            // The directory is visible only for a Success state whose project has isCurrentProject
            // true. Loading, no-cache and any other state hide it.
            it.copy(isVisible = (currentProjectAsyncState as? AsyncState.Success)?.data?.isCurrentProject == true)
        }

        viewModel.detailsUiState.update {
            viewModel.updateDetailsUiState(it, currentProjectAsyncState)
        }

        viewModel.footerUiState.update {
            viewModel.updateFooterUiState(it, currentProjectAsyncState)
        }

        // Unit is emitted only after all seven holders have been updated, so a collector reacting
        // to it sees a consistent set of states.
        collector.emit(Unit)
    }
}
