package com.norrino.consumer.webservice.srpath.model

/**
 * An answer the question offers; a validation type (such as POSTAL) decides how it is entered.
 */
data class DisplayedAnswerDTO(
    val id: String?,
    val label: String?,
    val displayOrder: Int?,
    val validation: Validation?,
) {
    data class Validation(val type: String?)
}
