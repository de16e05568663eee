package com.norrino.consumer.entity.directory

/** One page of a directory listing search; pages count from 1. */
data class DirectorySearchResponse(
    val entryList: List<DirectoryServiceProvider> = emptyList(),
    val currentPage: Int = 0,
    val numPages: Int = 0,
)
