/*
 * Declares two project action operations, fetching the list and invalidating one action, and
 * returns each as a Flow of StatusResource.
 */
package com.norrino.consumer.projectaction

import com.norrino.consumer.utility.StatusResource
import kotlinx.coroutines.flow.Flow

interface ProjectActionRepository {
    fun getProjectAction(): Flow<StatusResource<List<ProjectActionDTO>>>
    fun invalidateProjectAction(srOid: Long, projectActionId: String): Flow<StatusResource<Unit>>

}
