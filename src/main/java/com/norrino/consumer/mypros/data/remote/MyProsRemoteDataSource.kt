/*
 * Fetches the pros from MyProsWebService and maps each DTO to a MyProsPro. It exposes the result
 * as a Flow of StatusResource built by apiFlow.
 */
package com.norrino.consumer.mypros.data.remote

import com.norrino.consumer.mypros.domain.MyProsPro
import com.norrino.consumer.mypros.domain.MyProsRemoteDataSourceInterface
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.apiFlow
import com.norrino.consumer.webservice.mypros.MyProsWebService
import com.norrino.library.utils.DispatcherProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

@Singleton
class MyProsRemoteDataSource @Inject constructor(
    private val webService: MyProsWebService,
    private val dispatcherProvider: DispatcherProvider
) : MyProsRemoteDataSourceInterface {
    /**
     * flowOn changes the dispatcher for the upstream apiFlow block only. The web call and the
     * mapping therefore run on dispatcherProvider.io, while collection stays on the collector's
     * own dispatcher.
     */
    override fun fetchMyPros(): Flow<StatusResource<List<MyProsPro>>> {
        return apiFlow {
            webService.fetchMyPros().map { it.toMyProsPro() }
        }
            .flowOn(dispatcherProvider.io)
    }
}
