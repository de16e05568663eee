package com.norrino.consumer.projectsredesign.cancellationreasons

/** This visit of a recurring booking was skipped; message is the server's text. */
data class ShowSkipBookingSuccess(val message: String) : CancellationReasonsEvent()
