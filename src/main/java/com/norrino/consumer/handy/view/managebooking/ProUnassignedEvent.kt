package com.norrino.consumer.handy.view.managebooking

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.projectsredesign.unassign.pro.UnassignProType

/** The pro was unassigned from this booking, from the given screen. */
class ProUnassignedEvent(val unassigned: Pair<HandyBookingDetailsDTO, UnassignProType>) : ManageBookingEvent()
