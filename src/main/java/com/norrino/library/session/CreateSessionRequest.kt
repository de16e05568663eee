package com.norrino.library.session

/**
 * Body of the session create call; null fields are left out of the JSON.
 */
data class CreateSessionRequest(
    val referralUrl: String?,
    val clientIp: String?,
    val clientUseragent: String?,
    val domainUrl: String?,
    val entityId: Long?,
    val affiliateCode: String?,
    val entryPointId: Int?,
    val todoId: Long?
)
