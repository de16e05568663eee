/*
 * Zip code entry screen that serves as the View half of ZipEntryContract. onViewCreated gets a
 * presenter from ZipEntryPresenterFactory, passing it the deep-link epid from the arguments, and
 * tells it the view exists. The typed zip reaches presenter.onNextPressed three ways: the Next
 * button, the keyboard Done action, and the network-error retry. The presenter then drives the
 * loading dialog, the error state, the prefilled zip, enabling of Next, and navigation to one of
 * five destinations. presenter is lateinit and set only in onViewCreated, so the callbacks that
 * use it depend on that having run; onDestroyView checks for this before notifying.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.zipentry

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import com.norrino.consumer.R
import com.norrino.consumer.controls.HaTextView
import com.norrino.consumer.entity.Category
import com.norrino.consumer.entity.CategoryTreeQuestionElement
import com.norrino.consumer.submitpath.fragments.AbstractProjectFragment
import com.norrino.consumer.submitpath.presubmitbronze.PreSubmitBronzeResultsActivity
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.KeyboardUtility
import com.norrino.consumer.utility.view.HATextInput
import com.norrino.consumer.utility.view.hideKeyboard

/**
 * ZipEntryFragmentBD
 * Interview zip screen
 */
class ZipEntryFragmentBD : AbstractProjectFragment(), ZipEntryContract.View {

    /**
     * Reassigned in each onViewCreated, so every new view gets its own presenter.
     */
    lateinit var presenter: ZipEntryContract.Presenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_zip_entry_fragment_bd, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The epid is null when the arguments or the key are missing, or when newInstance was
        // given null.
        presenter = ZipEntryPresenterFactory.Holder.instance.createZipEntryPresenter(
            this,
            arguments?.getString(DEEP_LINK_EPID_KEY)
        )
        // Called before the listeners below are attached. The view is already inflated, so
        // presenter callbacks such as showZip can find their views.
        presenter.onViewCreated()

        requireView().findViewById<Button>(R.id.zip_entry_next_button).setOnClickListener{
            // Next stays disabled until the presenter calls enableNextButton(true), so further
            // taps do nothing in the meantime.
            enableNextButton(false)
            it.hideKeyboard()
            presenter.onNextPressed(requireView().findViewById<HATextInput>(R.id.zip_code_entry).text)
        }
        // Reduce the line spacing for font
        context?.let { context ->
            requireView().findViewById<HaTextView>(R.id.zip_code_header_tv)
                .typeface = ResourcesCompat.getFont(context, R.font.sharpsans_bold)
            requireView().findViewById<HaTextView>(R.id.zip_code_header_tv)
                .setLineSpacing(
                    0f,
                    ResourcesCompat.getFloat(
                        resources,
                        R.dimen.sharpsans_line_multiplier
                    )
                )
        }

        // The keyboard Done action also submits (onNextPressed disables Next), and it skips the
        // submit when the text is null. Returning true consumes the action.
        requireView().findViewById<HATextInput>(R.id.zip_code_entry).editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Unlike the button, this path neither disables Next nor hides the keyboard
                // itself.
                requireView().findViewById<HATextInput>(R.id.zip_code_entry).text
                    ?.let { presenter.onNextPressed(it) }
                true
            } else {
                false
            }
        }

        // After 100 ms, focuses the input and opens the keyboard. getView() is checked because the
        // view may be gone by then.
        Handler().postDelayed({
            getView()?.let { currentView ->
                currentView.findViewById<HATextInput>(R.id.zip_code_entry)
                    .requestEditTextFocus()
                KeyboardUtility.showKeyboard(context)
            }
        }, 100)
    }

    /**
     * Shows or dismisses the loading dialog from the base class, using the R.string.loading text.
     */
    override fun showLoading(show: Boolean) {
        if (show) {
            showLoadingDialog(R.string.loading)
        } else {
            dismissLoadingDialog()
        }
    }

    override fun showNetworkError() {
        ErrorDialogUtility.showNetworkError(
            requireContext(),
            null
        ) { presenter.onNextPressed(requireView().findViewById<HATextInput>(R.id.zip_code_entry).text) }
    }

    override fun navigateToChooseTask(category: Category) {
        // Each navigation method hides the keyboard before leaving.
        this.hideKeyboard()
        val action = ZipEntryFragmentBDDirections.showCategoryChildrenAction(category)
        findNavController().navigate(action)
    }

    override fun navigateToScrollyInterview(categoryTree: CategoryTreeQuestionElement) {
        this.hideKeyboard()
        val action = ZipEntryFragmentBDDirections.showScrollyInterviewAction(categoryTree)
        findNavController().navigate(action)
    }

    override fun navigateToPreSubmitBronze() {
        this.hideKeyboard()
        // This target is a separate activity started with FLAG_ACTIVITY_CLEAR_TOP, not a nav-graph
        // destination. It is skipped if the fragment has no activity.
        activity?.let { activityNotNull ->
            startActivity(
                PreSubmitBronzeResultsActivity.createIntent(activityNotNull)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            )
            activityNotNull.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    override fun navigateToTaskInterview() {
        this.hideKeyboard()
        val action = ZipEntryFragmentBDDirections.showTaskInterviewAction()
        findNavController().navigate(action)
    }

    override fun navigateToSubmitError() {
        this.hideKeyboard()
        val action = ZipEntryFragmentBDDirections.showErrorAction()
        findNavController().navigate(action)
    }

    override fun enableNextButton(enable: Boolean){
        requireView().findViewById<Button>(R.id.zip_entry_next_button).isEnabled = enable
    }

    /**
     * Any zip, including a blank one, replaces the field text.
     */
    override fun showZip(zip: String) {
        requireView().findViewById<HATextInput>(R.id.zip_code_entry).editText.setText(zip)
        if (zip.isNotBlank()) {
            // For a non-blank zip such as "12345", after 100 ms this clears focus and hides the
            // keyboard, undoing the delayed focus and keyboard from onViewCreated. A blank zip
            // leaves the keyboard up for typing.
            requireView().findViewById<HATextInput>(R.id.zip_code_entry).postDelayed({
                // A safe call is used because the view can be destroyed within the delay.
                view?.findViewById<HATextInput>(R.id.zip_code_entry)?.clearEditTextFocus()
                hideKeyboard()
            }, 100)
        }
    }

    override fun showErrorState(errorTextId: Int) {
        requireView().findViewById<HATextInput>(R.id.zip_code_entry).clearEditTextFocus()
        // The message is the string resource chosen by the presenter.
        requireView().findViewById<HATextInput>(R.id.zip_code_entry).updateState(HATextInput.TextInputState.ERROR, getString(errorTextId))
        // Moving focus to this separate EditText keeps the zip input unfocused while it shows the
        // error.
        requireView().findViewById<EditText>(R.id.zip_code_entry_focusable_view).requestFocus()
    }

    override fun onDestroyView() {
        // onDestroyView can run without onViewCreated having run, in which case the presenter was
        // never assigned.
        if (this::presenter.isInitialized) {
            // Lets the presenter release the view before the base class tears it down.
            presenter.onViewDestroyed()
        }
        super.onDestroyView()
    }

    companion object {

        private const val DEEP_LINK_EPID_KEY = "DEEP_LINK_EPID_KEY"

        fun newInstance(epid: String?): ZipEntryFragmentBD {
            val args = Bundle()
            // A null epid is stored as null, and onViewCreated passes that null to the factory.
            args.putString(DEEP_LINK_EPID_KEY, epid)
            val zipEntryFragment = ZipEntryFragmentBD()
            zipEntryFragment.arguments = args
            return zipEntryFragment
        }
    }
}
