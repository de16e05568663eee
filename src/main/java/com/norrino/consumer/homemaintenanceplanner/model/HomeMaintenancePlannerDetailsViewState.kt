/*
 * Models the three outcomes of loading job details: still loading, success carrying the response
 * DTO, or an error.
 */
package com.norrino.consumer.homemaintenanceplanner.model

import com.norrino.consumer.webservice.homemaintenanceplanner.model.HomeMaintenancePlannerJobDetailsResponseDto

sealed class HomeMaintenancePlannerDetailsViewState {
    object Loading : HomeMaintenancePlannerDetailsViewState()

    data class Success(
        val response: HomeMaintenancePlannerJobDetailsResponseDto,
    ) : HomeMaintenancePlannerDetailsViewState()

    /**
     * The throwable defaults to null, so an error can be reported without a cause.
     */
    data class Error(
        val throwable: Throwable? = null,
    ) : HomeMaintenancePlannerDetailsViewState()
}
