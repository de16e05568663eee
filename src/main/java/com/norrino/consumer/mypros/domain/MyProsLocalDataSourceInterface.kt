/*
 * Declares the local cache contract for pros: store a list, observe it as a Flow of CacheStatus,
 * and clear everything.
 */
package com.norrino.consumer.mypros.domain

import com.norrino.consumer.utility.CacheStatus
import kotlinx.coroutines.flow.Flow

interface MyProsLocalDataSourceInterface {
    fun cacheMyPros(pros: List<MyProsPro>)
    fun observeMyPros(): Flow<CacheStatus<List<MyProsPro>>>
    fun clearAll()
}
