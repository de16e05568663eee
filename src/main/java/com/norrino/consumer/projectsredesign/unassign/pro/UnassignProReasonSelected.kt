/*
 * Event carrying the picked reason together with the full list it was picked from.
 */
package com.norrino.consumer.projectsredesign.unassign.pro

import com.norrino.consumer.handy.model.UnassignProReasonDTO

data class UnassignProReasonSelected(
    val reasons: List<UnassignProReasonDTO>,
    val reason: UnassignProReasonDTO,
) : UnassignProEvent()
