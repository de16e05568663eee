/*
 * Renders an invoice status onto the payment info fragment as a (Task, HandyInvoiceStatus)
 * callback. When the view model reports the user opted into memberships, the member invoice status
 * held by the data wrapper replaces the status passed in. A Success fills in the total through
 * MainAmountDueHandler, the coupon state, frequency, terms, appointment time and the line items,
 * clearing previously built line-item views first and ending the price loading state last. An
 * Error shows a network error whose retry is RefreshInvoiceHandler; every other status hides the
 * pricing details and shows the price loading state.
 */
package com.norrino.consumer.fixedpricepath.view

import android.view.View
import com.norrino.consumer.R
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.fixedpricepath.model.LineItemCategory
import com.norrino.consumer.fixedpricepath.model.LineItemDto
import com.norrino.consumer.fixedpricepath.model.PaymentInfoDataWrapper
import com.norrino.consumer.payapro.view.PromoCodeView
import com.norrino.consumer.utility.SafeLet
import com.norrino.consumer.webservice.task.Task

internal class InvoiceStatusHandler(
    private val fragment: PaymentInfoFragment,
    private val paymentInfoDataWrapper: PaymentInfoDataWrapper
) : (Task, HandyInvoiceStatus) -> Unit {

    override fun invoke(
        task: Task,
        invoiceStatus: HandyInvoiceStatus
    ) {
        // Any value other than true falls to the else branch and uses the invoiceStatus argument;
        // when true, the argument is ignored entirely.
        val finalInvoiceStatus = when (fragment.viewModel.userOptedIntoMemberships) {
            true -> paymentInfoDataWrapper.memberInvoiceStatus
            else -> invoiceStatus
        }
        when (finalInvoiceStatus) {
            is HandyInvoiceStatus.Success -> {
                val invoice = finalInvoiceStatus.invoice.invoiceDto
                // The general loading indicator is turned off before the fields are populated; the
                // price-specific loading state is ended separately at the end of this branch.
                fragment.showLoading(false)

                // The currency symbol only changes when the invoice carries a currency; otherwise
                // the fragment keeps its previous symbol.
                invoice.currency?.let { fragment.currency = it.symbol }
                // MainAmountDueHandler receives the amountDueInCents string through
                // SafeLet.safeLet and sets the total, pre-discount total, stored amount due and,
                // for standard pricing, the subtotal.
                SafeLet.safeLet(
                    invoice.amountDueInCents,
                    MainAmountDueHandler(
                        invoice = invoice,
                        fragment = fragment
                    )
                )

                // The let block yields Unit, so the elvis branch runs only when couponValidation
                // is null, resetting the promo view to DEFAULT with no error text.
                invoice.couponValidation?.let { couponValidation ->
                    if (couponValidation.isValid) {
                        fragment.setCouponCodeState(PromoCodeView.PromoViewState.SUCCESS)

                        // Pricing details expand only if the user has tapped apply; a valid coupon
                        // that arrives without that tap keeps them collapsed.
                        if (fragment.viewModel.hasClickedApplyCoupon) {
                            fragment.setPricingDetailsVisibility(showPricingDetails = true)
                        } else {
                            fragment.setPricingDetailsVisibility(showPricingDetails = false)
                        }

                        // couponDto may be null, in which case the stored coupon becomes null even
                        // though validation passed.
                        fragment.viewModel.coupon = couponValidation.couponDto?.code
                    } else {
                        // An invalid coupon shows its reason as the error and clears the stored
                        // coupon, so it is not carried into later requests from the view model.
                        fragment.setCouponCodeState(
                            state = PromoCodeView.PromoViewState.DEFAULT,
                            error = couponValidation.reason
                        )
                        fragment.viewModel.coupon = null
                    }
                } ?: fragment.setCouponCodeState(PromoCodeView.PromoViewState.DEFAULT)

                // The frequency text is set only when the formatter returns a non-null string;
                // otherwise the previous value stays.
                fragment.getFormattedFrequencyString(
                    invoice = invoice,
                    handyTaskInterview = fragment.viewModel.currentTaskInterview()
                )?.let { fragment.setFrequency(frequency = it) }

                fragment.updateTermsAndConditions()
                invoice.startsAt?.let { fragment.setAppointmentTime(appointmentTime = it) }

                val orderLineItems: List<LineItemDto>? = invoice.invoiceLineItems
                // Old rows are removed before rebuilding so a refreshed invoice does not append
                // duplicates. Standard pricing clears its service and aux containers and hides the
                // key member row, but only when the service container has children; otherwise,
                // including standard pricing with an empty service container, the generic
                // line-item layout is cleared if it has children.
                if (fragment.isStandardPricing && fragment.pricingDetailsBinding.standardPricingServiceItems.childCount > 0) {
                    fragment.pricingDetailsBinding.standardPricingServiceItems.removeAllViews()
                    fragment.pricingDetailsBinding.standardPricingAuxItems.removeAllViews()
                    fragment.pricingDetailsBinding.keyMemberText.visibility = View.GONE
                    fragment.pricingDetailsBinding.keyMemberValue.visibility = View.GONE
                    fragment.pricingDetailsBinding.keyMemberDivider.visibility = View.GONE
                } else if (fragment.pricingDetailsBinding.lineItemsLinearLayout.childCount > 0) {
                    fragment.pricingDetailsBinding.lineItemsLinearLayout.removeAllViews()
                }
                // A null line-item list leaves the containers empty after the clearing above.
                orderLineItems?.let {
                    if (!fragment.isStandardPricing) {

                        // The membership discount arrives as its own line item; it is passed
                        // alongside each remaining line item instead of being listed itself.
                        val membershipDiscountLineItem = it.find {
                            it.category == LineItemCategory.MEMBERSHIP_DISCOUNT.value
                        }

                        val orderLineItemsExcludingMembershipDiscount = it.filter {
                            it.category != LineItemCategory.MEMBERSHIP_DISCOUNT.value
                        }
                        // Example: items [BASE, MEMBERSHIP_DISCOUNT, X] produce two rows, BASE
                        // then X, each created with the discount item attached.
                        orderLineItemsExcludingMembershipDiscount.forEach {
                            var lineItem = it
                            // BASE items are copied with the localized service-price label; with
                            // no context attached the copied display name becomes null.
                            if (lineItem.category == LineItemCategory.BASE.value) {
                                val renamedLineItem = lineItem.copy(
                                    displayName = fragment.context?.getString(R.string.line_item_service_price)
                                )
                                lineItem = renamedLineItem
                            }
                            fragment.createLineItem(
                                invoiceLine = lineItem,
                                membershipLineItem = membershipDiscountLineItem
                            )
                        }
                    } else {
                        // Standard pricing receives the full unfiltered list, membership discount
                        // included, together with the invoice duration and the task name.
                        fragment.generateStandardPricingOrderSummary(
                            invoiceLineItems = orderLineItems,
                            durationMinutes = invoice.invoiceDurationMinutes,
                            taskName = task.taskName
                        )
                    }
                }

                // The price loading state ends only after every row has been built.
                fragment.showPriceLoadingState(showLoadingState = false)
            }
            is HandyInvoiceStatus.Error -> {
                // Retrying calls refreshInvoiceFromServer(true) on the view model through
                // RefreshInvoiceHandler.
                fragment.showNetworkError(
                    throwable = finalInvoiceStatus.error,
                    tryAgain = RefreshInvoiceHandler(
                        fragment = fragment
                    )
                )
            }
            else -> {
                // Reached for a status that is neither Success nor Error: pricing details collapse
                // and the price area shows its loading state.
                fragment.setPricingDetailsVisibility(showPricingDetails = false)
                fragment.showPriceLoadingState(showLoadingState = true)
            }
        }
    }
}
