/*
 * Carries one external transaction record as plain values (numeric ids, string timestamps,
 * provider status, session, zip code); data class equality and copy cover every field.
 */
package com.norrino.consumer.fixedpricepath.model

/**
 * Only extFulfillmentTransId, extProviderTransType, marketLeadTypeId and srOid are var; the two
 * nullable ones default to null and may be omitted.
 */
data class ExternalTransactionDto(
    val acceptedTermsConditions: Boolean,
    val affiliateUserId: Int,
    val authenticatedUserId: Int,
    val createDatetime: String,
    val entryPointId: Int,
    val extAffiliateUserId: Int,
    val extFulfillmentReason: Int,
    var extFulfillmentTransId: Int,
    val extPartnerTransUuid: String,
    val extProviderPlanId: String,
    val extProviderTransId: String,
    val extProviderTransStatus: ProviderTransStatus,
    var extProviderTransType: String? = null,
    val initialUserId: Int,
    var marketLeadTypeId: Int? = null,
    val marketplaceId: Int,
    val modifyDatetime: String,
    val sessionId: String,
    var srOid: Long,
    val systemModifyUser: Int,
    val taskOid: Int,
    val zipcode: String
)
