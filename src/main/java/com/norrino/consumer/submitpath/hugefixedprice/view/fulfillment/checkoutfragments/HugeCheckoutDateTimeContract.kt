/*
 * Pairs the checkout date and time step with its presenter. The presenter also takes the
 * availability helper's callbacks and handles validation and saving. The view only receives loaded
 * availability.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment.checkoutfragments

import com.norrino.consumer.entity.ProAvailability
import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.consumer.utility.ProAvailabilityUiHelper

interface HugeCheckoutDateTimeContract
{
    interface Presenter : ViewPresenter, ProAvailabilityUiHelper.Callbacks
    {
        fun validateBeforeSubmit()

        fun saveCheckoutInfo()

    }

    interface View
    {
        fun onProAvailabilityLoaded(availability: ProAvailability)

    }
}
