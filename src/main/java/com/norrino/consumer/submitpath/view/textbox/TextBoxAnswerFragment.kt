/*
 * Shows a text question with a header taken from the question's screen text and a hint taken from
 * its first answer element, and keeps the shared QuestionElementAdapter's selectedAnswers in step
 * with the typed text. The adapter is handed over through the arguments bundle in newInstance and
 * read back in onCreate before the view is built. onViewCreated styles the header, sets the hint,
 * restores a previous answer and only then attaches the watcher that replaces the answer list on
 * every edit. Each time the fragment resumes it shows the keyboard and moves focus into the edit
 * text.
 */
package com.norrino.consumer.submitpath.view.textbox

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.norrino.consumer.R
import com.norrino.consumer.databinding.InterviewTextAreaAnswerBinding
import com.norrino.consumer.entity.BaseAnswerElement
import com.norrino.consumer.entity.QuestionAnswer
import com.norrino.consumer.entity.QuestionElementAdapter
import com.norrino.consumer.entity.TextQuestionAnsweredIndicator
import com.norrino.consumer.submitpath.fragments.interview.QuestionFragment
import com.norrino.consumer.utility.KeyboardUtility

class TextBoxAnswerFragment : QuestionFragment() {
    /**
     * Assigned in onCreateView and used by onViewCreated and onResume, which run after it.
     */
    private lateinit var _binding: InterviewTextAreaAnswerBinding

    companion object {
        @JvmStatic
        fun newInstance(
            questionElementAdapter: QuestionElementAdapter
        ) = TextBoxAnswerFragment().apply {
            arguments = Bundle().apply {
                putSerializable("ARG_QUESTION_ADAPTER", questionElementAdapter)
            }
        }
    }

    override fun onCreateQuestionView(
        inflater: LayoutInflater,
        questionView: View,
        savedInstanceState: Bundle?
    ) {
        questionElementAdapter.questionAnsweredIndicator = TextQuestionAnsweredIndicator()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            questionElementAdapter = it.getSerializable("ARG_QUESTION_ADAPTER") as QuestionElementAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = InterviewTextAreaAnswerBinding.inflate(inflater, container, false)

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context: Context? = context
        // Font and line spacing are applied only while the fragment has a context; the header text
        // below is set either way.
        if (null != context) {
            _binding.textAreaQuestionHeader.typeface =
                ResourcesCompat.getFont(context, R.font.national_2_bold)
            _binding.textAreaQuestionHeader.setLineSpacing(
                0F,
                ResourcesCompat.getFloat(resources, R.dimen.line_multiplier)
            )
        }
        _binding.textAreaQuestionHeader.text = questionElementAdapter.question.screenText

        // Only the first answer element supplies the hint, and the cast throws if it is not a
        // BaseAnswerElement; with no elements the layout's default hint stays.
        if (questionElementAdapter.question.answerElements.isNotEmpty()) {
            var hintText: String? =
                (questionElementAdapter.question.answerElements[0] as BaseAnswerElement).answerDisplayText
            // "NA" / "N/A" display texts mean the field has no hint
            if (hintText == "NA" || hintText == "N/A") {
                _binding.textAreaQuestionHaTextInput.textInputLayout.isHintEnabled = false
                hintText = ""
            }
            // A display text of "Street" is shown as the hint, "N/A" ends as an empty, disabled
            // hint, and a null display text passes null.
            _binding.textAreaQuestionHaTextInput.textInputLayout.hint = hintText
        }

        val isAlreadyAnswered = questionElementAdapter.isQuestionAnswered
        if (isAlreadyAnswered) {

            // Every stored answer with a matching id is written into the field, so the last match
            // is what remains shown.
            questionElementAdapter.selectedAnswers.forEach { answer ->
                if (answer.questionId
                    == questionElementAdapter.question.questionID.toString()
                ) {
                    _binding.apply {
                        textAreaQuestionHaTextInput.editText.setText(answer.userAnswer)
                    }
                }
            }
        }

        _binding.apply {
            // Tapping the wrapper view asks KeyboardUtility to show the keyboard, but only when a
            // context is attached.
            textAreaQuestionHaTextInput.setOnClickListener {
                this@TextBoxAnswerFragment.context?.let { context ->
                    KeyboardUtility.showKeyboard(context)
                }
            }
            // Attached after the restore above, so restoring an answer does not rewrite
            // selectedAnswers.
            textAreaQuestionHaTextInput.editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Replaces the whole list with a single answer, so an emptied field is stored
                    // as an empty string answer.
                    questionElementAdapter.selectedAnswers =
                        listOf(
                            QuestionAnswer(
                                questionElementAdapter.question.questionID,
                                _binding.textAreaQuestionHaTextInput.editText.text.toString()
                            )
                        )
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so coming back to this question reopens the
        // keyboard.
        context?.let { context ->
            KeyboardUtility.showKeyboard(context)
        }

        // Focus is requested after asking for the keyboard, so typing goes straight into the edit
        // text.
        _binding.textAreaQuestionHaTextInput.requestEditTextFocus()
    }

    /**
     * Names the same layout that onCreateView inflates through the binding.
     */
    override fun getAnswerLayout(): Int {
        return R.layout.interview_text_area_answer
    }
}
