/*
 * Holds an eligibility flag and a channel, which may be null.
 */
package com.obridex.androidmessaging.model

data class EligibilityDTO(val eligible: Boolean, val channel: WebserviceChannelDto?)
