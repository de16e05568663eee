/*
 * Holds the eligibility flag stored under each key of EligibilityResponse.
 */
package com.norrino.consumer.myprojects.repository

data class EligibilityMap(val eligible: Boolean)
