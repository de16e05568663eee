/*
 * Wraps eligibility results keyed by string, one EligibilityMap per key.
 */
package com.norrino.consumer.myprojects.repository

data class EligibilityResponse(val eligibilityMap: Map<String, EligibilityMap>)
