/*
 * An event that carries only the external booking id as a string.
 */
package com.norrino.consumer.projectsredesign.rateandtip

data class ShareMoreIncomplete(val externalBookingId: String): ShareMoreEvents()
