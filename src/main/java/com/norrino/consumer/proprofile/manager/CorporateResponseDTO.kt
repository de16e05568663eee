/*
 * Holds one flag saying whether a provider has a corporate account.
 */
package com.norrino.consumer.proprofile.manager

data class CorporateResponseDTO(val corporateAccount: Boolean)
