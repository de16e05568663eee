/*
 * Unassignment reason holding an external id and a name, both non-null.
 */
package com.norrino.consumer.handy.model

data class UnassignProReasonDTO(
    val externalId: String,
    val name: String
)
