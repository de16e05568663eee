/*
 * Turns two LocalTimes into a ClosedRange; in includes both endpoints.
 */
package com.norrino.consumer.projectsredesign.view

import kotlin.ranges.ClosedRange

import org.joda.time.LocalTime

data class TimeRange(
    override val start: LocalTime,
    override val endInclusive: LocalTime
) : ClosedRange<LocalTime>
