/*
 * Shows a free-text interview question and keeps its answer in the QuestionElementAdapter that
 * arrives serialized in the fragment arguments. onCreate reads that adapter, and every later
 * callback depends on it. onViewCreated fills the header and hint from the question, restores an
 * earlier answer, and then attaches a watcher that writes the current text back into the adapter
 * after each edit. onResume focuses the input and shows the keyboard. newInstance builds the
 * argument bundle that onCreate expects.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.textbox

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.norrino.consumer.R
import com.norrino.consumer.controls.HaTextView
import com.norrino.consumer.entity.BaseAnswerElement
import com.norrino.consumer.entity.QuestionAnswer
import com.norrino.consumer.entity.QuestionElementAdapter
import com.norrino.consumer.entity.TextQuestionAnsweredIndicator
import com.norrino.consumer.submitpath.fragments.interview.QuestionFragment
import com.norrino.consumer.utility.KeyboardUtility
import com.norrino.consumer.utility.view.HATextInput

/**
 * Textbox fragment Blue Devil
 */

class TextBoxAnswerFragmentBD : QuestionFragment() {

    /**
     * The views looked up by id below, text_area_question_header and
     * text_area_question_ha_text_input, must exist in this layout.
     */
    override fun getAnswerLayout(): Int {
        return R.layout.interview_text_area_answer_bd
    }

    override fun onCreateQuestionView(inflater: LayoutInflater, questionView: View, savedInstanceState: Bundle?) {
        // Gives the adapter the text-question kind of answered indicator. It uses the
        // questionElementAdapter that onCreate already assigned.
        questionElementAdapter.questionAnsweredIndicator = TextQuestionAnsweredIndicator()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If there are no arguments, nothing is assigned here. If the key is missing or holds
            // another type, the non-null cast fails.
            questionElementAdapter = it.getSerializable(
                ARG_QUESTION_ADAPTER
            ) as QuestionElementAdapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reduce the line spacing for font
        context?.let { context ->
            requireView().findViewById<HaTextView>(R.id.text_area_question_header)
                .typeface = ResourcesCompat.getFont(context, R.font.sharpsans_bold)
            // The extra spacing is 0 and the multiplier comes from a dimen resource, so only the
            // multiplier changes the spacing. Without a context, both the font and the spacing
            // steps are skipped.
            requireView().findViewById<HaTextView>(R.id.text_area_question_header)
                .setLineSpacing(
                    0f,
                    ResourcesCompat.getFloat(
                        resources,
                        R.dimen.sharpsans_line_multiplier
                    )
                )
        }

        // Prefilled hint text
        requireView().findViewById<HaTextView>(R.id.text_area_question_header).text =
            questionElementAdapter.question.screenText
        // Only the first answer element feeds the hint. It is cast to BaseAnswerElement, so a
        // first element of another type throws.
        if (questionElementAdapter.question.answerElements.isNotEmpty()) {
            var hintText =
                (questionElementAdapter.question.answerElements[0] as BaseAnswerElement).answerDisplayText
            // The display text "NA" or "N/A" turns the floating hint off and blanks it. Any other
            // text, for example "Describe the job", becomes the hint as is.
            if (hintText == "NA" || hintText == "N/A") {
                requireView().findViewById<HATextInput>(R.id.text_area_question_ha_text_input)
                    .textInputLayout.isHintEnabled = false
                hintText = ""
            }
            requireView().findViewById<HATextInput>(R.id.text_area_question_ha_text_input).textInputLayout.hint =
                hintText
        }

        if (questionElementAdapter.isQuestionAnswered) {
            for (answer in questionElementAdapter.selectedAnswers) {
                // Ids are compared as strings. If several selected answers match, each match
                // overwrites the text, so the last one stays.
                if (answer.questionId == questionElementAdapter.question.questionID.toString()) {
                    requireView().findViewById<HATextInput>(R.id.text_area_question_ha_text_input).editText.setText(
                        answer.userAnswer
                    )
                }
            }
        }

        requireView().findViewById<HATextInput>(R.id.text_area_question_ha_text_input)
            .setOnClickListener {
                context?.let { KeyboardUtility.showKeyboard(it) }
            }

        // The watcher is added after the restore above, so the restoring setText does not write
        // the answer back again.
        requireView().findViewById<HATextInput>(R.id.text_area_question_ha_text_input).editText.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // Runs after every change. It replaces the adapter's selected answers with exactly
                // one QuestionAnswer holding the full current text, and an emptied field is saved
                // as an empty string.
                override fun afterTextChanged(s: Editable) {
                    val questionAnswers = arrayOfNulls<QuestionAnswer>(1)
                    questionAnswers[0] = QuestionAnswer(
                        questionElementAdapter.question.questionID,
                        requireView().findViewById<HATextInput>(R.id.text_area_question_ha_text_input).editText.text.toString()
                    )
                    questionElementAdapter.setSelectedAnswers(*questionAnswers)
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first one, so returning to this screen reopens the
        // keyboard on the input.
        context?.let { KeyboardUtility.showKeyboard(it) }
        requireView().findViewById<HATextInput>(R.id.text_area_question_ha_text_input)
            .requestEditTextFocus()
    }

    companion object {
        /**
         * Stores the adapter under ARG_QUESTION_ADAPTER, the same key onCreate reads it back from.
         */
        @JvmStatic
        fun newInstance(questionElementAdapter: QuestionElementAdapter): TextBoxAnswerFragmentBD {
            val textBoxAnswerFragmentBD = TextBoxAnswerFragmentBD()
            val args = Bundle()
            args.putSerializable(ARG_QUESTION_ADAPTER, questionElementAdapter)
            textBoxAnswerFragmentBD.arguments = args
            return textBoxAnswerFragmentBD
        }
    }
}
