/*
 * Declares the remote source that MyProsRepository reads pros from, as a flow of status-wrapped
 * results.
 */
package com.norrino.consumer.mypros.domain

import com.norrino.consumer.utility.StatusResource

import kotlinx.coroutines.flow.Flow

interface MyProsRemoteDataSourceInterface {
    fun fetchMyPros(): Flow<StatusResource<List<MyProsPro>>>
}
