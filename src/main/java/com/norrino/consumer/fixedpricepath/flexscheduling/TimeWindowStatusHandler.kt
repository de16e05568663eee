/*
 * Reacts to each status of the time-window request by changing view model state and the screen's
 * loading dialog. Loading sets the dialog to Idle. Fail and Success both dismiss it, mark the
 * screen loaded and send OnBffCallEvent. They differ only in how they treat the time windows and
 * the action button.
 */
package com.norrino.consumer.fixedpricepath.flexscheduling

import com.norrino.consumer.fixedpricepath.flexscheduling.model.FlexSchedulingBff
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success

import kotlinx.coroutines.flow.update

import timber.log.Timber

internal class TimeWindowStatusHandler(
    private val viewModel: FlexSchedulingViewModel,
) {
    suspend fun handle(resource: StatusResource<FlexSchedulingBff>) {
        when (resource) {
            is Fail -> {
                Timber.w(resource.error.message)
                // On failure, the time-window option is turned off and the action button is
                // disabled in the same state update that dismisses the dialog.
                viewModel.timeWindowDisabled()
                viewModel._uiState.update { uiState ->
                    uiState.copy(
                        actionButtonEnable = false,
                        showLoadingDialog = LoadingDialogState.Dismiss
                    )
                }
                // The loaded flag is set before the event is sent, so it already reads true when
                // onEvent runs.
                viewModel.isScreenLoaded = true
                viewModel.onEvent(FlexSchedulingEvent.OnBffCallEvent)
            }
            is Loading -> {
                viewModel._uiState.update { uiState ->
                    uiState.copy(
                        showLoadingDialog = LoadingDialogState.Idle
                    )
                }
            }
            is Success -> {
                // resource() yields the success payload, which goes to the view model before the
                // dialog is dismissed.
                viewModel.onTimeWindowSuccess(resource())
                viewModel._uiState.update { uiState ->
                    uiState.copy(
                        showLoadingDialog = LoadingDialogState.Dismiss
                    )
                }
                viewModel.isScreenLoaded = true
                viewModel.onEvent(FlexSchedulingEvent.OnBffCallEvent)
            }
        }
    }
}
