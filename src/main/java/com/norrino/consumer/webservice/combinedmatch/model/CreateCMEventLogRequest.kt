/*
 * Carries an event id, a matching experience id and an srOid for logging one event.
 */
package com.norrino.consumer.webservice.combinedmatch.model

data class CreateCMEventLogRequest(
    val eventId: Int,
    val matchingExperienceId: Int,
    val srOid: Long
)
