/*
 * Wraps a Gson-deserialized invoice whose numeric fields arrive as strings, and derives dollar,
 * cent and hour values from them. Line-item values are picked by category, taking the first
 * matching entry in invoiceLineItems. Discounts come out as positive magnitudes, while fees and
 * base amounts keep their sign. Missing data falls back to zero for amounts and 120 minutes for
 * durations.
 */
package com.norrino.consumer.fixedpricepath.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date
import kotlin.math.absoluteValue

data class FullInvoiceDto(
    @SerializedName("startsAt") val startsAt: Date? = null,
    @SerializedName("baseMinutes") val baseMinutes: String? = null,
    @SerializedName("soonestDate") val soonestDate: Date? = null,
    @SerializedName("couponValidation") val couponValidation: CouponValidationDto? = null,
    @SerializedName("amountDueInCents") val amountDueInCents: String? = null,
    @SerializedName("currency") val currency: CurrencyDto? = null,
    @SerializedName("recommendedDurationMinutes") val recommendedDurationMinutes: String? = null,
    @SerializedName("invoiceLineItems") val invoiceLineItems: List<LineItemDto>? = null,
    @SerializedName("invoiceDurationMinutes") val invoiceDurationMinutes: String? = null,
    @SerializedName("fullPrice") val fullPrice: String? = null
) : Serializable {

    /**
     * Prefers recommended over base minutes, so "90" gives 1.5 hours; if neither parses, 120 / 60
     * gives 2.0.
     */
    val recommendedDurationHours: Double
        get() = (recommendedDurationMinutes?.toDoubleOrNull() ?: baseMinutes?.toDoubleOrNull() ?: 120.0) / 60

    val baseMinutesInt: Int
        get() = baseMinutes?.toInt() ?: 120

    /**
     * An item amount of -12.5 yields 12.5f, and no MEMBERSHIP_DISCOUNT item yields 0f.
     */
    val memberDiscountInDollars: Float
        get() = invoiceLineItems?.firstOrNull { it.category == LineItemCategory.MEMBERSHIP_DISCOUNT.value }
            ?.amountInDollars?.absoluteValue?.toFloat() ?: 0.0f

    val discountInDollars: Float
        get() = invoiceLineItems?.firstOrNull { it.category == LineItemCategory.DISCOUNT.value }
            ?.amountInDollars?.absoluteValue?.toFloat() ?: 0.0f

    val membershipFeeInDollars: Float?
        get() = invoiceLineItems?.firstOrNull { it.category == LineItemCategory.MEMBERSHIP_FEE.value }
            ?.amountInDollars?.toFloat()

    /**
     * A cents string of "2550" becomes 25.5 dollars, and null stays null.
     */
    val amountDueInDollars: Float?
        get() = amountDueInCents?.toFloat()?.div(100)

    val baseAmountDue: Float?
        get() = invoiceLineItems?.firstOrNull { it.category == LineItemCategory.BASE.value }
            ?.amountInDollars?.toFloat() ?: 0.0f

    val baseAmountDueInCents: Float
        get() = invoiceLineItems?.firstOrNull { it.category == LineItemCategory.BASE.value }
            ?.amountInCents?.toFloat() ?: 0.0f

    /**
     * A base of 100.0 with a membership discount item of -15 gives 85.0.
     */
    val baseAmountDueAfterMembershipDiscount: Float?
        get() = baseAmountDue?.minus(memberDiscountInDollars)
}
