package com.norrino.consumer.webservice.srpath.model

/**
 * Starts a service request interview for a task in a category at a postal code, under the app session that
 * getInterviewsBySession later looks it up by.
 */
data class CreateInterviewRequest(
    val categoryId: Int,
    val postalCode: String,
    val taskId: Int,
    val sessionId: String?,
    val mobile: Boolean
)
