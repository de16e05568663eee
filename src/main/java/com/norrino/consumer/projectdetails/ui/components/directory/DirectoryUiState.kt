package com.norrino.consumer.projectdetails.ui.components.directory

import com.norrino.consumer.projectdetails.ui.components.ProjectDetailsAdapterComponent

/** The "browse more pros" row; shown for a current project once it has loaded. */
data class DirectoryUiState(
    override val isLoading: Boolean = true,
    override val isVisible: Boolean = false,
) : ProjectDetailsAdapterComponent
