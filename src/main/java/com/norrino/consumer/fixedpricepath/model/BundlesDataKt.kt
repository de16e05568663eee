/*
 * Combines several LiveData sources into single LiveData streams of wrapper objects, so an
 * observer gets one value holding the latest value of each source. Each public function creates a
 * MediatorLiveData, registers every source with addSource and keeps each source's most recent
 * value in a local variable captured by that source's callback. Every callback first stores its
 * new value and then calls a private update function. That function decides whether the current
 * set of cached values is complete enough to emit. Callbacks run only while the mediator has an
 * active observer.
 */
package com.norrino.consumer.fixedpricepath.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.norrino.consumer.webservice.task.Task
import java.util.Date

/**
 * Produces a PricingDetailsDataWrapper each time any of the three sources changes once all three
 * are non-null, always pairing the changed value with the other two cached ones.
 */
fun zippedPricingDetailsLiveData(
    task: LiveData<Task?>,
    handyInvoiceStatus: LiveData<HandyInvoiceStatus?>,
    handyTaskInterview: LiveData<HandyTaskInterview?>
): LiveData<PricingDetailsDataWrapper> {
    return MediatorLiveData<PricingDetailsDataWrapper>().apply {
        // These locals outlive each callback because the lambdas capture them, so a value
        // delivered earlier is reused when a different source fires later.
        var lastTask: Task? = null
        var lastHandyInvoiceStatus: HandyInvoiceStatus? = null
        var lastHandyTaskInterview: HandyTaskInterview? = null

        // If a source sends null, the cached value is cleared and no further value is emitted
        // until it becomes non-null again; observers keep the last emitted wrapper.
        addSource(task) { element ->
            lastTask = element
            updatePricingDetails(lastTask, lastHandyInvoiceStatus, lastHandyTaskInterview, this)
        }

        addSource(handyInvoiceStatus) { element ->
            lastHandyInvoiceStatus = element
            updatePricingDetails(lastTask, lastHandyInvoiceStatus, lastHandyTaskInterview, this)
        }

        addSource(handyTaskInterview) { element ->
            lastHandyTaskInterview = element
            updatePricingDetails(lastTask, lastHandyInvoiceStatus, lastHandyTaskInterview, this)
        }
    }
}

// Emits only once all three sources have delivered a value.
private fun updatePricingDetails(
    task: Task?,
    handyInvoiceStatus: HandyInvoiceStatus?,
    handyTaskInterview: HandyTaskInterview?,
    data: MediatorLiveData<PricingDetailsDataWrapper>
) {
    if (task != null &&
        handyInvoiceStatus != null &&
        handyTaskInterview != null
    ) {
        // For example, if the task arrives, then the interview, nothing is emitted; when the
        // invoice status then arrives, one wrapper is set, and a later task change sets another
        // wrapper that reuses the cached status and interview.
        data.value = PricingDetailsDataWrapper(task, handyInvoiceStatus, handyTaskInterview)
    }
}

/**
 * memberInvoiceStatus has the same type as handyInvoiceStatus but is cached separately and is
 * passed to the optional slot of the wrapper.
 */
fun zippedPaymentInfoLiveData(
    task: LiveData<Task?>,
    handyInvoiceStatus: LiveData<HandyInvoiceStatus?>,
    memberInvoiceStatus: LiveData<HandyInvoiceStatus?>,
    purchasePlanTemplate: LiveData<PurchasePlanTemplate?>,
    membershipOptIn: LiveData<Boolean?>
): LiveData<PaymentInfoDataWrapper> {
    return MediatorLiveData<PaymentInfoDataWrapper>().apply {
        var lastTask: Task? = null
        var lastHandyInvoiceStatus: HandyInvoiceStatus? = null
        var lastMemberInvoiceStatus: HandyInvoiceStatus? = null
        var lastPurchasePlanTemplate: PurchasePlanTemplate? = null
        var lastMembershipOptIn: Boolean? = null

        addSource(task) { element ->
            lastTask = element
            // The mediator is the third argument here, between the required values and the
            // optional ones.
            updatePaymentInfo(
                lastTask,
                lastHandyInvoiceStatus,
                this,
                lastMemberInvoiceStatus,
                lastPurchasePlanTemplate,
                lastMembershipOptIn
            )
        }

        addSource(handyInvoiceStatus) { element ->
            lastHandyInvoiceStatus = element
            updatePaymentInfo(
                lastTask,
                lastHandyInvoiceStatus,
                this,
                lastMemberInvoiceStatus,
                lastPurchasePlanTemplate,
                lastMembershipOptIn
            )
        }

        addSource(memberInvoiceStatus) { element ->
            lastMemberInvoiceStatus = element
            updatePaymentInfo(
                lastTask,
                lastHandyInvoiceStatus,
                this,
                lastMemberInvoiceStatus,
                lastPurchasePlanTemplate,
                lastMembershipOptIn
            )
        }

        addSource(purchasePlanTemplate) { element ->
            lastPurchasePlanTemplate = element
            updatePaymentInfo(
                lastTask,
                lastHandyInvoiceStatus,
                this,
                lastMemberInvoiceStatus,
                lastPurchasePlanTemplate,
                lastMembershipOptIn
            )
        }

        addSource(membershipOptIn) { element ->
            lastMembershipOptIn = element
            updatePaymentInfo(
                lastTask,
                lastHandyInvoiceStatus,
                this,
                lastMemberInvoiceStatus,
                lastPurchasePlanTemplate,
                lastMembershipOptIn
            )
        }
    }
}

