/*
 * Loads one page of projects for a single status filter and mirrors it into the local Room
 * database for Paging. On each load, the offset comes from the load type and the stored remote
 * key, then the projects service is called and the load is logged. Some open projects get photo
 * and note flags from their booking responses. Remote keys and projects are then written in one
 * transaction. After that, the ids of pre-priced packages are emitted to the shared result flow,
 * and the mediator reports whether more pages remain.
 */
package com.norrino.consumer.myprojects.repository.v3

import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction

import com.norrino.consumer.appproperty.isMyProjectsCardRedesignEnabled
import com.norrino.consumer.appproperty.isRefreshPolicyEnabled
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.handy.model.HandyBookingWebService
import com.norrino.consumer.myprojects.data.MyProjectsDao
import com.norrino.consumer.myprojects.logger.MyProjectsPerformanceLogger
import com.norrino.consumer.myprojects.repository.MyProjectProjectWithManageProjectInfo
import com.norrino.consumer.myprojects.view.v3.MyProjectTypeRemoteMediatorCallback
import com.norrino.consumer.pagination.IntRemoteKeys
import com.norrino.consumer.pagination.PagingInstance
import com.norrino.consumer.pagination.RemoteKeysRepository
import com.norrino.consumer.persistence.HAConsumerDatabase
import com.norrino.consumer.utility.runApiCall
import com.norrino.consumer.webservice.myprojects.MyProjectsWebService
import com.norrino.consumer.webservice.myprojects.model.MyHaProjectDto
import com.norrino.consumer.webservice.myprojects.model.MyProjectsStatusFilter
import com.norrino.consumer.webservice.myprojects.model.SrProjectStatus
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.webservice.exception.NetworkUnavailableException

import java.io.IOException

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.rx2.await

import retrofit2.HttpException

import timber.log.Timber

