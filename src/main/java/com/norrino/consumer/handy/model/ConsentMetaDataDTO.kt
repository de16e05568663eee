/*
 * Value holder for consent details; only userIdentifierType has a default, so callers may omit it.
 */
package com.norrino.consumer.handy.model

data class ConsentMetaDataDTO (
    val activityLocation: String,
    val consentTimestamp: String,
    val userIdentifierType: String = "angi",
    val userIdentifier: String
)
