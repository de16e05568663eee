/*
 * Splits cached reads (observeMyPros) from remote refreshes (fetchMyPros), which MyProsRepository
 * implements.
 */
package com.norrino.consumer.mypros.domain

import com.norrino.consumer.utility.CacheStatus
import com.norrino.consumer.utility.StatusResource

import kotlinx.coroutines.flow.Flow

interface MyProsRepositoryInterface {
    fun observeMyPros(): Flow<CacheStatus<List<MyProsPro>>>
    fun fetchMyPros(): Flow<StatusResource<List<MyProsPro>>>
}
