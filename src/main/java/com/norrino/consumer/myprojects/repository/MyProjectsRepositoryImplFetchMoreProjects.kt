/*
 * Loads the next page of projects from the network and advances the repository's counters and
 * offset for that list. It saves the page through the DAO and emits the page joined with the
 * cached entities as a Success. The past list saves only projects and reuses the cached pros. The
 * current list also builds and saves pros for each project. It is an extension on CoroutineScope,
 * so it must be called from within a scope.
 */
package com.norrino.consumer.myprojects.repository

import com.norrino.consumer.myprojects.data.MyProjectsProDbEntity
import com.norrino.consumer.myprojects.data.MyProjectsProjectDbEntity
import com.norrino.consumer.myprojects.repository.v3.toMyProjectsProDbEntity
import com.norrino.consumer.myprojects.repository.v3.toMyProjectsProjectDbEntity
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.consumer.webservice.myprojects.model.MyProjectsStatusFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

internal class MyProjectsRepositoryImplFetchMoreProjects(
    private val isCurrent: Boolean,
    private val repository: MyProjectsRepositoryImpl,
    private val flow: FlowCollector<StatusResource<List<MyProjectsProject>>>,
    private val cachedDbProjects: List<MyProjectsProjectDbEntity>,
    private val cachedDbPros: List<MyProjectsProDbEntity>,
    private val entityId: Long,
    private val status: MyProjectsStatusFilter,
    private val offset: Int
) {

    suspend operator fun CoroutineScope.invoke() {

        // The result is awaited at once, so this only suspends until the page arrives. A failure
        // thrown by getOrThrow ends the call before any counter changes or any save or emit.
        val dto = this.async {
            repository.getProjectsV3(entityId, status, offset).getOrThrow()
        }.await()

        if (!isCurrent) {
            //Past
            repository.pastProjectsCount += dto.pagination.count
            // The offset becomes -1 once the pages loaded reach the total, which marks the list as
            // finished. For example, offset 20 plus count 10 with total 30 gives -1, but with
            // total 50 it gives 30.
            repository.pastProjectsOffset = if ((repository.pastProjectsOffset + dto.pagination.count) != repository.totalPastProjects) {
                repository.pastProjectsOffset + dto.pagination.count
            } else {
                -1
            }

            //Database Projects
            val dbProjects = dto.projects.map { it.toMyProjectsProjectDbEntity(entityId, false) }
            // The false flag marks these entities as past projects. No pros are saved for the past
            // list.
            repository.myProjectsDao.addProjects(dbProjects)

            //Flow to domain projects and return
            return flow.emit(
                Success(
                    repository.fromDbToDomainEntity(
                        dbProjects + cachedDbProjects,
                        cachedDbPros
                    )
                )
            )
        }

        //Current
        repository.currentProjectsCount += dto.pagination.count
        // Uses the same end-of-list rule as the past branch, applied to the current totals.
        repository.currentProjectsOffset = if ((repository.currentProjectsOffset + dto.pagination.count) != repository.totalCurrentProjects) {
            repository.currentProjectsOffset + dto.pagination.count
        } else {
            -1
        }

        //Extract
        val dbProjects = dto.projects.map { it.toMyProjectsProjectDbEntity(entityId, true) }
        // Pros from proResults are marked as not al with a quote requested, and pros from alPros
        // are marked as al with no quote. A null list adds nothing, and a missing booking stores
        // an empty bookingId.
        val dbPros = dto.projects.flatMap { project ->
            val directAds = project.proResults?.map { it.toMyProjectsProDbEntity(project.info.srOid, isAl = false, quoteRequested = true, bookingId = project.booking?.bookingId ?: "") } ?: emptyList<MyProjectsProDbEntity>()
            val alAds = project.alPros?.map { it.toMyProjectsProDbEntity(project.info.srOid, isAl = true, quoteRequested = false, bookingId = project.booking?.bookingId ?: "") } ?: emptyList<MyProjectsProDbEntity>()
            directAds + alAds
        }

        //Save
        repository.myProjectsDao.addProjects(dbProjects)
        // Pros are saved after their projects, and the new page's entities go before the cached
        // ones in the emitted list.
        repository.myProjectsDao.addPros(dbPros)

        //Flow to domain projects and return
        return flow.emit(
            Success(
                repository.fromDbToDomainEntity(
                    dbProjects + cachedDbProjects,
                    dbPros + cachedDbPros
                )
            )
        )
    }
}
