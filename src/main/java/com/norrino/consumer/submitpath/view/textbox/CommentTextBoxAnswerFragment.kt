/*
 * Shows a free-text comment box for one interview question and writes whatever the user types back
 * into the shared QuestionElementAdapter as that question's only answer. newInstance puts the
 * adapter in the arguments bundle and onCreate reads it back into the inherited
 * questionElementAdapter field, so the fragment has to be built through newInstance before
 * onViewCreated touches the adapter. onViewCreated first restores an earlier answer into the box,
 * then attaches a text watcher that replaces selectedAnswers and refreshes a character counter on
 * every edit.
 */
package com.norrino.consumer.submitpath.view.textbox

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrino.consumer.R
import com.norrino.consumer.databinding.InterviewCommentAreaAnswerBinding
import com.norrino.consumer.entity.QuestionAnswer
import com.norrino.consumer.entity.QuestionElementAdapter
import com.norrino.consumer.entity.TextQuestionAnsweredIndicator
import com.norrino.consumer.submitpath.fragments.interview.QuestionFragment

class CommentTextBoxAnswerFragment : QuestionFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var _binding: InterviewCommentAreaAnswerBinding

    companion object {
        @JvmStatic
        fun newInstance(
            questionElementAdapter: QuestionElementAdapter
        ) = CommentTextBoxAnswerFragment().apply {
            // The key must match the one onCreate reads back, and fragment arguments are kept when
            // the system recreates the fragment.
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
        // Gives the adapter a text-question answered indicator whenever the base class builds the
        // question view.
        questionElementAdapter.questionAnsweredIndicator = TextQuestionAnsweredIndicator()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If arguments are null the field is left as is; a missing or differently typed entry
            // makes this cast throw.
            questionElementAdapter = it.getSerializable("ARG_QUESTION_ADAPTER") as QuestionElementAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = InterviewCommentAreaAnswerBinding.inflate(inflater, container, false)

        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isAlreadyAnswered = questionElementAdapter.isQuestionAnswered
        if (isAlreadyAnswered) {
            // Each stored answer whose id matches is written into the box, so when several match
            // the last one wins.
            questionElementAdapter.selectedAnswers.forEach { answer ->
                if (answer.questionId
                    == questionElementAdapter.question.questionID.toString()
                ) {
                    _binding.apply {
                        textAreaQuestionHaTextInput.setText(answer.userAnswer)
                    }
                }
            }
        }

        // The watcher is attached only after restoring, so the setText above does not run it.
        _binding.apply {
            textAreaQuestionHaTextInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    updateShareEditTextCounter()
                    // Replaces the whole list with one answer, dropping any other entries;
                    // clearing the box stores an empty string rather than no answer.
                    questionElementAdapter.selectedAnswers =
                        listOf(
                            QuestionAnswer(
                                questionElementAdapter.question.questionID,
                                _binding.textAreaQuestionHaTextInput.text.toString()
                            )
                        )
                }
            })
        }

    }

    /**
     * Fills the counter from the current length and the fixed 2000 limit, e.g. 45 typed characters
     * pass 45 and 2000 to the string resource.
     */
    private fun updateShareEditTextCounter() {
        _binding.apply {
            wordCountTextView.text =
                getString(
                    R.string.handy_note_to_provider_character_count,
                    textAreaQuestionHaTextInput.text?.length,
                    2000
                )
        }

    }

    /**
     * Names the same layout that onCreateView inflates through the binding.
     */
    override fun getAnswerLayout(): Int {
        return R.layout.interview_comment_area_answer
    }
}
