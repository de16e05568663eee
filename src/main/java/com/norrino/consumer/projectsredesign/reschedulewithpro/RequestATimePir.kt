/*
 * RequestATimeState subclass holding two strings, pirText and buttonText, with data-class value
 * equality.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

data class RequestATimePir(
    val pirText: String,
    val buttonText: String
) : RequestATimeState()
