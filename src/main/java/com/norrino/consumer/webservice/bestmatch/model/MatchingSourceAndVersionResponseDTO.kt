/*
 * Holds a task's matching source id and version with its zip and session id; @Keep stops the
 * shrinker renaming these fields.
 */
package com.norrino.consumer.webservice.bestmatch.model

import androidx.annotation.Keep

@Keep
data class MatchingSourceAndVersionResponseDTO(
    val matchingSourceId: Int,
    val matchingSourceVersion: Int,
    val taskOid: Long,
    val zip:String,
    val sessionId:String,
)
