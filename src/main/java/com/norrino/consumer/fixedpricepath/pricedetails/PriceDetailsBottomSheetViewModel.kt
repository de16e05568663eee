/*
 * Builds the state for the price-details bottom sheet from navigation arguments and logs the
 * user's actions there. onViewCreated reads the invoice and task name from the saved arguments and
 * converts cent amounts to dollars. It splits the invoice line items into a discount list, with
 * the base service line added and sorted by order, and a fee list, then publishes a single
 * PricingDetailsDataModel. The state flow holds null until onViewCreated has run. onEvent turns
 * each sheet event into a logged event or page view.
 */
package com.norrino.consumer.fixedpricepath.pricedetails

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.norrino.consumer.fixedpricepath.model.LineItemCategory
import com.norrino.consumer.fixedpricepath.pricedetails.model.PriceDetailsBottomSheetEvent
import com.norrino.consumer.fixedpricepath.pricedetails.model.PricingDetailsDataModel
import com.norrino.consumer.fixedpricepath.pricedetails.model.ServiceSingleLine
import com.norrino.library.logging.EventLogger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class PriceDetailsBottomSheetViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val eventLogger: EventLogger
) : ViewModel(), PriceDetailsBottomSheetInterface {
    private val args = PriceDetailsBottomSheetFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val _uiState = MutableStateFlow<PricingDetailsDataModel?>(null)
    override val uiState: StateFlow<PricingDetailsDataModel>
        get() = _uiState as StateFlow<PricingDetailsDataModel>

    /**
     * Tooltip titles are logged as they are, except the Trust & Support title, which is spelled
     * out so the logged name becomes "FP Payment Info_Trust And Support".
     */
    override fun onEvent(event: PriceDetailsBottomSheetEvent) {
        when (event) {
            PriceDetailsBottomSheetEvent.OnPageDismissed -> eventLogger.event("FP Pricing Details Overlay_Close X")
            PriceDetailsBottomSheetEvent.OnPageLoad -> eventLogger.onPageView(
                "FP Pricing Details Overlay"
            )
            is PriceDetailsBottomSheetEvent.OnToolTipClick -> eventLogger.event(
                "FP Payment Info_${
                    if (event.title == TRUST_AND_SUPPORT) "Trust And Support"
                    else event.title
                }"
            )
        }
    }

    override fun onViewCreated() {
        val invoice = args.invoice
        val taskName = args.taskName

        // Cents become dollars, so 12550 gives 125.5; a missing invoice, DTO or amount gives 0.0.
        val servicePrice =
            (invoice?.invoiceDto?.baseAmountDueInCents?.toDouble()?.div(100) ?: 0.0)
        // This list takes both membership-discount and plain discount items, and the base service
        // line is added to it later.
        val membershipDiscountItem =
            arrayListOf<ServiceSingleLine>().apply {
                invoice?.let {
                    invoice.invoiceDto?.invoiceLineItems?.filter { lineItem -> lineItem.category == LineItemCategory.MEMBERSHIP_DISCOUNT.value || lineItem.category == LineItemCategory.DISCOUNT.value }
                        ?.forEach { lineItem ->
                            add(lineItem.toServiceSingleLine)
                        }
                }
            }
        val totalDiscount = membershipDiscountItem.sumOf { it.price }
        // With a base of 125.5 and one discount stored as -20.0, this gives 105.5; the result
        // depends on the sign the discount prices carry.
        val membershipFeeAmount = servicePrice + totalDiscount
        // Membership fee, sales tax and trust fee items stay in invoice order, because this list
        // is never sorted.
        val membershipFeeItem =
            arrayListOf<ServiceSingleLine>().apply {
                invoice?.let {
                    invoice.invoiceDto?.invoiceLineItems?.filter { lineItem ->
                        lineItem.category == LineItemCategory.MEMBERSHIP_FEE.value ||
                                lineItem.category == LineItemCategory.SALES_TAX.value ||
                                lineItem.category == LineItemCategory.TRUST_FEE.value
                    }
                        ?.forEach { lineItem -> add(lineItem.toServiceSingleLine) }

                }
            }

        val totalPriceAmount =
            invoice?.invoiceDto?.amountDueInCents?.toDouble()?.div(100) ?: 0.0


        // Items with no amount count as 0; the sum is null only when the invoice or its line items
        // are missing.
        val totalDuePrice: Double? = invoice?.invoiceDto?.invoiceLineItems
            ?.filter { it.category == LineItemCategory.DUE_NOW.value }
            ?.sumOf { it.amountInCents?.toDouble()?.div(100) ?: 0.0 }


        val dateFormat = SimpleDateFormat("EEEE, MMMM d", Locale.getDefault())
        // Every category other than DUE_NOW counts here, so due-now items of 5000 cents and other
        // items of 3000 and 2000 cents give 50.0 due and 50.0 remaining.
        val totalRemainingAmount: Double? = invoice?.invoiceDto?.invoiceLineItems
            ?.filter { it.category != LineItemCategory.DUE_NOW.value }
            ?.sumOf { it.amountInCents?.toDouble()?.div(100) ?: 0.0 }

        // Without a date argument the label uses the current day, shown as weekday, month name and
        // day in the device locale.
        val dueDate = dateFormat.format(args.date ?: Date())

        val displayAmount = Pair(dueDate, totalRemainingAmount ?: 0.0)

        //adding the service price item
        membershipDiscountItem.add(
            ServiceSingleLine(
                taskName,
                servicePrice,
                LineItemCategory.BASE.value,
                0L
            )
        )
        // sortBy is stable, so items with equal order keep insertion order, with discounts before
        // the base line added above.
        if (membershipDiscountItem.size > 1) {
            membershipDiscountItem.sortBy {
                it.order
            }
        }

        // The model's constructor arguments are positional, so this order must match its parameter
        // order.
        _uiState.update {
            PricingDetailsDataModel(
                membershipDiscountItem,
                membershipFeeItem,
                membershipFeeAmount,
                totalPriceAmount,
                totalDuePrice ?: 0.0,
                displayAmount
            )
        }
    }

    companion object {
        const val TRUST_AND_SUPPORT = "Trust & Support"
    }
}
