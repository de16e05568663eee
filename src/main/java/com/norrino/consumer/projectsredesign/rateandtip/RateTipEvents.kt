/*
 * Declares a sealed base type that has no members of its own.
 */
package com.norrino.consumer.projectsredesign.rateandtip

sealed class RateTipEvents {
}
