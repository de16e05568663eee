package com.norrino.consumer.myprojects.repository

import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.webservice.myprojects.model.MyProjectListDTO
import com.norrino.consumer.webservice.myprojects.model.MyProjectsStatusFilter
import kotlinx.coroutines.flow.Flow

/**
 * The consumer's projects, enriched with payment requests and reviews, with the paging counters
 * of the current and past lists.
 */
interface MyProjectsRepository {
    var currentProjectsCount: Int
    var currentProjectsOffset: Int
    var pastProjectsCount: Int
    var pastProjectsOffset: Int
    var totalCurrentProjects: Int
    var totalPastProjects: Int

    fun refreshMyProjects(entityId: Long, email: String): Flow<StatusResource<List<MyProjectsProject>>>

    fun fetchMoreProjects(
        entityId: Long,
        email: String,
        status: MyProjectsStatusFilter,
        offset: Int
    ): Flow<StatusResource<List<MyProjectsProject>>>

    suspend fun closeProject(srOid: Long): Result<Unit>

    /** A null status asks for the projects of every status. */
    fun getProjectsV3asFlow(
        entityId: Long,
        status: MyProjectsStatusFilter?,
        offsetInt: Int,
        limit: Int,
        fetchPros: Boolean
    ): Flow<MyProjectListDTO>
}
