/*
 * UI state for the pros web-wrap row in the project details list, implementing the shared adapter
 * component contract.
 */
package com.norrino.consumer.projectdetails.ui.components.proslist

import com.norrino.consumer.projectdetails.ui.components.ProjectDetailsAdapterComponent

/**
 * The defaults start as loading and hidden with an empty header.
 */
data class ProsWebWrapUiState(
    override val isLoading: Boolean = true,
    override val isVisible: Boolean = false,
    val headerText: String = ""
) : ProjectDetailsAdapterComponent
