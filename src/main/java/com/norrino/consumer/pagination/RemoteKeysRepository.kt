/*
 * Reads, clears and stores remote paging offsets, one set per PagingInstance.
 */
package com.norrino.consumer.pagination

interface RemoteKeysRepository {
    suspend fun intRemoteKeysForInstance(instance: PagingInstance): IntRemoteKeys?
    suspend fun clearIntRemoteKeys(instance: PagingInstance)
    suspend fun addIntRemoteKeys(keys: List<IntRemoteKeys>)
}
