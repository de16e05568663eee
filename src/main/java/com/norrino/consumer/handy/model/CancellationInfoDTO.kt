package com.norrino.consumer.handy.model

/** The cancellation page's titles and its reasons. */
data class CancellationInfoDTO(
    val navigationTitle: String? = null,
    val title: String? = null,
    val reasons: List<ReasonDTO>? = null,
)
