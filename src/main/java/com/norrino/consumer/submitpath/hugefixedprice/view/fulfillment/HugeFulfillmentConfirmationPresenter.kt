/*
 * Drives the confirmation screen: on view creation it logs a page view, picks between showing and
 * hiding the frequency row, and shows the service guarantee section only when an app property
 * allows it. Click handlers only log events.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.fulfillment

import com.norrino.consumer.appproperty.isServiceGuaranteeConfirmationEnabled
import com.norrino.consumer.submitpath.hugefixedprice.model.HugeFixedPriceViewModel
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger

class HugeFulfillmentConfirmationPresenter(
        private var view: HugeFulfillmentConfirmationContract.View?,
        private val viewModel: HugeFixedPriceViewModel,
        private val eventLogger: EventLogger,
        private val appPropManager: AppPropertyManager) : HugeFulfillmentConfirmationContract.Presenter {

    override fun onViewCreated() {
        eventLogger.onPageView("HA-Go Confirmation")

        // A non-null frequency shows its displayName; null hides both the header and the text.
        viewModel.frequency?.let {
            view?.showFrequency(it.displayName)
        } ?: run {
            view?.hideFrequency()
        }

        if (appPropManager.isServiceGuaranteeConfirmationEnabled) {
            view?.showSGMessage()
        }
    }

    override fun onAddToCalendarClicked() {
        eventLogger.event("HA-Go Confirmation_Add to Calendar")
    }

    override fun onTermsAndConditionsClicked() {
        eventLogger.event("HA-Go Confirmation_SG Terms And Conditions")
    }

    override fun onViewDestroyed() {
    }
}
