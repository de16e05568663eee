/*
 * RequestATimeState subclass holding an appointment Date range, inclusive at both ends, and a
 * rescheduleAll flag.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import java.util.Date

data class RequestATimeSet(
    val appointment: ClosedRange<Date>,
    val rescheduleAll: Boolean
) : RequestATimeState()
