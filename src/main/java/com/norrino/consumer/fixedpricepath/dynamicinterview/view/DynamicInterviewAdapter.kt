/*
 * Shows a list of interview questions in a RecyclerView, choosing a layout and view holder for
 * each item from the view type the item carries. getItemViewType reads that type,
 * onCreateViewHolder maps it to a holder, and onBindViewHolder hands the item to the holder's
 * bind. Every holder runs the shared base bind first, which sets the label, the required marker,
 * the subtitle and the row's visibility, and then wires its own input widgets. User input goes out
 * through QuestionClickListener. Some holders also keep per-bind state, and the stepper changes
 * its model object in place.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view

import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.common.calendarview.replace
import com.norrino.consumer.databinding.FppCustomerQaDropdownBinding
import com.norrino.consumer.databinding.FppCustomerQaMultiSelectBinding
import com.norrino.consumer.databinding.FppCustomerQaRadioGroupBinding
import com.norrino.consumer.databinding.FppCustomerQaSingleTextBinding
import com.norrino.consumer.databinding.FppCustomerQaTextBoxBinding
import com.norrino.consumer.databinding.FppInterviewRecurringBinding
import com.norrino.consumer.databinding.FppInterviewStepperBinding
import com.norrino.consumer.databinding.FppInterviewTileBinding
import com.norrino.consumer.fixedpricepath.dynamicinterview.toChoiceVOCollection
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.ChoiceVO
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Choices
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Dropdown
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewType
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.DynamicInterviewViewObject
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.MultipleChoice
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Question
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.SingleChoice
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Stepper
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.TextArea
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Tile
import com.norrino.consumer.fixedpricepath.dynamicinterview.toRecurringVO
import com.norrino.consumer.fixedpricepath.dynamicinterview.view.adapter.RecurringAdapter
import com.norrino.consumer.fixedpricepath.dynamicinterview.view.adapter.RecurringItemDecoration
import com.norrino.consumer.submitpath.hugefixedprice.model.Frequency

/**
 * The listener given here is the only route by which answers leave the adapter. Item identity and
 * rebind decisions come from DynamicInterviewDiffCallback when a new list is submitted.
 */
