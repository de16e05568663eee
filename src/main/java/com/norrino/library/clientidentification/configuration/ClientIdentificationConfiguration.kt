package com.norrino.library.clientidentification.configuration

/**
 * Only isEnabled has a default; issuer and affiliate id must be supplied.
 */
interface ClientIdentificationConfiguration {
    /*
    Control whether client identification feature is enabled for current app.
    */
    fun isEnabled(): Boolean = true
    fun getIssuer(): String?
    fun getAffiliateId(): Long
}
