/*
 * Logs a discounts-loading failure as a Timber warning and emits nothing to the receiving
 * collector.
 */
package com.norrino.consumer.fixedpricepath.payment

import com.norrino.consumer.referralsandcredits.model.GetDiscountsDTO
import com.norrino.consumer.utility.StatusResource
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

private suspend fun FlowCollector<StatusResource<GetDiscountsDTO>>.logGetDiscountsError(
    e: Throwable,
) {
    Timber.w(e)
}
