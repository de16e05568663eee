/*
 * Shows a comment page with a header naming the pro and a text field capped at page.maxChars
 * characters. Each edit passes the full text to page.onTextChanged and then scrolls so the
 * cursor's line stays visible. The header and character-count label are set once during
 * construction; only the callback and scrolling respond to typing.
 */
package com.norrino.consumer.ratingandreview.view.pages

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher

import com.norrino.consumer.R
import com.norrino.consumer.databinding.ViewReviewCommentPageBinding
import com.norrino.consumer.extensions.layoutInflater
import com.norrino.consumer.extensions.setMaxLength
import com.norrino.consumer.ratingandreview.viewmodel.writereview.ReviewPage

@SuppressLint("ViewConstructor")
internal class ReviewCommentPageView(context: Context, private val page: ReviewPage.Comment,
    private val binding: ViewReviewCommentPageBinding = ViewReviewCommentPageBinding.inflate(
        context.layoutInflater)) : BaseWriteReviewPageView(context, binding) {

    init {

        fun setupHeaderText() {
            // Formats the tell_others string resource with page.spName as its argument.
            binding.reviewCommentHeaderText.text = (context.getString(R.string.tell_others_formatstr, page.spName))
        }

        fun setupPage() {
            val et = binding.reviewCommentPageEditText
            et.setMaxLength(page.maxChars.toInt())
            et.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // s is nullable and Kotlin's toString on null gives the text "null", so the
                    // callback never receives null.
                    page.onTextChanged.invoke(s.toString())
                    // Keep the line with the cursor in view while typing
                    val position = et.layout.getLineForOffset(et.selectionStart).let { line ->
                        et.layout.getLineBaseline(line) + et.layout.getLineAscent(line)
                    }
                    // The target y is the top of the cursor's line, baseline plus ascent, where
                    // ascent is negative: a baseline of 120 and ascent of -30 give 90. Only
                    // vertical scrolling happens; x stays 0.
                    smoothScrollTo(0, position)
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }
            })
            fun setupCharCount() {
                // Shows the maximum itself, e.g. 500 for a maxChars of 500; it is set once here
                // and the text watcher does not change it.
                binding.reviewCommentPageCharCount.text = page.maxChars.toString()
            }
            setupCharCount()
        }

        setupHeaderText()
        setupPage()
    }
}
