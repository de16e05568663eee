package com.norrino.consumer.webservice.myprojects.model

/** A project's status as the projects service reports it; other statuses read as null. */
enum class SrProjectStatus {
    COMPLETED_BY_CONSUMER,
}
