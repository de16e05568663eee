package com.norrino.consumer.projectdetails.ui.components.footer

import com.norrino.consumer.projectdetails.ui.components.ProjectDetailsAdapterComponent

/** The help-centre footer; Book Now projects also get the happiness guarantee. */
data class FooterUiState(
    override val isLoading: Boolean = true,
    override val isVisible: Boolean = true,
    val isBookNow: Boolean = false,
) : ProjectDetailsAdapterComponent
