package com.norrino.consumer.webservice.combinedmatch.model

import java.time.ZonedDateTime

/** The pro's next instant-booking opening, embedded in a [CombinedMatchProDto]. */
data class CombinedMatchProAppointment(
    val startTime: ZonedDateTime?,
)
