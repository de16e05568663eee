/*
 * Navigation event to cancel the booking carried in handy.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject

class NavigateToCancelBooking(val handy: HandyBookingDetailsViewObject) : RescheduleNavigation()
