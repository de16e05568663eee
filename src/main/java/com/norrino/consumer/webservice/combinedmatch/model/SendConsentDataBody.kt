/*
 * Consent request payload in which businessDetails defaults to an empty list and legalTexts to a
 * LegalTexts whose fields are all null.
 */
package com.norrino.consumer.webservice.combinedmatch.model

data class SendConsentDataBody(
    var timestamp: String? = null,
    var objectType: String? = null,
    var objectId: String? = null,
    var brand: String? = null,
    var businessSelectionExperience: String? = null,
    var businessDetails: List<BusinessDetails> = arrayListOf(),
    var emailAddress: String? = null,
    var legalTexts: LegalTexts? = LegalTexts()
)
