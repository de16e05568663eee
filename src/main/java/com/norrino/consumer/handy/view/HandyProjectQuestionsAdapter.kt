/*
 * Shows a list of booking survey questions in a RecyclerView and sends the user's answers back
 * through a CustomerQAClickListener. getItemViewType maps each question's subtype to one of three
 * row kinds, onCreateViewHolder inflates the matching layout, and onBindViewHolder passes the
 * question to bindQuestion. bindQuestion sets the shared label and then calls the subclass's
 * type-specific binding. Dropdown rows report clicks and text rows report each edit. Multi-choice
 * rows hand their options to a nested adapter and keep the checked option ids in a
 * MultiChoiceQAAnswerHolder.
 */
package com.norrino.consumer.handy.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FppCustomerQaDropdownBinding
import com.norrino.consumer.databinding.FppCustomerQaMultiSelectBinding
import com.norrino.consumer.databinding.FppCustomerQaTextBoxBinding
import com.norrino.consumer.fixedpricepath.model.BookingSurveyQuestionAndResponseDto
import com.norrino.consumer.fixedpricepath.model.QuestionSubType
import com.norrino.library.utils.SchedulerProvider

class HandyProjectQuestionsAdapter(
    val projectQuestions: List<BookingSurveyQuestionAndResponseDto>?,
    val loading: Boolean,
    val callbacks: CustomerQAClickListener,
    val context: Context,
    val schedulerProvider: SchedulerProvider
) :
    RecyclerView.Adapter<HandyProjectQuestionsAdapter.HandyBookingProjectDetailsViewHolder>() {

    /**
     * Each of the three inflated layouts needs a TextView with id question_label; the property is
     * non-null, so without that view, constructing the holder fails.
     */
    abstract class HandyBookingProjectDetailsViewHolder constructor(val view: View) :
        RecyclerView.ViewHolder(view) {

        private val questionLabel: TextView = itemView.findViewById(R.id.question_label)

        abstract fun bindQuestionTypeSpecificViews(question: BookingSurveyQuestionAndResponseDto?)

        /**
         * A null question leaves the label empty and is still passed to the subclass, which must
         * handle it.
         */
        fun bindQuestion(
            question: BookingSurveyQuestionAndResponseDto?,
            position: Int,
            isLast: Boolean
        ) {
            questionLabel.text = question?.question?.label

            bindQuestionTypeSpecificViews(question = question)
        }

    }

    inner class DropdownQAViewHolder(val binding: FppCustomerQaDropdownBinding) :
        HandyBookingProjectDetailsViewHolder(view = binding.root) {

        /**
         * These are read when the holder is built, before any bind changes the styling, so a
         * recycled row can get them back.
         */
        private val defaultTextColors = binding.dropdownCustomerQa.textColors
        private val defaultTextSize = binding.dropdownCustomerQa.textSize
        private val defaultTypeface = binding.dropdownCustomerQa.typeface

        override fun bindQuestionTypeSpecificViews(question: BookingSurveyQuestionAndResponseDto?) {

            binding.dropdownCustomerQa.text = question?.dropdownResponseAnswerText

            // Any text other than the placeholder string counts as an answer and gets the Label2
            // style. Because rows are recycled, the else branch undoes a Label2 style left by an
            // earlier question.
            if (binding.dropdownCustomerQa.text != context.getString(R.string.handy_project_questions_drop_down)) {
                binding.dropdownCustomerQa.setTextAppearance(R.style.Label2)
            } else {
                binding.dropdownCustomerQa.setTextColor(defaultTextColors)
                binding.dropdownCustomerQa.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize)
                binding.dropdownCustomerQa.typeface = defaultTypeface
            }

            // The listener is set again on every bind, so a click reports the question this row
            // shows now, not the first one bound to it.
            itemView.setOnClickListener {
                callbacks.onQADropdownQuestionClicked(question)
            }

            }

        }


    inner class TextAreaQAViewHolder(val binding: FppCustomerQaTextBoxBinding) :
        HandyBookingProjectDetailsViewHolder(view = binding.root) {


        /**
         * This holds the watcher attached at the last bind, so the next bind can detach it.
         */
        private var textWatcher: TextWatcher? = null

        override fun bindQuestionTypeSpecificViews(question: BookingSurveyQuestionAndResponseDto?) {

            // Without this removal, watchers would pile up as the row is recycled, and each would
            // report edits under a question the row no longer shows.
            textWatcher?.let { binding.freeResponseQuestionComment.inputEditText().removeTextChangedListener(it) }

            if (!question?.response?.text.isNullOrEmpty()) {
                binding.freeResponseQuestionComment.setText(question?.response?.text)
            } else {
                binding.freeResponseQuestionComment.setText("")
            }

            binding.freeResponseQuestionComment.inputEditText().apply {

                textWatcher = object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) { /* NO-OP */
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // This fires on every character change and passes the whole current text,
                        // not only the finished answer.
                        callbacks.onTextQuestionResponseChanged(question, s.toString())
                    }

                    override fun afterTextChanged(s: Editable?) { /* NO-OP */
                    }

                }.also { addTextChangedListener(it) }

            }
        }
    }

    inner class MultiChoiceQAViewHolder(val binding: FppCustomerQaMultiSelectBinding) :
        HandyBookingProjectDetailsViewHolder(view = binding.root) {

        /**
         * Only bindQuestionTypeSpecificViews assigns this, so the checkbox callback must not run
         * before the first bind.
         */
        lateinit var selectedAnswersHolder: MultiChoiceQAAnswerHolder

        override fun bindQuestionTypeSpecificViews(question: BookingSurveyQuestionAndResponseDto?) {
            // A fresh holder on each bind makes the selections start from this question's saved
            // optionIds instead of a previous row's list.
            selectedAnswersHolder = MultiChoiceQAAnswerHolder(question)
            binding.multiSelectRv.apply {
                // A new nested adapter is built on each bind. The method references send checkbox
                // changes to multiSelectQuestionCallback and text edits to textBoxEnabledCallback.
                adapter = HandyProjectQuestionsMultiSelectAdapter(question, this@HandyProjectQuestionsAdapter.context, ::textBoxEnabledCallback, ::multiSelectQuestionCallback)
                layoutManager = LinearLayoutManager(context)
                isNestedScrollingEnabled = false
            }
        }

        private fun multiSelectQuestionCallback(checkBoxId: Int?, isChecked: Boolean) {
            if (isChecked) {
                selectedAnswersHolder.setSelectedAnswers(checkBoxId)
            } else {
                selectedAnswersHolder.removeSelectedAnswers(checkBoxId)
            }
        }

        private fun textBoxEnabledCallback(question: BookingSurveyQuestionAndResponseDto?, text: String) {
            callbacks.onTextQuestionResponseChanged(question, text)
        }

    }

    inner class MultiChoiceQAAnswerHolder(val question: BookingSurveyQuestionAndResponseDto?) {
        /**
         * This takes the response's own optionIds list without copying it, so add and remove below
         * change the question object directly. Example: saved [4, 7], then checking 9 gives [4, 7,
         * 9] in both places.
         */
        private var selectedAnswers: MutableList<Int?> =
            question?.response?.optionIds ?: mutableListOf()

        fun getSelectedAnswers(): List<Int?> {
            return selectedAnswers
        }

        fun setSelectedAnswers(selectedAnswer: Int?) {
            // The listener receives the whole current list after each change, not just the id that
            // changed.
            selectedAnswers.add(selectedAnswer)
            callbacks.onMultiOptionsUpdated(question, selectedAnswers)
        }

        fun removeSelectedAnswers(selectedAnswer: Int?) {
            // remove deletes only the first matching id and does nothing if the id is absent.
            selectedAnswers.remove(selectedAnswer)
            callbacks.onMultiOptionsUpdated(question, selectedAnswers)
        }


    }

    override fun getItemViewType(position: Int): Int {
        // A null subtype, an unknown subtype or an out-of-range position all fall to the text area
        // kind.
        return when (projectQuestions?.getOrNull(index = position)?.questionSubtype) {
            QuestionSubType.DROPDOWN -> DROPDOWN_SUBTYPE
            QuestionSubType.TEXT_AREA -> TEXT_AREA_SUBTYPE
            QuestionSubType.MULTI_CHOICE -> MULTI_CHOICE_SUBTYPE
            else -> TEXT_AREA_SUBTYPE // default case is text area
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HandyBookingProjectDetailsViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // An unrecognised viewType also gets a text area row, matching the default in
        // getItemViewType.
        return when (viewType) {
            DROPDOWN_SUBTYPE -> {
                DropdownQAViewHolder(
                    FppCustomerQaDropdownBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }

            MULTI_CHOICE_SUBTYPE -> {
                MultiChoiceQAViewHolder(
                    FppCustomerQaMultiSelectBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }

            else -> {
                return TextAreaQAViewHolder(
                    FppCustomerQaTextBoxBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }
        }

    }


    override fun onBindViewHolder(holder: HandyBookingProjectDetailsViewHolder, position: Int) {
        val question = projectQuestions?.getOrNull(index = position)
        // For 5 questions this is true only at position 4. With a null list, null never equals
        // position, so it is false.
        val isLastItem = projectQuestions?.size?.minus(1) == position


        holder.bindQuestion(question = question, position = position, isLast = isLastItem)
    }


    override fun getItemCount(): Int {
        return projectQuestions?.size ?: 0
    }

    companion object {
        /**
         * The values only need to be distinct, because they are used just to match getItemViewType
         * with onCreateViewHolder.
         */
        private const val TEXT_AREA_SUBTYPE = 2
        private const val DROPDOWN_SUBTYPE = 1
        private const val MULTI_CHOICE_SUBTYPE = 3
    }

    interface CustomerQAClickListener {
        fun onTextQuestionResponseChanged(
            question: BookingSurveyQuestionAndResponseDto?,
            textBoxText: String
        )

        fun onMultiOptionsUpdated(
            question: BookingSurveyQuestionAndResponseDto?,
            selectedAnswersList: List<Int?>
        )

        fun onQADropdownQuestionClicked(
            question: BookingSurveyQuestionAndResponseDto?
        )
    }
}
