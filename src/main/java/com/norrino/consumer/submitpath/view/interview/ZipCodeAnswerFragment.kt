/*
 * Binds the answer layout inside the question view, hands itself to the presenter, and forwards
 * Continue's validation request with the typed zip. The presenter answers through the View methods
 * here, which set the field text, show errors and toggle the host activity's loading dialog.
 */
package com.norrino.consumer.submitpath.view.interview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.databinding.ZipCodeAnswerFragmentBinding
import com.norrino.consumer.entity.QuestionElementAdapter
import com.norrino.consumer.submitpath.fragments.InterviewQuestionValidator
import com.norrino.consumer.submitpath.fragments.QuestionValidationCallback
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.view.HATextInput
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Asks an interview's zip-code question; the injected presenter validates the zip when the
 * interview's Continue asks for it.
 */
@AndroidEntryPoint
class ZipCodeAnswerFragment : Hilt_ZipCodeAnswerFragment(), ZipCodeAnswerContract.View,
    InterviewQuestionValidator {

    @Inject
    lateinit var presenter: ZipCodeAnswerContract.Presenter

    /**
     * Set in onCreateQuestionView; validateAnswer or any View method running before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ZipCodeAnswerFragmentBinding

    override fun getAnswerLayout(): Int = R.layout.zip_code_answer_fragment

    override fun onCreateQuestionView(inflater: LayoutInflater, questionView: View, savedInstanceState: Bundle?) {
        binding = ZipCodeAnswerFragmentBinding.bind(questionView)
        binding.tvQuestionHeader.text = questionElementAdapter.question.screenText
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is set before onViewCreated because the presenter may call showAnswer from
        // inside it to refill an earlier answer.
        presenter.setView(this)
        presenter.onViewCreated(questionElementAdapter)
    }

    override fun onDestroyView() {
        // The presenter is told first, so it drops this view and its work before the fragment's
        // views go away.
        presenter.onViewDestroyed()
        super.onDestroyView()
    }

    override fun validateAnswer(questionValidationCallback: QuestionValidationCallback) {
        // Focus moves off the entry to a separate focusable view before the text is read and
        // handed to the presenter with the callback.
        binding.zipCodeEntry.clearEditTextFocus()
        binding.zipCodeEntryFocusableView.requestFocus()
        presenter.continuePressed(binding.zipCodeEntry.text, questionValidationCallback)
    }

    override fun showAnswer(answer: String) {
        binding.zipCodeEntry.text = answer
    }

    override fun showNetworkError() {
        ErrorDialogUtility.showNetworkError(requireContext(), null, null)
    }

    override fun showErrorState(errorTextId: Int) {
        binding.zipCodeEntry.updateState(HATextInput.TextInputState.ERROR, getString(errorTextId))
    }

    override fun startLoadingSpinner() {
        (activity as? SMBaseActivity)?.showLoadingDialog(R.string.validating_zip)
    }

    override fun stopLoadingSpinner(stayOnPage: Boolean) {
        (activity as? SMBaseActivity)?.dismissLoadingDialog()
    }

    companion object {
        @JvmStatic
        fun newInstance(questionElementAdapter: QuestionElementAdapter) = ZipCodeAnswerFragment().apply {
            arguments = Bundle().apply { putSerializable("ARG_QUESTION_ADAPTER", questionElementAdapter) }
        }
    }
}
