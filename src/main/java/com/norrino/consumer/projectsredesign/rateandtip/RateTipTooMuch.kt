/*
 * A RateTipEvents case that carries an error message, which may be null.
 */
package com.norrino.consumer.projectsredesign.rateandtip

data class RateTipTooMuch(val error: String?) : RateTipEvents()
