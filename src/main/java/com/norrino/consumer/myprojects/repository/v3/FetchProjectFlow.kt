/*
 * Emits a Loading status that holds the cached copy of a project, or null when none is cached. It
 * then fetches the project remotely, replaces the cached row and emits Success built from the
 * newly cached entity.
 */
package com.norrino.consumer.myprojects.repository.v3

import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun MyProjectsRepositoryImpl.emitProjectFlow(
    entityId: Long,
    srOid: Long,
    appointmentExternalId: String?,
    flowCollector: FlowCollector<StatusResource<MyProjectsProject>>,
) {
    val existingDbProject = myProjectsDao.getMyProjectsProject(
        entityId,
        srOid,
        appointmentExternalId ?: ""
    )
    val loading = if (existingDbProject == null) null else existingDbProject.mapToMyProjectsProject()
    flowCollector.emit(Loading(loading))

    // If getOrThrow throws, nothing after it runs, so the cached row stays unchanged after
    // Loading.
    val remoteProject = fetchMyProjectDetails(
        entityId,
        srOid,
        appointmentExternalId
    ).getOrThrow()
    if (existingDbProject != null) {
        // The notes and photo flags are carried over from the cached row before that row is
        // deleted, so the fresh copy keeps them.
        remoteProject.hasNotes = existingDbProject.hasNotes
        remoteProject.hasPhotos = existingDbProject.hasPhotos
        myProjectsDao.removeProject(existingDbProject)
    }
    // True only when closed and isPast are both explicitly false and the booking is absent or not
    // cancelled; a null closed or isPast gives false.
    val compactPaid =
        remoteProject.closed == false && remoteProject.isPast == false && (remoteProject.booking == null || remoteProject.booking?.cancelled == false)
    val entity = myProjectsDao.cacheProject(
        remoteProject,
        entityId,
        compactPaid,
        existingDbProject?.ordering,
    )
    flowCollector.emit(
        Success(
            entity.mapToMyProjectsProject()
        )
    )
}
