package com.norrino.consumer.pagination

/** Each paged list that keeps its own remote keys. */
enum class PagingInstance {
    MY_PROJECTS_LIST_IN_PROGRESS,
    MY_PROJECTS_LIST_DONE,
}
