package com.norrino.library.clientidentification.configuration

/**
 * Only isEnabled has a default; the rest must be supplied.
 */
interface ClientIdentificationConfiguration {
    /*
    Control whether client identification feature is enabled for current app.
    */
    fun isEnabled(): Boolean = true
    fun getIssuer(): String?
    fun getAffiliateId(): Long
    fun isTokenValidationEnabled(): Boolean
    fun getEntityId(): Long?
    fun getEntityHash(): String?
}
