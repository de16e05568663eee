/*
 * Implements the repository by passing each call to the webservice and mapping its arguments onto
 * the webservice's parameter names. Each body runs inside runApiCall, which yields the Result the
 * interface returns. No caching or state is kept between calls, so they can come in any order.
 */
package com.norrino.consumer.homemaintenanceplanner.repository

import com.norrino.consumer.utility.runApiCall
import com.norrino.consumer.webservice.homemaintenanceplanner.HomeMaintenancePlannerChecklistItemStatus
import com.norrino.consumer.webservice.homemaintenanceplanner.HomeMaintenancePlannerWebservice
import com.norrino.consumer.webservice.homemaintenanceplanner.model.HomeMaintenancePlannerCheckListItemDto
import com.norrino.consumer.webservice.homemaintenanceplanner.model.HomeMaintenancePlannerCheckListItemUserActionResponseDto
import com.norrino.consumer.webservice.homemaintenanceplanner.model.HomeMaintenancePlannerJobDetailsResponseDto
import com.norrino.consumer.webservice.homemaintenanceplanner.model.ValidatedEntityDto
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance is shared, and no method changes its only field, the injected webservice.
 */
@Singleton
class HomeMaintenancePlannerRepositoryImpl @Inject constructor(
    private val homeMaintenancePlannerWebservice: HomeMaintenancePlannerWebservice,
) : HomeMaintenancePlannerRepository {

    override suspend fun getAllChecklist(
        entityId: Long,
        entityHash: String,
        month: Int,
    ): Result<List<HomeMaintenancePlannerCheckListItemDto>> = runApiCall {
        // month is sent as numberOfMonths. The same entityId goes out twice: once as a parameter
        // and once wrapped in a ValidatedEntityDto.
        homeMaintenancePlannerWebservice.getHomeMaintenanceCheckList(
            entityId = entityId,
            entityHash = entityHash,
            numberOfMonths = month,
            validatedEntityDto = ValidatedEntityDto(entityId),
        )
    }

    override suspend fun getJobDetails(
        jobId: String,
        entityId: Long,
        entityHash: String,
    ): Result<HomeMaintenancePlannerJobDetailsResponseDto> = runApiCall {
        homeMaintenancePlannerWebservice.getHomeMaintenanceJobDetails(
            jobId = jobId,
            entityId = entityId,
            entityHash = entityHash,
        )
    }

    override suspend fun setCheckListItemUserAction(
        checkListItemId: String,
        status: HomeMaintenancePlannerChecklistItemStatus,
        entityId: Long,
        entityHash: String,
    ): Result<HomeMaintenancePlannerCheckListItemUserActionResponseDto> = runApiCall {
        // status is sent as its value field, not as the enum itself. Like the checklist fetch,
        // this call passes ValidatedEntityDto(entityId), which the job-details call does not.
        homeMaintenancePlannerWebservice.getHomeMaintenanceCheckListItemUserAction(
            checklistItemId = checkListItemId,
            entityId = entityId,
            entityHash = entityHash,
            status = status.value,
            validatedEntityDto = ValidatedEntityDto(entityId),
        )
    }
}
