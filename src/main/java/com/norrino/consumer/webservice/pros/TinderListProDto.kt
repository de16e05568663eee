package com.norrino.consumer.webservice.pros

/** An opportunity-lead pro as the pros service sends it; the rating comes as text. */
data class TinderListProDto(
    val spId: Long,
    val companyName: String?,
    val compositeRating: String?,
    val ratingCount: Int,
    val corporateAccount: Boolean?,
    val hasConsTakenAction: Boolean?,
    val potLeadStatusEnum: String?,
)
