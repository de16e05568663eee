/*
 * Defines both sides of the MHC company info header: the presenter gets the request and pro once
 * the view exists, then fills text through the view's setters.
 */
package com.norrino.consumer.proprofile.mhc

import androidx.annotation.StringRes
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.mvp.ViewPresenter

/**
 * MVP contract for the MHC Company Info view for the Pro Profile.
 */
interface MhcCompanyInfoContract {

    interface View {
        fun setProName(name: String)
        fun setPriceRangeText(priceRange: String)
        /**
         * resId is a format string that receives zipCode as its argument.
         */
        fun setPriceDescription(@StringRes resId: Int, zipCode: String)
    }

    interface Presenter : ViewPresenter {
        fun onViewCreated(
                view: View,
                serviceRequest: ServiceRequest?,
                pro: ServiceProviderResultInterface
        )

        fun onHappinessGuaranteeLearnMoreTapped()
    }
}
