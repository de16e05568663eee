package com.norrino.consumer.projectsredesign.reschedulewithpro

import com.norrino.consumer.projectsredesign.viewmodel.SubSpan

/** A reschedule option card: its title and the spans of its body text. */
open class RescheduleWith(val title: CharSequence, val body: List<SubSpan>)
