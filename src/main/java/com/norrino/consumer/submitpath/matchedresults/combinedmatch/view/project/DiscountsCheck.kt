/*
 * Asks the referral repository for discounts and reports whether any exist, awaiting the Rx call
 * inside a coroutine.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project

import kotlinx.coroutines.rx2.await

import timber.log.Timber

internal class DiscountsCheck(
    private val viewModel: CombinedMatchProjectDetailsViewModel
) {
    suspend operator fun invoke(): Boolean {
        return try {
            val discounts = viewModel.referralRepository.getDiscounts().await()
            !discounts.discounts.isEmpty()
        } catch (ex: Exception) {
            Timber.e(ex)
            false
        }
    }
}
