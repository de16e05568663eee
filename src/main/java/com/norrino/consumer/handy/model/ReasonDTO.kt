package com.norrino.consumer.handy.model

/**
 * A cancellation reason. A parent reason may carry sub reasons (shown on a second page titled
 * childrenPageTitle); id is the numeric reason id, externalId what the cancel request sends.
 */
data class ReasonDTO(
    val id: Int? = null,
    val externalId: String? = null,
    val label: String? = null,
    val subReasons: List<ReasonDTO>? = null,
    val childrenPageTitle: String? = null,
    val userInputRequired: Boolean? = null,
)
