/*
 * Exposes the combined screen state and null load-time logging.
 */
package com.norrino.consumer.projectdetails.ui

import kotlinx.coroutines.flow.StateFlow

interface CommonProjectDetailsViewModelInterface {
    fun logNullPageLoadTime()
    
    val commonUiState: StateFlow<CommonUiState>
}
