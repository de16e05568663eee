/*
 * Holds no state of its own; the title and body spans go straight to RescheduleWith.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import com.norrino.consumer.projectsredesign.viewmodel.SubSpan

class RescheduleTimeFindAPro(title: CharSequence, body: List<SubSpan>) :
    RescheduleWith(title, body)
