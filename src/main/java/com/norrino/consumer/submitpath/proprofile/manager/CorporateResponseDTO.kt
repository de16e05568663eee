/*
 * Holds one flag: whether a pro is a corporate account.
 */
package com.norrino.consumer.submitpath.proprofile.manager

data class CorporateResponseDTO(
    val corporateAccount: Boolean
)
