/*
 * Shows a yes/no question as two checkable buttons and reports the choice to the page's onYesHired
 * or onNoHired callback. Each click checks its own button, calls its callback, then unchecks the
 * other, so after any click only the clicked answer shows as checked.
 */
package com.norrino.consumer.ratingandreview.view.pages

import android.annotation.SuppressLint
import android.content.Context

import com.norrino.consumer.databinding.ViewDidYouHireThisProPageBinding
import com.norrino.consumer.extensions.layoutInflater
import com.norrino.consumer.ratingandreview.viewmodel.writereview.ReviewPage

@SuppressLint("ViewConstructor")
internal class DidYouHireThisProPageView(context: Context, private val page: ReviewPage.DidYouHireThisPro, val binding: ViewDidYouHireThisProPageBinding = ViewDidYouHireThisProPageBinding.inflate
        (context.layoutInflater)) :
    BaseWriteReviewPageView(context, binding) {

    init {
        fun setupListener() {
            // The clicked button is set checked explicitly, so clicking an already checked button
            // keeps it checked and still calls the callback again.
            binding.reviewDidYouHireYes.setOnClickListener {
                binding.reviewDidYouHireYes.isChecked = true
                page.onYesHired.invoke()
                binding.reviewDidYouHireNo.isChecked = false
            }
            binding.reviewDidYouHireNo.setOnClickListener {
                binding.reviewDidYouHireNo.isChecked = true
                page.onNoHired.invoke()
                binding.reviewDidYouHireYes.isChecked = false
            }
        }
        setupListener()
    }
}
