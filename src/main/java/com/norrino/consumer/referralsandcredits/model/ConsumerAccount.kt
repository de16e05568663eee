/*
 * Holds consumer account fields as an immutable data class, and every property has a default, so
 * it can be built with no arguments.
 */
package com.norrino.consumer.referralsandcredits.model

/**
 * createDate is the only nullable property, the three Boolean flags default to true, and the
 * numeric IDs default to 0.
 */
data class ConsumerAccount(
    val affiliateUserId: Int = 0,
    val authenticationType: String = "",
    val createDate: String? = "",
    val doNotCall: Boolean = true,
    val entityHash: String = "",
    val entityId: Int = 0,
    val entityType: String = "",
    val entryPointId: Int = 0,
    val externalUserID: Int = 0,
    val firstName: String = "",
    val forceLogin: Boolean = true,
    val lastLoginDate: String = "",
    val lastName: String = "",
    val middleInitial: String = "",
    val modifyDate: String = "",
    val passwordActive: Boolean = true,
    val passwordChangeDate: String = "",
    val sessionId: String = "",
    val softEntityHash: String = "",
    val templateId: Int = 0,
    val userAlias: String = ""
)
