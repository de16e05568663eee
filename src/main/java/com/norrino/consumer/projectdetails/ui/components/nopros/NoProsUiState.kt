package com.norrino.consumer.projectdetails.ui.components.nopros

import com.norrino.consumer.projectdetails.ui.components.ProjectDetailsAdapterComponent

/** The message shown when the project has no pros to list. */
data class NoProsUiState(
    override val isLoading: Boolean = true,
    override val isVisible: Boolean = false,
    val message: String = "",
) : ProjectDetailsAdapterComponent
