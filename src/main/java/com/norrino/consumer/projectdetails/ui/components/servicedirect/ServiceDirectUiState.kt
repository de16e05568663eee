/*
 * Holds what one service direct row displays; defaults start it loading and hidden, with an empty
 * name and zero rating and review count.
 */
package com.norrino.consumer.projectdetails.ui.components.servicedirect

import com.norrino.consumer.projectdetails.ui.components.ProjectDetailsAdapterComponent

data class ServiceDirectUiState(
    override val isLoading: Boolean = true,
    override val isVisible: Boolean = false,
    val serviceName: String = "",
    val rating: Float = 0.0f,
    val numRatings: Int = 0
) : ProjectDetailsAdapterComponent