@OptIn(androidx.paging.ExperimentalPagingApi::class)
class ProjectsRemoteMediator(
    private val database: HAConsumerDatabase,
    private val service: MyProjectsWebService,
    private val handyBookingService: HandyBookingWebService,
    private val remoteKeysRepository: RemoteKeysRepository,
    private val status: MyProjectsStatusFilter,
    private val authEntity: AuthenticationEntity,
    private val resultFlow: MutableSharedFlow<MyProjectTypeRemoteMediatorCallback>,
    private val appPropertyManager: AppPropertyManager,
    private val myProjectsPerformanceLogger: MyProjectsPerformanceLogger
) : RemoteMediator<Int, MyProjectProjectWithManageProjectInfo>() {

    private val myProjectsDao = database.myProjectsDao()
    // Unique instance based on dataset
    private val pagingInstance = when (status) {
        MyProjectsStatusFilter.OPEN -> PagingInstance.MY_PROJECTS_LIST_IN_PROGRESS
        MyProjectsStatusFilter.CLOSED -> PagingInstance.MY_PROJECTS_LIST_DONE
    }

    @Suppress("ReturnCount")
    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, MyProjectProjectWithManageProjectInfo>
    ): MediatorResult {
        // Only network-unavailable, IO and HTTP exceptions become MediatorResult.Error, and any
        // other exception thrown here escapes load.
        return try {
            // Offset to load from: start on refresh, stored next key on append
            val offset = when (loadType) {
                LoadType.REFRESH -> 0
                // Pages only extend forward from offset 0, so a prepend finishes at once without a
                // request.
                LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                LoadType.APPEND -> {
                    val remoteKey = remoteKeysRepository.intRemoteKeysForInstance(pagingInstance)
                    // Both a missing key record and a null nextKey, which is stored after the last
                    // page, end pagination without a network call.
                    remoteKey?.nextKey ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
            }
            val response = runApiCall {
                // The configured page size is sent as the page length, and getOrThrow rethrows a
                // failed call so the catch blocks below can handle it.
                service.getProjectsV3(authEntity.entityId, state.config.pageSize, offset, status).await()
            }.getOrThrow()

            if (status == MyProjectsStatusFilter.OPEN) {
                myProjectsPerformanceLogger.openProjectsLoaded()
            } else {
                myProjectsPerformanceLogger.doneProjectsLoaded()
            }

            // This is true while items remain past this page, measured from the offset the server
            // returned. For example, offset 20, page size 20 and total 45 give 40 < 45, so this is
            // true and pagination continues.
            val maxOffset = response.pagination.offset + state.config.pageSize < response.pagination.total
            val currentProject = status.isOpen
            // map is used only for its side effects: it sets hasPhotos and hasNotes on the
            // response DTOs before they are cached. A failed booking call is logged, and that
            // project keeps its flags unchanged. The calls run one after another, one per
            // qualifying project.
            response.projects.filter { it.toNotesAndPhotosFilter }
                .map {
                    runApiCall {
                        handyBookingService.getBookingResponsesV2(authEntity.entityId, it.booking?.bookingId.orEmpty(), authEntity.entityId, authEntity.entityHash)
                    }.onFailure(Timber::e).getOrNull()?.let { handyBookingResponses ->
                        it.hasPhotos = handyBookingResponses.photos.any()
                        // hasNotes is true when at least one response whose question subtype is
                        // not "photo" has non-empty text, photo ids or option ids. A null response
                        // list yields false.
                        it.hasNotes = handyBookingResponses.responses?.filterNot { it.question?.subtype == "photo" }?.filter {
                            it.response?.text?.isNotEmpty() == true || it.response?.photoIds?.isNotEmpty() == true || it.response?.optionIds?.isNotEmpty() == true
                        }?.size?.run { this > 0 } ?: false
                    }
                }
            // Clearing keys, removing rows and caching the new page happen in one transaction, so
            // readers never see a cleared list without its replacement.
            database.withTransaction {
                if (loadType == LoadType.REFRESH) {
                    remoteKeysRepository.clearIntRemoteKeys(pagingInstance)
                    // When the refresh policy is enabled, a refresh keeps the existing rows and
                    // only clears the keys.
                    if (!appPropertyManager.isRefreshPolicyEnabled) {
                        myProjectsDao.removeProjects(currentProject)
                    }
                }
                // Update remote keys
                val paginationOffset = response.pagination.offset
                // With page size 20, offset 40 gives 20, while offsets 20 and 0 give null because
                // the comparison is strict.
                val prevKey: Int? = when (paginationOffset > state.config.pageSize) {
                    true -> paginationOffset - state.config.pageSize
                    false -> null
                }
                // This uses the same condition as the end-of-pagination check. Offset 20, page
                // size 20 and total 45 store 40, which the next APPEND reads as its offset.
                val nextKey: Int? = when (paginationOffset + state.config.pageSize < response.pagination.total) {
                    true -> paginationOffset + state.config.pageSize
                    false -> null
                }
                val keys: IntRemoteKeys = IntRemoteKeys(pagingInstance, prevKey, nextKey)
                remoteKeysRepository.addIntRemoteKeys(listOf(keys))
                // Add projects to db
                myProjectsDao.cacheProjects(response, authEntity.entityId, currentProject, response.pagination.offset)
            }
            // Open lists report every pre-priced package in this page. Done lists leave out those
            // completed by the consumer. The emission happens only after the database write
            // succeeds.
            if (status.isOpen) {
                val projects = response.projects.filter { it.isPrePricedPackage == true }.map { it.info.srOid }
                resultFlow.emit(MyProjectTypeRemoteMediatorCallback.CurrentProject(projects))
            } else {
                val projects = response.projects.filter { it.isPrePricedPackage == true && it.srProjectStatus != SrProjectStatus.COMPLETED_BY_CONSUMER }.map { it.info.srOid }
                resultFlow.emit(MyProjectTypeRemoteMediatorCallback.DoneProject(projects))
            }
            MediatorResult.Success(endOfPaginationReached = !maxOffset)
        } catch (e: NetworkUnavailableException) {
            return MediatorResult.Error(e)
        } catch (e: IOException) {
            return MediatorResult.Error(e)
        } catch (e: HttpException) {
            return MediatorResult.Error(e)
        }
    }

    /**
     * A project qualifies only if the card redesign flag is on, this mediator's filter is open,
     * isFPP is true, isPrePricedPackage is explicitly false (null does not match), and a booking
     * id is present.
     */
    private val MyHaProjectDto.toNotesAndPhotosFilter: Boolean
        get() = appPropertyManager.isMyProjectsCardRedesignEnabled
            && status.isOpen
            && isFPP == true
            && isPrePricedPackage == false
            && booking?.bookingId != null
}
