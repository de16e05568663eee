/*
 * Renders the "why didn't you hire" page by inflating one checkable row per reason in the page
 * model and forwarding each row's checked state to that reason's callback. It also caps the
 * free-text field at the page's character limit, tells the page when the field gains focus and
 * passes the full text to the page after every edit. The page model owns all state, and the view
 * only relays events to it.
 */
package com.norrino.consumer.ratingandreview.view.pages

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.norrino.consumer.databinding.ViewWhyDidntYouHireItemBinding
import com.norrino.consumer.databinding.ViewWhyDidntYouHirePageBinding
import com.norrino.consumer.extensions.layoutInflater
import com.norrino.consumer.extensions.setMaxLength
import com.norrino.consumer.ratingandreview.viewmodel.writereview.ReviewPage

internal class WhyDidntYouHirePageView(
        context: Context,
        private val page: ReviewPage.WhyNotHire,
        private val binding: ViewWhyDidntYouHirePageBinding = ViewWhyDidntYouHirePageBinding.inflate(context.layoutInflater)
) : BaseWriteReviewPageView(context = context, binding = binding) {

    init {

        // Each reason is destructured into a string resource for the label and a callback that
        // receives the new checked state.
        page.reasons.forEach { (textResId, onChecked) ->

            val binding = ViewWhyDidntYouHireItemBinding.inflate(inflater)

            val checkBox = binding.reviewWhyDidntYouHireItemText

            // A tap anywhere on the row toggles the checkbox, which fires the checked-change
            // listener below, so the callback runs once per tap.
            binding.root.setOnClickListener {

                checkBox.toggle()

            }

            checkBox.setText(textResId)

            checkBox.setOnCheckedChangeListener { _, isChecked ->

                onChecked(isChecked)

            }

            // The explicit this is needed because the local binding for the row shadows the page
            // binding here.
            this.binding.reviewWhyDidntYouHirePageReasonsContainer.addView(binding.root)

        }

        val editText = this.binding.reviewWhyDidntYouHirePageEditText

        editText.setMaxLength(page.maxChars.toInt())

        this.binding.reviewWhyDidntYouHirePageEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->

            if (hasFocus)
                this@WhyDidntYouHirePageView.page.onTextFieldFocused()

        }

        editText.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                this@WhyDidntYouHirePageView.page.onTextChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // The count label is set once to the limit and is not updated by the text watcher above.
        this.binding.reviewWhyDidntYouHirePageCharCount.text = "${page.maxChars}"

    }

}
