package com.norrino.consumer.pagination

/** The offsets of the pages before and after the last page loaded; null where there is none. */
data class IntRemoteKeys(
    val instance: PagingInstance,
    val prevKey: Int?,
    val nextKey: Int?,
)
