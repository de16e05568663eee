package com.obridex.androidmessaging.v2.core.data.model

/**
 * Used to return a repository operation result to the upper layers.
 * It carries the data as well as the current status of the data request operation.
 */
data class RepositoryResult<T>(
    val data: T,
    val requestStatus: RepositoryRequestStatus
)