class DynamicInterviewAdapter(val listener: QuestionClickListener) :
    ListAdapter<DynamicInterviewViewObject, DynamicInterviewAdapter.DynamicInterviewViewHolder>(
        DynamicInterviewAdapter.DynamicInterviewDiffCallback()
    ) {

    /**
     * Holders call these as the user answers. registerForKeyboardEvents and closeKeyboard are
     * called only by the text area holder.
     */
    interface QuestionClickListener {
        fun onCheckboxChanged(questionId: String, selectedAnswers: List<Choices>)
        fun onRadioGroupResponseChanged(questionId: String, response: Choices)
        fun onDropdownQuestionOpened(question: Question)
        fun onTextQuestionResponseChanged(questionId: String, response: String)
        fun onTileResponseChanged(updatedChoice: Choices)
        fun onStepperChanged(questionId: String, newValue: Int)
        fun registerForKeyboardEvents(view: View)
        fun closeKeyboard()
    }

    /**
     * The viewType argument is the value returned by getItemViewType. Any value not matched below
     * gets a text area holder, so an unknown question type still inflates a view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DynamicInterviewViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            DynamicInterviewType.CHECKBOX.viewType -> CheckboxViewHolder(
                FppCustomerQaMultiSelectBinding.inflate(inflater, parent, false)
            )
            DynamicInterviewType.DROPDOWN.viewType -> DropdownViewHolder(
                FppCustomerQaDropdownBinding.inflate(inflater, parent, false)
            )
            DynamicInterviewType.RADIOGROUP.viewType -> RadioGroupViewHolder(
                FppCustomerQaRadioGroupBinding.inflate(inflater, parent, false)
            )
            DynamicInterviewType.FREQUENCY.viewType -> FrequencyViewHolder(
                FppInterviewTileBinding.inflate(inflater, parent, false)
            )
            DynamicInterviewType.RECURRING.viewType -> RecurringViewHolder(
                FppInterviewRecurringBinding.inflate(inflater, parent, false)
            )
            DynamicInterviewType.TEXTAREA.viewType -> TextAreaViewHolder(
                FppCustomerQaTextBoxBinding.inflate(inflater, parent, false)
            )
            DynamicInterviewType.TEXT.viewType -> TextViewHolder(
                FppCustomerQaSingleTextBinding.inflate(inflater, parent, false)
            )
            DynamicInterviewType.STEPPER.viewType -> StepperViewHolder(
                FppInterviewStepperBinding.inflate(inflater, parent, false)
            )
            else -> TextAreaViewHolder(
                FppCustomerQaTextBoxBinding.inflate(inflater, parent, false)
            )
        }
    }

    /**
     * Binding is fully delegated, and each holder subclass decides how to read the item's answer.
     */
    override fun onBindViewHolder(holder: DynamicInterviewViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * The int returned here must match one of the DynamicInterviewType values tested in
     * onCreateViewHolder, or the row falls back to the text area layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.viewType.viewType
    }

    /**
     * Keeps its own copy of the selected choices and the question id, so the checkbox callback can
     * report the full selection set rather than a single change.
     */
    inner class CheckboxViewHolder(val binding: FppCustomerQaMultiSelectBinding) :
        DynamicInterviewViewHolder(binding.root) {

        private var selectedAnswersList = mutableListOf<Choices>()
        private var questionId = ""

        override fun bind(item: DynamicInterviewViewObject) {
            super.bind(item)

            val question = item.question
            questionId = question.id
            // The answer must be a MultipleChoice here. toMutableList makes a new list, so adding
            // and removing selections does not change the question's selectedValues.
            selectedAnswersList = (question.answer as MultipleChoice).selectedValues.toMutableList()

            binding.multiSelectRv.apply {
                layoutManager = LinearLayoutManager(context)
                // A new adapter is created on every bind, and it receives the same list instance
                // that multiSelectQuestionCallback mutates.
                adapter = MultiSelectAdapter(
                    ::multiSelectQuestionCallback,
                    selectedAnswersList
                )
                isNestedScrollingEnabled = false
                (adapter as? MultiSelectAdapter)?.submitList((question.answer as? MultipleChoice)?.choices)
            }
        }

        /**
         * Selecting appends the choice and deselecting removes the first equal entry. The whole
         * current list is then reported. For example, with A selected, ticking B reports [A, B]
         * and unticking A then reports [B].
         */
        private fun multiSelectQuestionCallback(choice: Choices, selected: Boolean) {

            if (selected) selectedAnswersList.add(choice)
            else selectedAnswersList.remove(choice)

            listener.onCheckboxChanged(questionId, selectedAnswersList)
        }
    }

    /**
     * Shows the current answer as text, and hands the whole question to the listener when the row
     * is tapped.
     */
    inner class DropdownViewHolder(val binding: FppCustomerQaDropdownBinding) :
        DynamicInterviewViewHolder(binding.root) {

        override fun bind(item: DynamicInterviewViewObject) {
            super.bind(item)

            val question = item.question
            // A hint resource, when present, wins over the selected value, so a question with both
            // shows the hint. With neither, null is set and the field is blank.
            val textDisplayed = question.hintResId?.let { binding.root.resources.getString(it) }
                ?: (question.answer as? Dropdown)?.selectedValue?.text

            binding.dropdownCustomerQa.setText(textDisplayed)

            binding.root.setOnClickListener {
                listener.onDropdownQuestionOpened(question)
            }
        }
    }

    /**
     * Renders up to four tile buttons from a Tile answer, one button per choice, with a single
     * checked button.
     */
    inner class FrequencyViewHolder(val binding: FppInterviewTileBinding) :
        DynamicInterviewViewHolder(binding.root) {
        override fun bind(item: DynamicInterviewViewObject) {
            super.bind(item)

            val question = item.question

            val buttons = listOf(
                binding.button1,
                binding.button2,
                binding.button3,
                binding.button4
            )

            // Buttons past the number of choices are hidden. For example, with three choices only
            // button4 becomes GONE.
            if ((question.answer as Tile).choices.size < buttons.size) {
                buttons.subList((question.answer as Tile).choices.size, buttons.size).forEach {
                    it.root.visibility = View.GONE
                }
            }

            (question.answer as Tile).choices.forEachIndexed { index, choice ->
                buttons[index].apply {
                    root.visibility = View.VISIBLE
                    // Visibility and enabled state are reset on every bind because a recycled
                    // button may have been hidden or disabled by an earlier question or click.
                    root.isEnabled = true
                    buttonTextView.text = choice.text
                    // A button is checked when its choice value equals the selected value. With no
                    // selection, every button starts unchecked.
                    root.isChecked = choice.value == (question.answer as Tile).selectedValue?.value
                    buttonTextView.typeface = if (root.isChecked) {
                        Typeface.DEFAULT_BOLD
                    } else {
                        Typeface.DEFAULT
                    }

                    // Only the choice whose value matches the biweekly frequency name shows the
                    // extra badge view.
                    if (choice.value == Frequency.BIWEEKLY.typeName) {
                        buttonGreatValue.visibility = View.VISIBLE
                    } else {
                        buttonGreatValue.visibility = View.GONE
                    }

                    // Inside apply, this is the clicked button's binding, while it is each button
                    // in turn. The clicked button becomes checked, bold and disabled, so tapping
                    // it again sends no second callback. Every other button is unchecked and
                    // re-enabled.
                    root.setOnClickListener {
                        buttons.forEach {
                            it.root.isChecked =
                                this == it
                            it.root.isEnabled =
                                this != it
                            it.buttonTextView.typeface = if (it.root.isChecked) {
                                Typeface.DEFAULT_BOLD
                            } else {
                                Typeface.DEFAULT
                            }
                        }

                        // Only the chosen Choices is reported, not the question id.
                        listener.onTileResponseChanged(choice)
                    }
                }
            }
        }
    }

    /**
     * Shows a single-choice list in which exactly one entry is marked selected after a click.
     */
    inner class RadioGroupViewHolder(val binding: FppCustomerQaRadioGroupBinding) :
        DynamicInterviewViewHolder(binding.root) {

        override fun bind(item: DynamicInterviewViewObject) {
            super.bind(item)

            val question = item.question

            binding.radioGroupRv.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = SingleSelectAdapter { clickedChoice ->

                    // Deselect the currently selected choice (if any), select the clicked one,
                    // then report the new response
                    val choices = (question.answer as? SingleChoice)?.toChoiceVOCollection ?: emptyList()
                    // The new state is built from the bound answer at click time, not from the
                    // last list the adapter showed.
                    val selectedChoice = choices.firstOrNull { it.isSelected }
                    // Example: A is selected and B is clicked. A is replaced by a copy with
                    // isSelected false, then B is replaced by a new selected ChoiceVO. The
                    // resulting list goes to the adapter.
                    val updatedChoiceList =
                        (if (selectedChoice != null) {
                            choices.replace(selectedChoice, selectedChoice.copy(isSelected = false))
                        } else {
                            choices
                        }).replace(clickedChoice, ChoiceVO(choice = clickedChoice.choice, isSelected = true))

                    (adapter as? SingleSelectAdapter)?.submitList(updatedChoiceList)

                    // Reported after the visual update, with the underlying Choices from the
                    // clicked item.
                    listener.onRadioGroupResponseChanged(question.id, clickedChoice.choice)
                }

                (adapter as? SingleSelectAdapter)?.submitList(
                    (question.answer as? SingleChoice)?.toChoiceVOCollection
                )
            }
        }
    }

    /**
     * A single-line text answer that is reported only when the field loses focus, not on each
     * keystroke.
     */
    inner class TextViewHolder(val binding: FppCustomerQaSingleTextBinding) :
        DynamicInterviewViewHolder(binding.root) {

        override fun bind(item: DynamicInterviewViewObject) {
            super.bind(item)

            val question = item.question

            binding.freeResponseQuestionComment.setText((question.answer as? TextArea)?.value)

            // The listener is replaced on each bind, so a recycled view reports under the id of
            // the question it currently shows.
            binding.freeResponseQuestionComment.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    listener.onTextQuestionResponseChanged(
                        question.id,
                        binding.freeResponseQuestionComment.text.toString()
                    )
                }
            }
        }
    }

    /**
     * A multi-line text answer that reports every edit as it happens. It also closes the keyboard
     * on the Go or Done action.
     */
    inner class TextAreaViewHolder(val binding: FppCustomerQaTextBoxBinding) :
        DynamicInterviewViewHolder(binding.root) {

        /**
         * Holds the watcher added by the last bind, so the next bind can detach it before reusing
         * the view.
         */
        private var textWatcher: TextWatcher? = null

        override fun bind(item: DynamicInterviewViewObject) {
            super.bind(item)

            val question = item.question

            // Registered again on every bind, with the edit text of the current field.
            listener.registerForKeyboardEvents(binding.freeResponseQuestionComment.inputEditText())

            // The subtitle shows the required-field string only when the question is flagged.
            // Otherwise it is cleared to an empty string.
            val textToShow =
                if (question.showIsRequiredText)
                    binding.root.resources.getString(R.string.dynamic_interview_required_field)
                else ""

            binding.freeResponseQuestionComment.setSubtitle(
                textToShow
            )

            // Removing the old watcher before setText matters. Otherwise the incoming text would
            // be reported under the previous question's id, and watchers would pile up across
            // binds.
            textWatcher?.let {
                binding.freeResponseQuestionComment.inputEditText().removeTextChangedListener(it)
            }

            // The stored value is set while no watcher is attached, so filling the field is not
            // reported as a user edit.
            binding.freeResponseQuestionComment.inputEditText()
                .setText((question.answer as? TextArea)?.value)

            binding.freeResponseQuestionComment.inputEditText()
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        // no-op
                    }

                    // Fires for every change and reports the full current text, so the listener
                    // always receives the complete answer.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        listener.onTextQuestionResponseChanged(question.id, s.toString())
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // no-op
                    }
                }.also { textWatcher = it })

            // Go and Done drop focus and close the keyboard, and returning true consumes the
            // action. Any other action returns false and keeps the default handling.
            binding.freeResponseQuestionComment.inputEditText()
                .setOnEditorActionListener { textView, actionId, _ ->
                    when (actionId) {
                        EditorInfo.IME_ACTION_GO, EditorInfo.IME_ACTION_DONE -> {
                            textView.clearFocus()
                            listener.closeKeyboard()
                            true
                        }
                        else -> false
                    }
                }
        }
    }

    /**
     * Shows a fixed title and a subtitle picked by the item's recurring flag, plus a grid of
     * choice buttons fed through RecurringAdapter.
     */
    inner class RecurringViewHolder(val binding: FppInterviewRecurringBinding) :
        DynamicInterviewViewHolder(binding.root) {

        override fun bind(item: DynamicInterviewViewObject) {
            super.bind(item)

            val question = item.question

            binding.questionLabel.text =
                binding.root.context.getString(R.string.dynamic_interview_recurring_title)

            binding.questionSubtitle.text =
                if (item.isTaskIdRecurring)
                    binding.root.context.getText(R.string.dynamic_interview_recurring_subtitle_commitment_language)
                else
                    binding.root.context.getText(R.string.dynamic_interview_recurring_subtitle)

            binding.buttonsRv.apply {
                // The span count equals the number of choices, and each item takes one span, so
                // all choices sit in one row. For example, three choices give three columns. A
                // missing Tile answer gives one column.
                layoutManager =
                    GridLayoutManager(
                        context,
                        (question.answer as? Tile)?.choices?.size ?: 1
                    ).apply {
                        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                return 1
                            }
                        }
                    }
                // A recycled RecyclerView keeps its decorations, so the spacing decoration is
                // added only once.
                if (itemDecorationCount == 0) {
                    addItemDecoration(RecurringItemDecoration(8))
                }

                // A new adapter is created on each bind, and submitList below fills it.
                adapter = RecurringAdapter()
            }

            submitList(item)
        }

        /**
         * The display order follows each VO's order field, not the order of the choices list. The
         * callback captures this same item, so each click rebuilds the list from it.
         */
        private fun submitList(item: DynamicInterviewViewObject) {
            (binding.buttonsRv.adapter as? RecurringAdapter)?.submitList(
                ((item.question.answer as? Tile)?.choices)?.toRecurringVO(
                    item.question.answer as Tile,
                    callback = {
                        listener.onTileResponseChanged(it)
                        submitList(item) //trigger a resubmission of the list of items so the UI is updated
                    })?.sortedBy { it.order }
            )
        }
    }

    /**
     * Shows an integer counter with plus and minus buttons and changes the Stepper answer object
     * directly.
     */
    inner class StepperViewHolder(val binding: FppInterviewStepperBinding) :
        DynamicInterviewViewHolder(binding.root) {

        override fun bind(item: DynamicInterviewViewObject) {
            super.bind(item)

            val question = item.question

            (question.answer as? Stepper)?.let { stepper ->
                binding.questionStepper.text = stepper.selectedValue.toString()

                binding.plusButtonClickTarget.setOnClickListener {
                    // Example: with min 1, max 3 and value 2, plus sets the value to 3 and updates
                    // the text. updateButtonStates then disables plus, and the new value is
                    // reported.
                    stepper.selectedValue += 1
                    binding.questionStepper.text = stepper.selectedValue.toString()
                    updateButtonStates(stepper)
                    listener.onStepperChanged(question.id, stepper.selectedValue)
                }

                binding.minusButtonClickTarget.setOnClickListener {
                    stepper.selectedValue -= 1
                    binding.questionStepper.text = stepper.selectedValue.toString()
                    updateButtonStates(stepper)
                    listener.onStepperChanged(question.id, stepper.selectedValue)
                }

                // Sets the button states for the bound value before any click happens.
                updateButtonStates(stepper)
            }
        }

        /**
         * Each button is enabled unless the value sits exactly at its bound. Because of this, the
         * limits are kept only by disabling the buttons.
         */
        private fun updateButtonStates(stepper: Stepper) {
            binding.plusButtonClickTarget.isEnabled = stepper.selectedValue != stepper.maxValue
            binding.minusButtonClickTarget.isEnabled = stepper.selectedValue != stepper.minValue
        }
    }

    /**
     * Shared binding that every holder runs first. It looks up the label and subtitle by id, so
     * layouts that lack them are skipped.
     */
    open inner class DynamicInterviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        open fun bind(item: DynamicInterviewViewObject) {

            val question = item.question

            val isRequiredText = if (question.showIsRequiredText) "*" else ""

            // A required question gets a trailing asterisk, for example "Address" becomes
            // "Address*". The recurring holder overwrites this label afterwards.
            itemView.findViewById<TextView>(R.id.question_label)?.text =
                question.text + isRequiredText
            itemView.findViewById<TextView>(R.id.subtitleTextView)
                ?.apply {
                    visibility = if (question.showIsRequiredText) View.VISIBLE else View.GONE
                }

            // Hidden questions stay in the list as rows, so positions and diffing are unchanged.
            itemView.visibility = if (question.isVisible) View.VISIBLE else View.GONE

            // A hidden row also gets zero-size layout params so it takes no room in the list. New
            // params are set on every bind, replacing whatever params the view had before.
            if (question.isVisible) {
                itemView.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT)
            } else {
                itemView.layoutParams = RecyclerView.LayoutParams(
                    0,
                    0)
            }
        }
    }

    /**
     * Matches items by question id and decides when a matched row must be rebound.
     */
    class DynamicInterviewDiffCallback : DiffUtil.ItemCallback<DynamicInterviewViewObject>() {

        override fun areItemsTheSame(
            oldItem: DynamicInterviewViewObject,
            newItem: DynamicInterviewViewObject
        ): Boolean {
            // Items with the same question id are treated as the same row, even if their type or
            // text changed.
            return oldItem.question.id == newItem.question.id
        }

        override fun areContentsTheSame(
            oldItem: DynamicInterviewViewObject,
            newItem: DynamicInterviewViewObject
        ): Boolean {

            // A visibility change always counts as a content change
            if (oldItem.question.isVisible != newItem.question.isVisible) return false

            // Dropdowns only compare the selected value and the required flag
            if (oldItem.question.answer is Dropdown && newItem.question.answer is Dropdown) {
                // Dropdown text and hint changes alone do not rebind the row. For example, two
                // items that differ only in hintResId count as equal.
                return oldItem.question.answer.selectedValue?.value == newItem.question.answer.selectedValue?.value
                        && oldItem.question.showIsRequiredText == newItem.question.showIsRequiredText
            }

            // Everything else compares the whole item, including the answer
            return oldItem == newItem
        }
    }
}
