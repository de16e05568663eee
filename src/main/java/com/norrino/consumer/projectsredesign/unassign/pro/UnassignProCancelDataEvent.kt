/*
 * Pairs a booking's details with an unassign type, which defaults to cancel when not given.
 */
package com.norrino.consumer.projectsredesign.unassign.pro

import com.norrino.consumer.handy.model.HandyBookingDetailsDTO

data class UnassignProCancelDataEvent(val booking: HandyBookingDetailsDTO,
                                      val type: UnassignProType = UnassignProType.cancel)
