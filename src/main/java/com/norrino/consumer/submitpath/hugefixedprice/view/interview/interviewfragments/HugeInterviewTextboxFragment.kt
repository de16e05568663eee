/*
 * Shows a free-text question capped at CHAR_LIMIT characters, with a live count of characters
 * left. Every text change and every resume recomputes that count. It also switches the parent's
 * button text to skip when the box is empty and to continue otherwise. The answer is the box's
 * current text.
 */
package com.norrino.consumer.submitpath.hugefixedprice.view.interview.interviewfragments

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.norrino.consumer.R

class HugeInterviewTextboxFragment : HugeInterviewBaseFragment() {

    private lateinit var textBox: EditText
    private lateinit var charsRemainingTextView: TextView
    private val CHAR_LIMIT = 200

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_huge_interview_textbox, container, false)

        val questionTitle = view.findViewById<TextView>(R.id.questionTitle)
        questionTitle.text = interviewQuestion?.questionDisplayName

        textBox = view.findViewById(R.id.textField)
        textBox.setText(interviewQuestion?.currentAnswer)
        // The length cap is added to any filters already on the field rather than replacing them,
        // so typing past 200 characters is rejected.
        textBox.filters = textBox.filters + InputFilter.LengthFilter(CHAR_LIMIT)
        textBox.hint = interviewQuestion?.placeholder

        charsRemainingTextView = view.findViewById(R.id.charsRemaining)
        // This runs after the saved answer is set, so the first count reflects it; the watcher is
        // only attached afterwards.
        updateRemainingChars()

        // The field is looked up by the same id as textBox, so the watcher tracks the same box.
        view.findViewById<TextView>(R.id.textField).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateRemainingChars()
            }
        })

        return view
    }

    override fun updateContinueButton() {
        // The base call sets the text to continue and enables the button; updateRemainingChars
        // then changes the text to skip if the box is empty, and the button stays enabled.
        super.updateContinueButton()
        updateRemainingChars()
    }

    private fun updateRemainingChars() {
        // For example, 35 typed characters give 165 remaining and continue, while an empty box
        // gives 200 remaining and skip.
        val charsRemaining = CHAR_LIMIT - textBox.text.length
        charsRemainingTextView.text = String.format(getString(R.string.chars_remaining), charsRemaining)

        parentInterviewFragment?.setContinueButtonText(
                getString(if (charsRemaining == CHAR_LIMIT) R.string.skip else R.string.continue_button)
        )
    }

    override fun getAnswer(): String = textBox.text.toString()
}
