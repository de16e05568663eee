/*
 * Builds the page for the work description and free-form comments. Each of the two text fields has
 * a watcher that passes the full text to the page model on every change. It then shows the value
 * returned by the matching max-char method in that field's counter view.
 */
package com.norrino.consumer.ratingandreview.view.adburnpro

import android.content.Context
import android.text.Editable
import android.text.TextWatcher

import com.norrino.consumer.databinding.ViewAdburnWriteReviewCommentsPageBinding
import com.norrino.consumer.extensions.layoutInflater
import com.norrino.consumer.ratingandreview.view.pages.BaseWriteReviewPageView
import com.norrino.consumer.ratingandreview.viewmodel.adburnpro.AdBurnProWriteReviewModels

class AdBurnReviewWorkAndCommentsPage(
    context: Context,
    page: AdBurnProWriteReviewModels.AdBurnProReviewPages.WorkAndComments,
    val binding: ViewAdburnWriteReviewCommentsPageBinding = ViewAdburnWriteReviewCommentsPageBinding.inflate(context.layoutInflater)
) : BaseWriteReviewPageView(context, binding) {

    init {
        binding.adburnWriteReviewCommentsPageWorkDescriptionEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // The update happens in onTextChanged, so the model and the counter refresh on every
            // keystroke with the whole current text rather than only the changed range.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                page.onWorkDescriptionTextChanged(s.toString())
                // The counter shows whatever workDescriptionMaxChar returns for this text, turned
                // into a string. This view does no counting of its own.
                binding.adBurnReviewWorkDescriptionCharCountTextView.text = page.workDescriptionMaxChar(s.toString()).toString()
            }
        })

        // Works the same way as the work-description watcher, but uses onCommentsTextChanged and
        // commentsMaxChar and fills the comments counter.
        binding.adburnWriteReviewCommentsPageCommentsEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                page.onCommentsTextChanged(s.toString())
                binding.adBurnReviewCommentsPageCharCountTextView.text = page.commentsMaxChar(s.toString()).toString()
            }
        })
    }
}
