/*
 * Carries one booking's details as a kind of UnassignProEvent.
 */
package com.norrino.consumer.projectsredesign.unassign.pro

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO

data class UnassignProData(val details: HandyBookingDetailsDTO) : UnassignProEvent()
