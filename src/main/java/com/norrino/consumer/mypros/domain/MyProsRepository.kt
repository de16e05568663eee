/*
 * Serves reads from the local cache and refreshes that cache from the remote flow. observeMyPros
 * only passes through the local flow. fetchMyPros hands remote emissions on unchanged, but on each
 * Success it first rewrites the cache.
 */
package com.norrino.consumer.mypros.domain

import com.norrino.consumer.utility.CacheStatus
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

@Singleton
class MyProsRepository @Inject constructor(
    private val local: MyProsLocalDataSourceInterface,
    private val remote: MyProsRemoteDataSourceInterface
) : MyProsRepositoryInterface {

    override fun observeMyPros(): Flow<CacheStatus<List<MyProsPro>>> {
        return local.observeMyPros()
    }

    // Replaces the local cache with every successful remote result.
    override fun fetchMyPros(): Flow<StatusResource<List<MyProsPro>>> =
        remote.fetchMyPros()
            .onEach { myProRes ->
                if (myProRes is Success) {
                    // Clearing before caching drops pros missing from the new list. onEach
                    // finishes both calls before the value is emitted downstream.
                    local.clearAll()
                    // Statuses other than Success skip this block and leave the cache as it was.
                    local.cacheMyPros(myProRes())
                }
            }
}
