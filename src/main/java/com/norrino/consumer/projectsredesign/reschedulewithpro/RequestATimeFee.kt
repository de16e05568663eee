/*
 * A RequestATimeState that carries only a fee, held as a String rather than a numeric amount.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

data class RequestATimeFee(val fee: String) : RequestATimeState()
