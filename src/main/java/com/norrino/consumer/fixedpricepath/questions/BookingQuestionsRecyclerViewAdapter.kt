/*
 * Renders each question of a task interview as one list row and reports the user's answers back to
 * the host through QuestionClickListener. getItemViewType maps each question's display type to a
 * view type, and onCreateViewHolder inflates the matching layout, falling back to a dropdown row.
 * The readOnlyDuration flag on the interview is read in both of those steps. Answers go out as
 * copies of the question with currentAnswer set, plus a flag saying whether the answer affects the
 * invoice. Comment rows hold a text subscription that is released on rebind and on recycling.
 */
package com.norrino.consumer.fixedpricepath.questions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norrino.consumer.R
import com.norrino.consumer.common.ClickWithDebounce
import com.norrino.consumer.fixedpricepath.model.AnswerDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterviewQuestionAndAnswers
import com.norrino.consumer.fixedpricepath.model.QuestionDisplayType
import com.norrino.consumer.fixedpricepath.view.RxEditTextObservable
import com.norrino.consumer.submitpath.hugefixedprice.model.Frequency
import com.norrino.library.utils.SchedulerProvider
import com.norrino.views.CheckableLinearLayout

import io.reactivex.disposables.Disposable

import java.text.NumberFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * The adapter reads handyTaskInterview for row count, view types and binding and never changes it.
 * invoice is read only by read-only duration rows.
 */
