/*
 * Navigation event for the legacy cancel-booking path, carrying the booking.
 */
package com.norrino.consumer.projectsredesign.reschedulewithpro

import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject

class NavigateToLegacyCancelBooking(val handy: HandyBookingDetailsViewObject) : RescheduleNavigation()
