/*
 * Draws one checkable row per option of a multi-choice question and forwards taps and typed text
 * to the two callbacks. Checked state starts from the response's option ids. After that, a tap
 * only flips the card locally and reports the option id and new state, so the response object
 * itself is not changed here. The text box shows only on the Other row while it is checked and
 * always holds the question-wide text response.
 */
package com.norrino.consumer.handy.view

import android.content.Context
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.databinding.FppCustomerQaTextCellMultiBinding
import com.norrino.consumer.fixedpricepath.model.BookingSurveyQuestionAndResponseDto

/**
 * The options of one multi-choice project question, one checkable row each. A tap reports the
 * option id and its new checked state; the "Other" option, while checked, opens a text box whose
 * text is the question's text response.
 */
class HandyProjectQuestionsMultiSelectAdapter(
    val question: BookingSurveyQuestionAndResponseDto?,
    val context: Context,
    val textBoxEnabledCallback: (BookingSurveyQuestionAndResponseDto?, String) -> Unit,
    val multiSelectQuestionCallback: (Int?, Boolean) -> Unit
) : RecyclerView.Adapter<HandyProjectQuestionsMultiSelectAdapter.OptionViewHolder>() {

    /**
     * Empty when the question, its inner question or its options are null, so the list has no
     * rows.
     */
    private val options = question?.question?.options.orEmpty()

    inner class OptionViewHolder(val binding: FppCustomerQaTextCellMultiBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Kept so a recycled holder can drop the previous binding's watcher. Otherwise setText
        // below would report prefilled text as an edit, and old watchers would keep firing.
        private var commentWatcher: TextWatcher? = null

        fun bind(position: Int) {
            val option = options[position]
            val hasTextBox = option.display.equals(OTHER, ignoreCase = true)
            binding.taskTv.text = option.display
            // A null response or missing id counts as unchecked.
            binding.multiCard.isChecked = question?.response?.optionIds?.contains(option.id) == true
            commentWatcher?.let { binding.multiSelectFreeResponseQuestionComment.removeTextChangedListener(it) }
            binding.multiSelectFreeResponseQuestionComment.setText(question?.response?.text.orEmpty())
            binding.multiSelectFreeResponseQuestionComment.isVisible = hasTextBox && binding.multiCard.isChecked
            // Reports each edit only while the row is an Other row and checked. Edits made while
            // hidden or unchecked are not sent.
            commentWatcher = binding.multiSelectFreeResponseQuestionComment.doOnTextChanged { text, _, _, _ ->
                if (hasTextBox && binding.multiCard.isChecked) textBoxEnabledCallback(question, text.toString())
            }
            val toggle = View.OnClickListener {
                // Flips the card's current state, not the stored response. The label and the check
                // icon share this one listener.
                val checked = !binding.multiCard.isChecked
                binding.multiCard.isChecked = checked
                binding.multiSelectFreeResponseQuestionComment.isVisible = hasTextBox && checked
                multiSelectQuestionCallback(option.id, checked)
            }
            binding.taskTv.setOnClickListener(toggle)
            binding.check.setOnClickListener(toggle)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OptionViewHolder(
        FppCustomerQaTextCellMultiBinding.inflate(LayoutInflater.from(context), parent, false)
    )

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) = holder.bind(position)

    override fun getItemCount() = options.size

    private companion object {
        /**
         * Matched ignoring case, so "OTHER" or "other" also gets a text box.
         */
        const val OTHER = "Other"
    }
}
