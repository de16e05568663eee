/*
 * Fetches the first page of open projects for one entity through the repository's V3 call.
 */
package com.norrino.consumer.myprojects.repository

import com.norrino.consumer.webservice.myprojects.model.MyProjectListDTO
import com.norrino.consumer.webservice.myprojects.model.MyProjectsStatusFilter

internal class CurrentProjectsFetcher(
    private val repository: MyProjectsRepositoryImpl,
    private val entityId: Long
) {
    /**
     * Offset 0 asks for the first page, and getOrThrow turns a failed result into a thrown
     * exception.
     */
    suspend operator fun invoke(): MyProjectListDTO =
        repository.getProjectsV3(
            entityId, MyProjectsStatusFilter.OPEN, 0
        ).getOrThrow()
}
