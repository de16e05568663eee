/*
 * Fetches one entity's current and past projects in parallel and stores their pagination state on
 * the repository. It then replaces every cached project and pro in the DAO and emits the rebuilt
 * domain list as Success. The repository counters are overwritten on each run.
 */
package com.norrino.consumer.myprojects.repository

import com.norrino.consumer.myprojects.repository.v3.toMyProjectsProDbEntity
import com.norrino.consumer.myprojects.repository.v3.toMyProjectsProjectDbEntity
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

internal class MyProjectsRefreshBlock(
    private val repository: MyProjectsRepositoryImpl,
    private val collector: FlowCollector<StatusResource<List<MyProjectsProject>>>,
    private val entityId: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Both fetches start before either is awaited, so they run concurrently; an exception from
        // either is rethrown by its await.
        val deferredCurrentProjectsDto = scope.async { CurrentProjectsFetcher(repository, entityId)() }
        val deferredPastProjectsDto = scope.async { PastProjectsFetcher(repository, entityId)() }

        val currentProjectsDto = deferredCurrentProjectsDto.await()
        val pastProjectsDto = deferredPastProjectsDto.await()


        //region Pagination
        repository.totalCurrentProjects = currentProjectsDto.pagination.total
        repository.totalPastProjects = pastProjectsDto.pagination.total
        // -1 marks that there is no further page to load
        repository.currentProjectsOffset =
            if (currentProjectsDto.pagination.count == currentProjectsDto.pagination.total)
                -1 else currentProjectsDto.pagination.count
        // Example: count 20 of total 20 gives -1, while count 20 of total 45 gives offset 20 for
        // the next page.
        repository.pastProjectsOffset =
            if (pastProjectsDto.pagination.count == pastProjectsDto.pagination.total)
                -1 else pastProjectsDto.pagination.count
        // The count is kept apart from the offset because the offset becomes -1 once every item is
        // loaded.
        repository.currentProjectsCount = currentProjectsDto.pagination.count
        repository.pastProjectsCount = pastProjectsDto.pagination.count
        //endregion

        val projectDbEntities =
            currentProjectsDto.projects.map { it.toMyProjectsProjectDbEntity(entityId, true) } +
                    pastProjectsDto.projects.map { it.toMyProjectsProjectDbEntity(entityId, false) }


        // Pros come only from current projects. Each pro is keyed by its project's srOid and gets
        // an empty booking id when the project has no booking.
        val prosDto = currentProjectsDto.projects.flatMap { projectDto ->
            val srOid = projectDto.info.srOid
            val bookingId = projectDto.booking?.bookingId ?: ""

            // A null list yields no entries; al pros below get the opposite flags.
            val proSuggestions =
                projectDto.proResults?.map { proDto ->
                    proDto.toMyProjectsProDbEntity(
                        srOid,
                        isAl = false,
                        quoteRequested = true,
                        bookingId = bookingId
                    )
                } ?: emptyList()

            val alPros =
                projectDto.alPros?.map { proDto ->
                    proDto.toMyProjectsProDbEntity(
                        srOid,
                        isAl = true,
                        quoteRequested = false,
                        bookingId = bookingId
                    )
                } ?: emptyList()

            proSuggestions + alPros
        }


        //inserting to db
        repository.myProjectsDao.removeAllProjects()
        repository.myProjectsDao.removeAllPros()
        // Both tables were cleared just above, so the cache now holds only this refresh's rows.
        repository.myProjectsDao.addProjects(projectDbEntities)
        repository.myProjectsDao.addPros(prosDto)

        // Built from the in-memory entities just inserted, not re-read from the DAO.
        val domainProjectsList = repository.fromDbToDomainEntity(projectDbEntities, prosDto)

        //Emit the refreshed projects
        collector.emit(Success(domainProjectsList))
    }
}
