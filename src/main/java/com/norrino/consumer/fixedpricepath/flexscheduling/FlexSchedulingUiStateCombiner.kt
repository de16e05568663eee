/*
 * Builds the next screen state from the current one by converting the duration text to hours and
 * deciding whether the selected time fits the active mode. Title, action text, button state and
 * loading dialog are carried over unchanged.
 */
package com.norrino.consumer.fixedpricepath.flexscheduling

import java.text.DecimalFormat

internal class FlexSchedulingUiStateCombiner {
    suspend fun combine(
        isTimeWindowMode: Boolean,
        state: UiState,
        selectedTime: TimeSelectionViewObject?,
        duration: String,
        isScreenLoaded: Boolean
    ): UiState {
        val titleResId = state.titleRes
        val actionTextResId = state.actionTextRes
        // duration is given in minutes and shown in hours
        val durationText = DecimalFormat("###.#").format(duration.toDouble() / 60)
        // True only when a time is chosen and its view type matches the mode, so a time-window
        // pick counts as nothing selected in exact-time mode.
        val isTimeSelected: Boolean = selectedTime != null &&
                ((isTimeWindowMode && selectedTime.viewType == ViewType.TIME_WINDOW_VIEW_TYPE) ||
                (!isTimeWindowMode && selectedTime.viewType == ViewType.EXACT_TIME_VIEW_TYPE))

        val isButtonEnabled = state.actionButtonEnable
        return state.copy(
            titleRes = titleResId,
            actionTextRes = actionTextResId,
            duration = durationText,
            isTimeSelected = isTimeSelected,
            actionButtonEnable = isButtonEnabled,
            isScreenLoaded = isScreenLoaded,
            showLoadingDialog = state.showLoadingDialog
        )
    }
}
