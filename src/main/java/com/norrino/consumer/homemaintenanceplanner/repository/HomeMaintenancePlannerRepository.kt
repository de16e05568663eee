/*
 * Declares suspending operations for the maintenance checklist: fetch checklist items over a
 * number of months, fetch one job's details, and record a status for one checklist item. Each
 * returns a Result, so callers read success or failure from the returned value.
 */
package com.norrino.consumer.homemaintenanceplanner.repository

import com.norrino.consumer.webservice.homemaintenanceplanner.HomeMaintenancePlannerChecklistItemStatus
import com.norrino.consumer.webservice.homemaintenanceplanner.model.HomeMaintenancePlannerCheckListItemDto
import com.norrino.consumer.webservice.homemaintenanceplanner.model.HomeMaintenancePlannerCheckListItemUserActionResponseDto
import com.norrino.consumer.webservice.homemaintenanceplanner.model.HomeMaintenancePlannerJobDetailsResponseDto

interface HomeMaintenancePlannerRepository {

    suspend fun getAllChecklist(
        entityId: Long,
        entityHash: String,
        month: Int,
    ): Result<List<HomeMaintenancePlannerCheckListItemDto>>

    suspend fun getJobDetails(
        jobId: String,
        entityId: Long,
        entityHash: String,
    ): Result<HomeMaintenancePlannerJobDetailsResponseDto>

    /**
     * Sends the chosen status for one checklist item and returns the server's response to that
     * action.
     */
    suspend fun setCheckListItemUserAction(
        checkListItemId: String,
        status: HomeMaintenancePlannerChecklistItemStatus,
        entityId: Long,
        entityHash: String,
    ): Result<HomeMaintenancePlannerCheckListItemUserActionResponseDto>
}
