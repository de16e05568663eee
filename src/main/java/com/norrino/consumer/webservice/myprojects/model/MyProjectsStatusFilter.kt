package com.norrino.consumer.webservice.myprojects.model

/** Which of the consumer's projects a list asks for: the open ones or the closed ones. */
enum class MyProjectsStatusFilter(val isOpen: Boolean) {
    OPEN(true),
    CLOSED(false),
}
