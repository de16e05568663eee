/*
 * Carries a pro payment request with consumer, provider and project details, and checks the
 * project's amounts before use.
 */
package com.norrino.consumer.payapro.webservice

import com.norrino.consumer.fixedpricepath.view.PaymentReason
import java.math.BigDecimal

data class PayProV3RequestDTO(
    var chargedAmount: Int,
    val paymentUuid: String?,
    val type: String,
    val consumer: Consumer,
    val provider: Provider,
    val project: Project,
    var paymentReason: PaymentReason? = null,
    val coupon: String? = null
) {
    fun hasValidAmount(): Boolean {
        // Only the project's total cost and pro payout are checked; chargedAmount is not.
        return checkValidAmounts(project.totalCost,project.totalProPayout)
    }

    /**
     * All values must lie in 1 to 10,000,000 inclusive. For example, a total cost of 0 makes the
     * result false, and an empty argument list returns true.
     */
    private fun checkValidAmounts(vararg values: Int): Boolean {
        var ret = true
        for (curr in values) {
            ret = ret and (curr >= MIN_AMOUNT.toInt() && curr <= MAX_AMOUNT.toInt())
        }
        return ret
    }

    companion object {
        val MIN_AMOUNT = BigDecimal(1.0)
        val MAX_AMOUNT = BigDecimal(10000000)
    }
}
