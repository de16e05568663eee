/*
 * Loads the cached projects for one entity and status, plus their pros, and emits them at once as
 * Loading. It then hands the same cached rows to MyProjectsRepositoryImplFetchMoreProjects to load
 * more from the given offset. The emit comes before that fetch, so the collector sees cached data
 * first.
 */
package com.norrino.consumer.myprojects.repository

import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.webservice.myprojects.model.MyProjectsStatusFilter
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class FetchMoreProjectsCollector(
    private val status: MyProjectsStatusFilter,
    private val repository: MyProjectsRepositoryImpl,
    private val entityId: Long,
    private val offset: Int
) {
    suspend operator fun invoke(collector: FlowCollector<StatusResource<List<MyProjectsProject>>>) {
        val isOpen = status.isOpen
        val storedProjects = repository.myProjectsDao.getAllProjectsForUserBasedOnStatus(entityId, isOpen)
        val storedProjectsIds = storedProjects.map { it.srOid }
        // With no stored projects, the pro query is skipped and an empty list is used.
        val storedProjectsPros = when {
            storedProjects.isEmpty() -> emptyList()
            else -> repository.myProjectsDao.getAllProsForProject(storedProjectsIds)
        }

        val projectDomainList = repository.fromDbToDomainEntity(storedProjects, storedProjectsPros)
        val emitValue = when {
            // An empty cache emits Loading with no data rather than Loading of an empty list.
            projectDomainList.isNotEmpty() ->Loading(projectDomainList)
            else -> Loading()
        }
        collector.emit(emitValue)

        // coroutineScope keeps this call suspended until the follow-up fetch and any coroutines it
        // launches finish.
        coroutineScope {
            MyProjectsRepositoryImplFetchMoreProjects(
                isOpen,
                repository,
                collector,
                storedProjects,
                storedProjectsPros,
                entityId,
                status,
                offset
            ).run { invoke() }
        }
    }
}
