/*
 * Supplies a new upcoming recurring bookings LiveData on each call, which starts with no value
 * instead of an empty list.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import androidx.lifecycle.MutableLiveData
import com.norrino.consumer.handy.model.RecurringBookingDto

internal object BookNowProjectDetailsViewModelUpcomingRecurringBookings : () -> MutableLiveData<List<RecurringBookingDto>> {
    override operator fun invoke() = MutableLiveData<List<RecurringBookingDto>>()
}
