package com.norrino.consumer.fixedpricepath.flexscheduling

import androidx.annotation.StringRes

/**
 * What the scheduling screen shows: its title and action text, the job length in hours, whether
 * it lists time windows or exact times, and the state of its action button and loading dialog.
 */
data class UiState(
    @StringRes val titleRes: Int,
    @StringRes val actionTextRes: Int,
    val duration: String,
    val isSubmitting: Boolean,
    val actionButtonEnable: Boolean,
    val timeWindowEnabled: Boolean,
    val isFlexSchedulingEnabled: Boolean,
    val showLoadingDialog: LoadingDialogState,
    val isTimeSelected: Boolean = false,
    val isScreenLoaded: Boolean = false
)
