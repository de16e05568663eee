package com.norrino.consumer.membership

/** What members save: the headline and the fixed-price projects that members book most. */
data class MemberDiscount(
    val title: String = "",
    val taskAssets: List<FppTask> = emptyList()
)
