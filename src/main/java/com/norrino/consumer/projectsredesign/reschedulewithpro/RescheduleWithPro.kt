/*
 * It adds no members, so only its type distinguishes it from RescheduleTimeFindAPro.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import com.norrino.consumer.projectsredesign.viewmodel.SubSpan

class RescheduleWithPro(title: CharSequence, body: List<SubSpan>) :
    RescheduleWith(title, body)
