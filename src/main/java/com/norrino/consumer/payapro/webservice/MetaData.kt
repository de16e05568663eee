package com.norrino.consumer.payapro.webservice

/** The page of payment statuses a response holds. */
data class MetaData(
    val pageNum: Int? = null,
    val pageSize: Int? = null,
    val totalCount: Int? = null
)
