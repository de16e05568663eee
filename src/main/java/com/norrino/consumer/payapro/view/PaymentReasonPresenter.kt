/*
 * Presenter for the payment-reason picker. When the view is created it logs a page view and pushes
 * the fixed list of reasons to the view. It then logs one analytics event for each reason the user
 * picks and sends the close button back to the preview screen. The view reference is held only
 * between onViewCreated and onViewDestroyed.
 */
package com.norrino.consumer.payapro.view

import com.norrino.consumer.fixedpricepath.view.PaymentReason
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.library.logging.EventLogger
import javax.inject.Inject

class PaymentReasonPresenter @Inject constructor(private val eventLogger: EventLogger) : RxLifecycleAwarePresenter(), PaymentReasonContract.Presenter
{
    // Nullable so the presenter can outlive the view; set in onViewCreated and cleared in
    // onViewDestroyed.
    private var view: PaymentReasonContract.View? = null

    override fun onViewCreated(view: PaymentReasonContract.View)
    {
        super.onViewCreated()

        this.view = view
        // Logged every time the view is created, so recreating the view logs another page view.
        eventLogger.onPageView("Pay Cons Initiated Payment Type")

        // Set payment options
        val payment_options = listOf(
            PaymentReason.TRIP_CHARGED, PaymentReason.ESTIMATE_FEE,
            PaymentReason.DOWN_PAYMENT, PaymentReason.PARTIAL_PAYMENT,
            PaymentReason.FINAL_PAYMENT, PaymentReason.RECURRING_PAYMENT,
            PaymentReason.UNKNOWN)

        // The list holds every reason handled below except NONE, so the user can never pick NONE
        // from it.
        this.view?.populatePaymentReasons(payment_options)
    }

    override fun registerPaymentReasonEvent(reason: PaymentReason)
    {
        when(reason)
        {
            PaymentReason.FINAL_PAYMENT -> eventLogger.event("Pay Cons Initiated Payment Type_Final-Total Payment")
            PaymentReason.DOWN_PAYMENT -> eventLogger.event("Pay Cons Initiated Payment Type_Down Payment")
            PaymentReason.TRIP_CHARGED -> eventLogger.event("Pay Cons Initiated Payment Type_Trip Charge")
            PaymentReason.ESTIMATE_FEE -> eventLogger.event("Pay Cons Initiated Payment Type_Estimate Fee")
            // The UNKNOWN reason is reported as "Other".
            PaymentReason.UNKNOWN -> eventLogger.event("Pay Cons Initiated Payment Type_Other")
            PaymentReason.PARTIAL_PAYMENT -> eventLogger.event("Pay Cons Initiated Payment Type_Partial Payment")
            PaymentReason.RECURRING_PAYMENT -> eventLogger.event("Pay Cons Initiated Payment Type_Recurring Payment")
            // NONE logs nothing.
            PaymentReason.NONE -> Unit
        }
        return
    }

    override fun onCloseXClicked()
    {
        view?.goToPreviewScreen()
    }

    override fun onViewDestroyed()
    {
        super.onViewDestroyed()
        // After this, onCloseXClicked does nothing because the safe call finds no view.
        view = null
    }
}
