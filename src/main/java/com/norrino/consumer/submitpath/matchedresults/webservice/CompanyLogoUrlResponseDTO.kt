/*
 * Holds the optional logo URL returned by the company-logo endpoint.
 */
package com.norrino.consumer.submitpath.matchedresults.webservice

data class CompanyLogoUrlResponseDTO (
    val url: String?
)
