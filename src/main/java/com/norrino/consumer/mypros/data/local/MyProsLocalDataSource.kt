/*
 * Keeps the locally cached pros list tied to the signed-in entity from the authentication
 * repository. Observing switches to the DAO query for the current entity, maps its rows to domain
 * pros and wraps them as a cache status on the IO dispatcher. Writes go under the current entity's
 * id.
 */
package com.norrino.consumer.mypros.data.local

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.mypros.domain.MyProsLocalDataSourceInterface
import com.norrino.consumer.mypros.domain.MyProsPro
import com.norrino.consumer.utility.CacheStatus
import com.norrino.consumer.utility.toCacheStatus
import com.norrino.library.utils.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@Singleton
class MyProsLocalDataSource @Inject constructor(
    private val myProsDao: MyProsDao,
    private val authenticationRepository: AuthenticationRepository,
    private val dispatcherProvider: DispatcherProvider,
) : MyProsLocalDataSourceInterface {

    // Follows the signed-in entity; emits NoCache while nobody is signed in.
    override fun observeMyPros(): Flow<CacheStatus<List<MyProsPro>>> =
        authenticationRepository.cachedAuthEntityFlow.flatMapLatest {
            // flatMapLatest cancels the previous entity's DAO query whenever the signed-in entity
            // changes, so an earlier account's rows stop emitting.
            if (it != null) {
                myProsDao.observeMyPros(it.entityId)
                    .map { entities -> entities.map { entity -> entity.toMyProsPro() } }
                    .toCacheStatus()
            } else {
                flow { emit(CacheStatus.NoCache) }
            }
        }.flowOn(dispatcherProvider.io)

    /**
     * Does nothing when no entity is cached, so the given pros are dropped.
     */
    override fun cacheMyPros(pros: List<MyProsPro>) {
        authenticationRepository.cachedAuthEntity?.entityId
            ?.let { myProsDao.cacheMyProsPro(pros, it) }
    }

    override fun clearAll() {
        // Takes no entity id, so it is not scoped to the current entity.
        myProsDao.removeAll()
    }
}
