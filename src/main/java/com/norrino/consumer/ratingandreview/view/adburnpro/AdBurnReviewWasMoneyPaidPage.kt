/*
 * Builds the was-money-paid page. It has two yes/no toggles, and each click reports the answer to
 * the page model and then sets both checked states so only the clicked toggle stays checked.
 */
package com.norrino.consumer.ratingandreview.view.adburnpro

import android.content.Context

import com.norrino.consumer.databinding.ViewAdburnWriteReviewWasMoneyPaidPageBinding
import com.norrino.consumer.extensions.layoutInflater
import com.norrino.consumer.ratingandreview.view.pages.BaseWriteReviewPageView
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels

class AdBurnReviewWasMoneyPaidPage(
    context: Context,
    page: AdBurnProWriteReviewModels.AdBurnProReviewPages.MoneyPaidOrServicesPerformed,
    val binding: ViewAdburnWriteReviewWasMoneyPaidPageBinding = ViewAdburnWriteReviewWasMoneyPaidPageBinding.inflate(context.layoutInflater)
) : BaseWriteReviewPageView(context, binding) {

    init {
        // Here the model is told before the checked states change, which is the reverse of the
        // order on the hire-again page.
        binding.adBurnWARwasMoneyPaidYesChecked.setOnClickListener {
            page.onYesSelected()
            binding.adBurnWARwasMoneyPaidYesChecked.isChecked = true
            binding.adBurnWARwasMoneyPaidNoChecked.isChecked = false
        }

        binding.adBurnWARwasMoneyPaidNoChecked.setOnClickListener {
            page.onNoSelected()
            binding.adBurnWARwasMoneyPaidYesChecked.isChecked = false
            binding.adBurnWARwasMoneyPaidNoChecked.isChecked = true
        }
    }
}
