/*
 * Drives the fixed-price booking confirmation screen. onViewCreated picks the invoice status,
 * takes the start date from a successful invoice, and derives the end date from the invoice
 * duration. It then pushes a formatted payment line to the view, stores the current task name, and
 * shows the SG section when both app properties are on. startsAt, endsAt and taskName are shared
 * with onAddToCalendarClicked, and startTime with logLoadTimeSuccess, so onViewCreated must run
 * before either. The click handlers log an event and then forward to the view.
 */
package com.norrino.consumer.fixedpricepath.view

import com.norrino.consumer.appproperty.isBookNowEnabled
import com.norrino.consumer.appproperty.isServiceGuaranteeConfirmationEnabled
import com.norrino.consumer.fixedpricepath.model.FullInvoiceDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.utility.LoadTimeLogger
import com.norrino.consumer.utility.SafeLet.Companion.safeLet
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger

import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BookingConfirmationPresenter(private val viewModel: FixedPriceNavigationInterface,
                                   private val eventLogger: EventLogger,
                                   private val appPropManager: AppPropertyManager,
                                   private val loadTimeLogger: LoadTimeLogger)
    : RxLifecycleAwarePresenter(), BookingConfirmationContract.Presenter {

    /**
     * Stays null until onViewCreated, so a close click before then only logs the event.
     */
    private var view: BookingConfirmationContract.View? = null

    /**
     * startsAt, endsAt and taskName stay null unless a successful invoice with a start date and a
     * current task exist; any null makes the calendar click a no-op.
     */
    var startsAt: Date? = null
    var endsAt: Date? = null
    var taskName: String? = null
    /**
     * Epoch milliseconds taken at view creation; it is 0 until then, and the load-time log uses it
     * as its start point.
     */
    var startTime: Long = 0

    override fun onViewCreated(view: BookingConfirmationContract.View) {
        super.onViewCreated()
        startTime = Date().time
        eventLogger.onPageView("FP Booking Confirmation", mapOf("taskid" to viewModel.serviceRequest.taskOId))
        this.view = view

        var invoiceDto: FullInvoiceDto? = null
        // Members read the membership invoice's live value; everyone else reads the current
        // invoice status.
        val invoiceStatus = if (viewModel.userOptedIntoMemberships) {
            viewModel.memberInvoiceStatus.value
        } else {
            viewModel.currentInvoiceStatus()
        }
        safeLet(invoiceStatus) { status ->
            if (status is HandyInvoiceStatus.Success) {
                invoiceDto = status.invoice.invoiceDto
                invoiceDto?.startsAt?.let { startsAt ->
                    this.startsAt = startsAt
                    val cal = Calendar.getInstance()
                    cal.time = startsAt
                    // Adds the duration in whole minutes, e.g. a 10:00 start with 90 minutes gives
                    // 11:30; with no duration, endsAt equals startsAt.
                    cal.add(Calendar.MINUTE, invoiceDto?.invoiceDurationMinutes?.toInt() ?: 0)
                    endsAt = cal.time

                    // Nested under startsAt, so an invoice without a start date shows no payment
                    // line even when an amount is due.
                    invoiceDto?.amountDueInDollars?.let {
                        view.setPaymentMethodString(getPaymentMethodString(it))
                    }
                }
            }
        }

        viewModel.currentTask()?.let {
            taskName = it.taskName
        }

        //show SG section if app property set to true and BookNow enabled
        if (appPropManager.isServiceGuaranteeConfirmationEnabled &&
            appPropManager.isBookNowEnabled) {
            view.showSGSection()
        }
    }

    override fun onCloseXClicked() {
        eventLogger.event("FP Booking Confirmation_Close X")
        view?.navigateToBookingDetails()
    }

    override fun onTermsAndConditionsClicked() {
        eventLogger.event("FP Booking Confirmation_SG Terms And Conditions")
    }
    override fun onAddToCalendarClicked() {
        eventLogger.event("FP Booking Confirmation_Add to Calendar")
        safeLet(startsAt, endsAt, taskName) { startsAt, endsAt, taskName ->
            view?.addToCalendar(startsAt, endsAt, taskName)
        }
    }

    /**
     * Builds "amount — method", e.g. 125.5 with a saved card ending 1234 gives "$125.50 — Charged
     * to ****1234". A null or unlisted payment type falls back to "Charged".
     */
    private fun getPaymentMethodString(total: Float) : String {
        var paymentMethod = NumberFormat.getCurrencyInstance(Locale.US).format(total).toString() + " \u2014 "

        viewModel.savedPaymentType?.let{ paymentType ->
            paymentMethod += when(paymentType){
                PaymentMethod.CREDIT_CARD -> {
                    "Charged to ****" + viewModel.last4CC
                }
                PaymentMethod.GOOGLE_PAY -> {
                    "Charged to Google Pay"
                }
                PaymentMethod.AFFIRM -> {
                    "Financed with Affirm"
                }
                else -> {
                    "Charged"
                }
            }
        } ?: run {
            paymentMethod += "Charged"
        }

        return paymentMethod
    }

    override fun logLoadTimeSuccess() {
        loadTimeLogger.onPageLoaded(startTime, "FP Booking Confirmation")
    }

}
