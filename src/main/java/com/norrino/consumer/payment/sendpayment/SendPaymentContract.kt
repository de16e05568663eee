/*
 * MVP contract for the send-payment screen. The view forwards user actions to the presenter. Once
 * setView has given the presenter its view, the presenter drives loading, info, empty-state, list
 * and navigation display back on that view.
 */
package com.norrino.consumer.payment.sendpayment

import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.mvp.ViewPresenter

interface SendPaymentContract {
    interface Presenter : ViewPresenter {
        fun setView(view: View)

        fun onShowInfoClicked()

        fun onCloseXClicked()

        fun onCloseInfoClicked()

        fun onCloseInfoBackgroundClicked()

        fun onNoDataShow()

        fun onGetStartedClicked()

        fun onPaymentClicked(proData: ProViewModel)

        fun onTextChanged(text: String)
    }

    interface View {
        fun showLoading(show: Boolean)

        fun showErrorDialog()

        fun showInfo()

        fun dismissInfo()

        fun showNoPros()

        fun loadPros(pros: List<ProViewModel>)

        /**
         * Opens payment entry for the chosen pro, using its service request and provider profile.
         */
        fun showInputPayment(
            serviceRequest: ServiceRequest,
            proProfile: ServiceProviderResultInterface,
        )

        fun showLoadingDialog(show: Boolean)
    }
}
