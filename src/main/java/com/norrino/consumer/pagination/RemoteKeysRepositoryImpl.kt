/*
 * Converts between IntRemoteKeys and Room rows, using the enum constant's name as the row key, so
 * renaming a constant loses its stored keys. A missing row comes back as null rather than as empty
 * keys.
 */
package com.norrino.consumer.pagination

import javax.inject.Inject

/** Stores the keys under the paging instance's name. */
class RemoteKeysRepositoryImpl @Inject constructor(
    private val remoteKeysDao: RemoteKeysDao,
) : RemoteKeysRepository {

    override suspend fun intRemoteKeysForInstance(instance: PagingInstance): IntRemoteKeys? =
        remoteKeysDao.intRemoteKeys(instance.name)?.let { IntRemoteKeys(instance, it.prevKey, it.nextKey) }

    override suspend fun clearIntRemoteKeys(instance: PagingInstance) =
        remoteKeysDao.clearIntRemoteKeys(instance.name)

    override suspend fun addIntRemoteKeys(keys: List<IntRemoteKeys>) =
        remoteKeysDao.insertIntRemoteKeys(keys.map { IntRemoteKeysDbEntity(it.instance.name, it.prevKey, it.nextKey) })
}