// Only the task and the invoice status are required; the other values may still be null.
private fun updatePaymentInfo(
    task: Task?,
    handyInvoiceStatus: HandyInvoiceStatus?,
    data: MediatorLiveData<PaymentInfoDataWrapper>,
    memberInvoiceStatus: HandyInvoiceStatus?,
    purchasePlanTemplate: PurchasePlanTemplate?,
    membershipOptIn: Boolean?
) {
    if (task != null &&
        handyInvoiceStatus != null
    ) {
        // For example, task and handy invoice status both set with the template still null emits a
        // wrapper holding a null template, and another wrapper follows once the template arrives.
        data.value = PaymentInfoDataWrapper(
            task,
            handyInvoiceStatus,
            memberInvoiceStatus,
            purchasePlanTemplate,
            membershipOptIn
        )
    }
}

/**
 * Wraps a single date source; unlike the other functions it has no completeness check.
 */
fun zippedBundleBookingTimeLiveData(
    date: LiveData<Date?>
): LiveData<BookingTimeBundlesWrapper?> {
    return MediatorLiveData<BookingTimeBundlesWrapper?>().apply {
        var lastDate: Date? = null

        addSource(date) { element ->
            lastDate = element
            updateBookingTime(this, lastDate)
        }
    }
}

private fun updateBookingTime(
    data: MediatorLiveData<BookingTimeBundlesWrapper?>,
    date: Date?
) {
    // A null date is still emitted, as a wrapper whose date is null, so observers see every
    // change, including a cleared date.
    data.value = BookingTimeBundlesWrapper(date)
}

/**
 * Emits a wrapper pairing the availability status with the apply-to-all flag whenever either
 * changes, once both have non-null values.
 */
fun zippedProAvailabilityStatusApplyDateToAllLiveData(
    proAvailabilityStatus: LiveData<ProAvailabilityStatus?>,
    applyDateToAll: LiveData<Boolean?>
): LiveData<ProAvailabilityStatusApplyDateToAllWrapper?> {
    return MediatorLiveData<ProAvailabilityStatusApplyDateToAllWrapper?>().apply {
        var lastProAvailabilityStatus: ProAvailabilityStatus? = null
        var lastApplyDateToAll: Boolean? = null

        addSource(proAvailabilityStatus) { element ->
            lastProAvailabilityStatus = element
            updateProAvailabilityStatusApplyDateToAll(
                lastProAvailabilityStatus,
                lastApplyDateToAll,
                this
            )
        }

        addSource(applyDateToAll) { element ->
            lastApplyDateToAll = element
            updateProAvailabilityStatusApplyDateToAll(
                lastProAvailabilityStatus,
                lastApplyDateToAll,
                this
            )
        }
    }
}

private fun updateProAvailabilityStatusApplyDateToAll(
    proAvailabilityStatus: ProAvailabilityStatus?,
    applyDateToAll: Boolean?,
    data: MediatorLiveData<ProAvailabilityStatusApplyDateToAllWrapper?>
) {
    // The check is only for null, so an applyDateToAll of false still produces an emission.
    if (proAvailabilityStatus != null &&
        applyDateToAll != null
    ) {
        data.value = ProAvailabilityStatusApplyDateToAllWrapper(
            proAvailabilityStatus,
            applyDateToAll
        )
    }
}
