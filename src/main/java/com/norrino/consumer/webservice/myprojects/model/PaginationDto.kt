package com.norrino.consumer.webservice.myprojects.model

/** Where a page sits in a list: its offset, how many it holds and how many there are in all. */
data class PaginationDto(
    val offset: Int,
    val count: Int,
    val total: Int,
)
