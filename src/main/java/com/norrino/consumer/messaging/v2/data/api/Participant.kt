/*
 * Holds one participant's identifiers, display name, role, status and origin, all as non-null
 * strings.
 */
package com.norrino.consumer.messaging.v2.data.api

data class Participant(
    val displayName: String,
    val origin: String,
    val role: String,
    val status: String,
    val urn: String,
    val userId: String,
    val uuid: String
)
