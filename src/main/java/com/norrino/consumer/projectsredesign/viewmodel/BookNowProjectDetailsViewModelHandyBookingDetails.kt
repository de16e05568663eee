/*
 * Supplies a new booking details LiveData on each call, which holds no value until one is set or
 * posted.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import androidx.lifecycle.MutableLiveData
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO

internal object BookNowProjectDetailsViewModelHandyBookingDetails : () -> MutableLiveData<HandyBookingDetailsDTO> {
    override operator fun invoke() = MutableLiveData<HandyBookingDetailsDTO>()
}
