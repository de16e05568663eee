package com.norrino.consumer.projectdetails.ui.components.proslist

import com.norrino.consumer.projectdetails.ui.components.ProjectDetailsAdapterComponent

/** A titled list of pros (connected or available), with an optional insight above it. */
data class ProsListUiState(
    override val isLoading: Boolean = true,
    override val isVisible: Boolean = false,
    val title: String = "",
    val subtitle: String = "",
    val insightMessage: InfoMessage = InfoMessage(),
    val pros: List<ProItem> = emptyList(),
) : ProjectDetailsAdapterComponent
