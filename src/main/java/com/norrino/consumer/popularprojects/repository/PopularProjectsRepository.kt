/*
 * Declares a suspending source that emits popular projects for an optional zipcode, each emission
 * wrapped in StatusResource.
 */
package com.norrino.consumer.popularprojects.repository

import com.norrino.consumer.utility.StatusResource
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for fetching popular projects
 */
interface PopularProjectsRepository {
    suspend fun getPopularProjects(zipcode: String?): Flow<StatusResource<List<PopularProjectEntity>>>
}
