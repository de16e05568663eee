/*
 * Shows the zip code question and relays its events to a presenter from
 * ZipCodeAnswerPresenterFactory.Holder. The presenter is created in onCreateQuestionView, given
 * the question adapter in onViewCreated and detached in onDestroyView. On continue the fragment
 * drops focus, hides the keyboard and hands the typed text to the presenter, which calls back
 * through the View methods to show loading, errors or a saved answer.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.interview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.controls.HaTextView
import com.norrino.consumer.entity.QuestionElementAdapter
import com.norrino.consumer.submitpath.fragments.InterviewQuestionValidator
import com.norrino.consumer.submitpath.fragments.QuestionValidationCallback
import com.norrino.consumer.submitpath.fragments.interview.QuestionFragment
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.view.HATextInput
import com.norrino.consumer.utility.view.hideKeyboard

/**
 * Fragment to display a "Zip Code" answer
 */
class ZipCodeAnswerFragmentBD: QuestionFragment(), ZipCodeAnswerContract.View,
    InterviewQuestionValidator {
    override fun getAnswerLayout(): Int = R.layout.zip_code_answer_fragment_bd

    override fun onCreateQuestionView(
        inflater: LayoutInflater,
        questionView: View,
        savedInstanceState: Bundle?
    ) {
        // The Holder getter replaces a null instance with a ZipCodeAnswerPresenterFactoryImpl
        // before returning it, so the non-null assertion does not fail here.
        presenter = ZipCodeAnswerPresenterFactory.Holder.instance!!.createZipCodeAnswerPresenter(this)
    }

    /**
     * It must be assigned in onCreateQuestionView before onViewCreated or onDestroyView read it,
     * otherwise access throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: ZipCodeAnswerContract.Presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onViewCreated(questionElementAdapter)
        // Done on the keyboard clicks the activity's continue button, so it follows the same path
        // as a tap; true consumes the action, and any other action returns false and keeps default
        // handling.
        requireView().findViewById<HATextInput>(R.id.zip_code_entry).editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                activity?.findViewById<Button>(R.id.btn_continue_v2)?.callOnClick()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Header styling is applied only while a context is available.
        context?.let {
            (requireView().findViewById(R.id.tv_question_header) as HaTextView).typeface = ResourcesCompat.getFont(it, R.font.sharpsans_bold)
            (requireView().findViewById(R.id.tv_question_header) as HaTextView).setLineSpacing(0f, ResourcesCompat.getFloat(resources, R.dimen.sharpsans_line_multiplier))
        }
    }

    override fun onDestroyView() {
        // The presenter is detached before super, so validation results that arrive later find a
        // null view and skip their UI calls.
        presenter.onViewDestroyed()
        super.onDestroyView()
    }

    private fun onContinuePressed(questionValidationCallback: QuestionValidationCallback) {
        // move focus off the zip input and close the keyboard before validating
        (requireView().findViewById(R.id.zip_code_entry) as HATextInput).clearEditTextFocus()
        (requireView().findViewById(R.id.zip_code_entry_focusable_view) as EditText).requestFocus()
        hideKeyboard()
        presenter.continuePressed(
            (requireView().findViewById(R.id.zip_code_entry) as HATextInput).text,
            questionValidationCallback
        )
    }

    /**
     * Requires the host activity to be an SMBaseActivity, because the cast fails otherwise.
     */
    override fun showLoading(show: Boolean) {
        if (show) {
            (activity as SMBaseActivity).showLoadingDialog(R.string.validating_zip)
        } else
            (activity as SMBaseActivity).dismissLoadingDialog()
    }

    override fun showNetworkError() {
        ErrorDialogUtility.showNetworkError(requireContext(), null, null)
    }

    override fun showAnswer(answer: String) {
        (requireView().findViewById(R.id.zip_code_entry) as HATextInput).editText.setText(answer)
    }

    override fun showErrorState(errorTextId: Int) {
        (requireView().findViewById(R.id.zip_code_entry) as HATextInput).updateState(
            HATextInput.TextInputState.ERROR,
            getString(errorTextId)
        )
    }

    /**
     * Validation requested through InterviewQuestionValidator takes the same path as a continue
     * press.
     */
    override fun validateAnswer(questionValidationCallback: QuestionValidationCallback) {
        onContinuePressed(questionValidationCallback)
    }

    companion object {
        private const val ARG_QUESTION_ADAPTER = "ARG_QUESTION_ADAPTER"

        @JvmStatic
        fun newInstance(questionElementAdapter: QuestionElementAdapter): ZipCodeAnswerFragmentBD {
            val bundle = Bundle()
            bundle.putSerializable(ARG_QUESTION_ADAPTER, questionElementAdapter)
            val fragment = ZipCodeAnswerFragmentBD()
            fragment.arguments = bundle
            return fragment
        }
    }
}
