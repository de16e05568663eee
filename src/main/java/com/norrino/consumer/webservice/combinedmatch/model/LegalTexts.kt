/*
 * Groups consent wording, headings and call-to-action text, all null by default.
 */
package com.norrino.consumer.webservice.combinedmatch.model

data class LegalTexts(
    var legalConsent: String? = null,
    var headline: String? = null,
    var subHeadline: String? = null,
    var cta: String? = null
)