class BookingQuestionsRecyclerViewAdapter(val handyTaskInterview: HandyTaskInterview,
                                          val invoice: HandyInvoiceResponseDto,
                                          private val callbacks: QuestionClickListener,
                                          private val schedulerProvider: SchedulerProvider) :
        RecyclerView.Adapter<BookingQuestionsRecyclerViewAdapter.QuestionViewHolder>() {

    companion object {
        /**
         * These values are returned by getItemViewType and matched in onCreateViewHolder, so the
         * two functions must agree on them.
         */
        private const val STEPPER_VIEW_TYPE = 0
        private const val DROPDOWN_VIEW_TYPE = 1
        private const val TILE_VIEW_TYPE = 2
        private const val TEXT_BOX_VIEW_TYPE = 3
        private const val DURATION_VIEW_TYPE = 4

        // Debouncing amount for e.g. text boxes
        private const val DEBOUNCE_TIME = 750L
        /**
         * Together with DEBOUNCE_TIME, typing must pause for 750 ms before a comment's text is
         * sent.
         */
        private val DEBOUNCE_TIME_UNIT = TimeUnit.MILLISECONDS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type without its own branch, including the -1 given to MULTISELECT, gets a
        // dropdown row.
        return when (viewType) {
            STEPPER_VIEW_TYPE -> StepperViewHolder(layoutInflater.inflate(R.layout.fpp_interview_stepper, parent, false))
            TILE_VIEW_TYPE -> TileViewHolder(layoutInflater.inflate(R.layout.fpp_interview_tile, parent, false))
            TEXT_BOX_VIEW_TYPE -> CommentViewHolder(layoutInflater.inflate(R.layout.fpp_interview_text_box, parent, false))
            DROPDOWN_VIEW_TYPE -> DropdownViewHolder(layoutInflater.inflate(R.layout.fpp_interview_dropdown, parent, false))
            DURATION_VIEW_TYPE -> {
                // Non-read-only duration questions already map to DROPDOWN_VIEW_TYPE in
                // getItemViewType, so this check repeats that choice at inflation.
                if (handyTaskInterview.readOnlyDuration) {
                    ReadOnlyDurationViewHolder(layoutInflater.inflate(R.layout.fpp_interview_read_only_duration, parent, false))
                } else {
                    DropdownViewHolder(layoutInflater.inflate(R.layout.fpp_interview_dropdown, parent, false))
                }
            }
            else -> DropdownViewHolder(layoutInflater.inflate(R.layout.fpp_interview_dropdown, parent, false))
        }
    }

    override fun getItemCount() = handyTaskInterview.questionsAndAnswers.size

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        // position indexes the same questionsAndAnswers list that getItemCount sizes.
        holder.bindQuestion(handyTaskInterview.questionsAndAnswers[position])
    }

    override fun onViewRecycled(holder: QuestionViewHolder) {
        super.onViewRecycled(holder)
        // Only CommentViewHolder overrides onHolderRecycled, to dispose its text subscription. For
        // the other holders this call does nothing.
        holder.onHolderRecycled()
    }

    override fun getItemViewType(position: Int): Int {
        // YES_NO shares the tile layout and TEXT_AREA shares the text box layout.
        return when (handyTaskInterview.questionsAndAnswers[position].questionDisplayType) {
            QuestionDisplayType.STEPPER -> STEPPER_VIEW_TYPE
            QuestionDisplayType.TILE -> TILE_VIEW_TYPE
            QuestionDisplayType.YES_NO -> TILE_VIEW_TYPE
            QuestionDisplayType.TEXT_BOX -> TEXT_BOX_VIEW_TYPE
            QuestionDisplayType.TEXT_AREA -> TEXT_BOX_VIEW_TYPE
            QuestionDisplayType.DURATION -> {
                if (handyTaskInterview.readOnlyDuration) {
                    DURATION_VIEW_TYPE
                } else {
                    DROPDOWN_VIEW_TYPE
                }
            }
            QuestionDisplayType.DROPDOWN -> DROPDOWN_VIEW_TYPE
            // No constant matches -1, so onCreateViewHolder's fallback shows multiselect questions
            // as dropdowns.
            QuestionDisplayType.MULTISELECT -> -1
        }
    }

    abstract class QuestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Every layout inflated above must contain question_label, because this lookup runs when
         * each holder is constructed.
         */
        val questionLabel: TextView = itemView.findViewById(R.id.question_label)

        fun bindQuestion(question: HandyTaskInterviewQuestionAndAnswers) {
            questionLabel.text = question.questionDisplayName
            bindQuestionTypeSpecificViews(question)
        }

        open fun onHolderRecycled() {}

        abstract fun bindQuestionTypeSpecificViews(question: HandyTaskInterviewQuestionAndAnswers)
    }

    inner class StepperViewHolder(view: View) : QuestionViewHolder(view) {
        override fun bindQuestionTypeSpecificViews(question: HandyTaskInterviewQuestionAndAnswers) {
            val minusButton = itemView.findViewById<Button>(R.id.minus_button_click_target)
            val plusButton = itemView.findViewById<Button>(R.id.plus_button_click_target)
            val answerView = itemView.findViewById<TextView>(R.id.question_stepper)

            val answerDtos = question.answerDtos ?: listOf()
            // If the selected answer is absent or missing, the stepper starts at the first answer.
            // For example, with values 1, 2 and 3 and selection 5, it shows 1, but no callback
            // fires until a button is tapped.
            var currentAnswerIndex = answerDtos.indexOfFirst { question.selectedAnswer == it.value }.let {
                when (it) {
                    -1 -> 0
                    else -> it
                }
            }

            // Every stepper change is reported as affecting the invoice.
            fun updateAnswer(dto: AnswerDto) {
                answerView.text = dto.displayText
                callbacks.onQuestionAnswerUpdated(question.copy(currentAnswer = dto.value), true)
            }

            fun updateStepperButtonsEnabledForIndex(index: Int) {
                minusButton.isEnabled = index > 0
                // With three answers, index 0 disables minus and index 2 disables plus. With no
                // answers, size - 1 is -1, so both buttons are disabled.
                plusButton.isEnabled = index < answerDtos.size - 1
            }

            updateStepperButtonsEnabledForIndex(currentAnswerIndex)

            // getOrNull leaves the text empty when there are no answers instead of throwing.
            answerView.text = answerDtos.getOrNull(currentAnswerIndex)?.displayText
            // Listeners are replaced on each bind, and currentAnswerIndex lives in this bind's
            // closure, not on the holder. The bounds check repeats the enabled-state rule.
            minusButton.setOnClickListener {
                if (currentAnswerIndex > 0) {
                    currentAnswerIndex--
                    updateStepperButtonsEnabledForIndex(currentAnswerIndex)
                    updateAnswer(answerDtos[currentAnswerIndex])
                }
            }
            plusButton.setOnClickListener {
                if (currentAnswerIndex < answerDtos.size - 1) {
                    currentAnswerIndex++
                    updateStepperButtonsEnabledForIndex(currentAnswerIndex)
                    updateAnswer(answerDtos[currentAnswerIndex])
                }
            }

        }
    }

    inner class DropdownViewHolder(view: View) : QuestionViewHolder(view) {
        override fun bindQuestionTypeSpecificViews(question: HandyTaskInterviewQuestionAndAnswers) {
            // The row only displays the current answer text. Choosing a new answer is left to the
            // host through onDropdownQuestionClicked, and repeated taps are debounced.
            itemView.findViewById<TextView>(R.id.question_dropdown).text = question.displayTextForAnswer

            with(ClickWithDebounce) {
                itemView.clickWithDebounce {
                    callbacks.onDropdownQuestionClicked(question)
                }
            }
        }

    }

    inner class CommentViewHolder(view: View) : QuestionViewHolder(view) {
        /**
         * Holds the subscription for the question bound last. It is null when nothing is
         * subscribed.
         */
        var keywatcher: Disposable? = null

        override fun bindQuestionTypeSpecificViews(question: HandyTaskInterviewQuestionAndAnswers) {
            val editText = itemView.findViewById<EditText>(R.id.question_comment)
            editText.setText(question.selectedAnswer)
            // Each bind replaces keywatcher. The previous subscription is released first, so a
            // holder rebound without recycling does not keep its older subscription.
            onHolderRecycled()
            // Emissions arrive after a 750 ms pause in typing. distinctUntilChanged drops text
            // equal to the last emitted value, and results are delivered on the UI scheduler.
            keywatcher = RxEditTextObservable.fromView(editText)
                    .debounce(DEBOUNCE_TIME, DEBOUNCE_TIME_UNIT)
                    .distinctUntilChanged()
                    .observeOn(schedulerProvider.ui())
                    .subscribeOn(schedulerProvider.computation())
                    .subscribe {
                        Timber.i("updating ${question.questionMachineName} question with text $it")
                        // Comment text is reported with questionAffectsInvoice false, unlike
                        // stepper and tile answers.
                        callbacks.onQuestionAnswerUpdated(question.copy(currentAnswer = it.toString()), questionAffectsInvoice = false)
                    }
        }

        /**
         * Runs both from bind and from onViewRecycled. When keywatcher is already null, it only
         * leaves it null.
         */
        override fun onHolderRecycled() {
            keywatcher?.apply {
                if (!this.isDisposed) {
                    this.dispose()
                }
            }
            keywatcher = null
        }

    }

    inner class ReadOnlyDurationViewHolder(view: View) : QuestionViewHolder(view) {
        override fun bindQuestionTypeSpecificViews(question: HandyTaskInterviewQuestionAndAnswers) {
            val textView = itemView.findViewById<TextView>(R.id.question_read_only_value)
            // The shown value comes from the invoice's recommended duration, not from the
            // question's answers, so only the label depends on the question.
            val durationHours = invoice.invoiceDto.recommendedDurationHours
            // US formatting with at most one fraction digit gives, for example, 3.0 as "3" and 1.5
            // as "1.5".
            val numberFormat = NumberFormat.getInstance(Locale.US).apply {
                minimumFractionDigits = 0
                maximumFractionDigits = 1
            }

            // Only exactly 1.0 uses the singular string. Any other value, such as 0.5 or 2.0, goes
            // through the formatted plural string.
            if (durationHours == 1.0) {
                textView.text = itemView.resources.getText(R.string.read_only_duration_one_hour)
            } else {
                textView.text = itemView.resources.getString(R.string.read_only_duration_hours, numberFormat.format(durationHours))
            }
        }
    }

    inner class TileViewHolder(view: View) : QuestionViewHolder(view) {
        override fun bindQuestionTypeSpecificViews(question: HandyTaskInterviewQuestionAndAnswers) {

            // The layout provides four tiles, and answers are assigned to them in order.
            val tileButtons = listOf<CheckableLinearLayout>(
                    itemView.findViewById(R.id.button_1),
                    itemView.findViewById(R.id.button_2),
                    itemView.findViewById(R.id.button_3),
                    itemView.findViewById(R.id.button_4)
            )

            val answers = question.answerDtos

            // Hide buttons with no answers supplied.
            if (answers != null && answers.size < tileButtons.size) {
                tileButtons.subList(answers.size, tileButtons.size).forEach { it.visibility = View.GONE }
            }

            answers?.forEachIndexed { index, dto ->
                val button = tileButtons[index]
                // Visibility is reset because a recycled holder may have hidden this tile while
                // showing a question with fewer answers.
                button.visibility = View.VISIBLE
                button.findViewById<CheckedTextView>(R.id.button_text_view).text = dto.displayText
                // The matching tile starts checked. All tiles start enabled, so the selected tile
                // stays tappable until a click disables it.
                button.isChecked = dto.value == question.selectedAnswer
                button.isEnabled = true

                // The extra label is shown only on the tile whose value equals the BIWEEKLY
                // frequency name.
                button.findViewById<TextView>(R.id.button_great_value).visibility =
                        if (dto.value == Frequency.BIWEEKLY.typeName) View.VISIBLE else View.GONE

                button.setOnClickListener {
                    // The tapped tile becomes checked and disabled so it can't be chosen again,
                    // and every other tile is unchecked and enabled.
                    for (otherButton in tileButtons) {
                        otherButton.isChecked = button == otherButton
                        otherButton.isEnabled = button != otherButton
                    }
                    callbacks.onQuestionAnswerUpdated(question.copy(currentAnswer = dto.value), questionAffectsInvoice = true)
                }
            }
        }
    }

    /**
     * onQuestionAnswerUpdated always receives a copy of the question with currentAnswer set.
     * questionAffectsInvoice defaults to true, and only the comment row passes false.
     */
    interface QuestionClickListener {
        fun onQuestionAnswerUpdated(updatedQuestion: HandyTaskInterviewQuestionAndAnswers, questionAffectsInvoice: Boolean = true)
        fun onDropdownQuestionClicked(question: HandyTaskInterviewQuestionAndAnswers)
    }
}
