/*
 * Wraps a map from string keys to eligibility results, one result per key.
 */
package com.obridex.androidmessaging.model

data class EligibilityMap(val eligibilityMap: Map<String, EligibilityDTO>)
