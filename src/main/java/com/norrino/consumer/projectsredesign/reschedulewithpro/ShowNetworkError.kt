/*
 * A network-failure state carrying the Throwable, retry and dismiss callbacks, and the server and
 * client error texts.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

data class ShowNetworkError(
    val error: Throwable, val tryAgain: () -> Unit,
    val dismiss: () -> Unit,
    val serverErrorText: String,
    val clientErrorText: String
) : RequestATimeState()
