/*
 * Converts the invoice's amount-due cents string into US-dollar text for the fragment's total,
 * adding a pre-discount total when the invoice has a dollar discount, and stores the amount due in
 * the view model as a two-decimal BigDecimal. Under standard pricing it also sets the subtotal
 * from the BASE line item.
 */
package com.norrino.consumer.fixedpricepath.view

import com.norrino.consumer.fixedpricepath.model.FullInvoiceDto
import com.norrino.consumer.fixedpricepath.model.LineItemCategory
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

internal class MainAmountDueHandler(
    private val invoice: FullInvoiceDto,
    private val fragment: PaymentInfoFragment
) : (String) -> Unit {

    override fun invoke(mainAmountDue: String) {
        val currencyFormat = NumberFormat.getCurrencyInstance(Locale.US)
        // toInt throws NumberFormatException on non-numeric text; for example "2550" becomes 25.5
        // dollars, formatted as $25.50.
        val amountDueInCentsNumber = mainAmountDue.toInt()
        val amountDueInDollarsString = currencyFormat.format(
            BigDecimal((amountDueInCentsNumber / 100.0).toString())
        )

        val savingsPriceInDollars = if (invoice.discountInDollars > 0) {
            // The discount is in whole dollars, so it is scaled to cents: 2550 cents plus a
            // 5-dollar discount gives 3050, shown as $30.50.
            val priceBeforeSavingsInCentsNumber =
                amountDueInCentsNumber + invoice.discountInDollars * 100
            currencyFormat.format(
                BigDecimal((priceBeforeSavingsInCentsNumber / 100.0).toString())
            )
        } else {
            null
        }

        fragment.setTotal(
            total = amountDueInDollarsString,
            preDiscountTotal = savingsPriceInDollars
        )
        // Cents divided by 100 at scale 2 is exact, so HALF_EVEN never actually rounds; 2550
        // becomes 25.50.
        fragment.viewModel.setAmountDue(BigDecimal.valueOf(amountDueInCentsNumber.toLong())
            .divide(BigDecimal(100), 2, RoundingMode.HALF_EVEN))

        if (fragment.isStandardPricing) {
            val baseCategory = invoice.invoiceLineItems?.find {
                it.category == LineItemCategory.BASE.value
            }
            val basePriceInCentsStr = baseCategory?.amountInCents
            val basePriceInDollarsNumber =
                basePriceInCentsStr?.let {
                    val priceInDollars = it.toInt() / 100.0
                    BigDecimal(priceInDollars.toString())
                } ?: 0.0
            val basePriceInDollarsStr = currencyFormat.format(basePriceInDollarsNumber)
            fragment.setSubTotal(basePriceInDollarsStr)
        }
    }
}
