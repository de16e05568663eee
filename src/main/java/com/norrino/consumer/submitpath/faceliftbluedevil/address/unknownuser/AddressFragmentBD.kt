/*
 * Runs an address entry screen that reports street, city and zip text to a form presenter and
 * screen-level events to a second presenter. Field text goes to the form presenter whenever a
 * field loses focus and again in full when Next or the keyboard's Done action is used. The form
 * presenter answers through the show, enable and error callbacks, and its formValidated call is
 * passed on to the view presenter. Before navigating, pausing or showing a field error, focus
 * moves to a hidden focusable view and the keyboard is hidden. Both presenters live between
 * onViewCreated and onDestroyView.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.address.unknownuser

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText

import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController

import com.norrino.consumer.R
import com.norrino.consumer.NorriNoEULA
import com.norrino.consumer.controls.HaTextView
import com.norrino.consumer.submitpath.faceliftbluedevil.address.form.AddressFormContract
import com.norrino.consumer.submitpath.faceliftbluedevil.address.form.AddressFormPresenterFactory
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.KeyboardUtility
import com.norrino.consumer.utility.view.HATextInput
import com.norrino.consumer.extensions.KeyboardExentionFunctions

class AddressFragmentBD : AddressFrag(), AddressFormContract.View, AddressViewContract.View {
    companion object {
        fun newInstance() = AddressFragmentBD()
    }

    /**
     * Both presenters are created in onViewCreated, so onDestroyView checks isInitialized before using
     * them.
     */
    private lateinit var formPresenter: AddressFormContract.Presenter
    lateinit var presenter: AddressViewContract.Presenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_address_fragment_bd, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Header styling only runs when a context is available; the font is loaded by resource id
        // and the line multiplier is read from a float dimen.
        context?.let {
            val doneWithYourRequest =
                requireView().findViewById<HaTextView>(R.id.project_address_header)
            doneWithYourRequest.typeface = ResourcesCompat.getFont(it, R.font.sharpsans_bold)
            requireView().findViewById<HaTextView>(R.id.project_address_header).setLineSpacing(
                0f,
                ResourcesCompat.getFloat(resources, R.dimen.sharpsans_line_multiplier)
            )
        }

        // Both presenters come from factory singletons with this fragment as their view, and they
        // must exist before addListeners, whose callbacks call them.
        formPresenter = AddressFormPresenterFactory.Holder.instance.createAddressPresenter(this)
        presenter = AddressViewPresenterFactory.Holder.instance.createAddressViewPresenter(this)
        formPresenter.onViewCreated()
        presenter.onViewCreated()

        addListeners()
    }

    override fun onPause() {
        // Moving focus to the hidden view takes it off the inputs, so the focus-lost callbacks set
        // in addListeners can report the latest text before the pause.
        requireView().findViewById<EditText>(R.id.address_focusable_view).requestFocus()
        KeyboardExentionFunctions.hideKeyboard(this)
        super.onPause()
    }

    /**
     * Relabels the Next button and shows the terms text.
     */
    override fun showSubmit() {
        val nextButton = requireView().findViewById<Button>(R.id.address_next_button)
        nextButton.text = getString(R.string.view_pros)
        setUpTermsAndConditions()
    }

    private fun setUpTermsAndConditions() {
        // Colors the first "Terms" in the string; for a text such as "See Terms here", indexOf
        // gives 4 and endIndex 9, covering exactly that word, so the resource text is expected to
        // contain "Terms".
        val termsAndConditions = SpannableString(getString(R.string.terms_and_conditions_tcpa))
        val link = "Terms"
        val string = termsAndConditions.toString()
        val startIndex = string.indexOf(link)
        val endIndex = startIndex + link.length
        termsAndConditions.setSpan(
            ForegroundColorSpan(
                ResourcesCompat.getColor(
                    resources,
                    R.color.link_blue,
                    null
                )
            ), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        requireView().findViewById<HaTextView>(R.id.address_terms_and_conditions).visibility =
            View.VISIBLE
        requireView().findViewById<HaTextView>(R.id.address_terms_and_conditions).text =
            termsAndConditions
        requireView().findViewById<HaTextView>(R.id.address_terms_and_conditions).gravity =
            Gravity.LEFT
        requireView().findViewById<HaTextView>(R.id.address_terms_and_conditions)
            .setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)

        // Focus goes to the street field and the keyboard opens; the keyboard call is skipped when
        // no activity is attached.
        requireView().findViewById<HATextInput>(R.id.street_address_ti).requestFocus()
        activity?.let {
            KeyboardUtility.showKeyboard(it)
        }
        // The whole text view is clickable, not just the colored word, and the click is routed
        // through the presenter.
        requireView().findViewById<HaTextView>(R.id.address_terms_and_conditions)
            .setOnClickListener { presenter.termsAndConditionsClicked() }
    }

    override fun navigateToTermsAndConditions() {
        // Does nothing when the fragment has no activity.
        activity?.let {
            startActivity(
                NorriNoEULA.createIntent(
                    it
                )
            )
        }
    }

    private fun addListeners() {
        // Each field reports to the form presenter only when it loses focus, not per keystroke;
        // the view is looked up again inside each callback rather than captured.
        requireView().findViewById<HATextInput>(R.id.street_address_ti)
            .setOnFocusChangeCallback(View.OnFocusChangeListener { _, focused ->
                if (!focused) {
                    formPresenter.addressPopulated(requireView().findViewById<HATextInput>(R.id.street_address_ti).text)
                }
            })

        requireView().findViewById<HATextInput>(R.id.city_ti)
            .setOnFocusChangeCallback(View.OnFocusChangeListener { _, focused ->
                if (!focused) {
                    formPresenter.cityPopulated(requireView().findViewById<HATextInput>(R.id.city_ti).text)
                }
            })

        requireView().findViewById<HATextInput>(R.id.zip_ti)
            .setOnFocusChangeCallback(View.OnFocusChangeListener { _, focused ->
                if (!focused) {
                    formPresenter.zipCodePopulated(requireView().findViewById<HATextInput>(R.id.zip_ti).text)
                }
            })

        // Done on the zip field runs the same field push and validation as Next but does not call
        // presenter.nextClicked; returning true consumes the action, any other action falls
        // through to default handling.
        requireView().findViewById<HATextInput>(R.id.zip_ti).editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onNextPressed()
                true
            } else {
                false
            }
        }

        // Fields are pushed and validated first, then the view presenter is told about the click.
        requireView().findViewById<Button>(R.id.address_next_button).setOnClickListener {
            onNextPressed()
            presenter.nextClicked()
        }
    }

    private fun onNextPressed() {
        // Fields are pushed explicitly because the field that still holds focus has not fired its
        // focus-lost callback yet; the focus move below may then report that field a second time.
        notifyFieldsUpdated()
        requireView().findViewById<EditText>(R.id.address_focusable_view).requestFocus()
        KeyboardExentionFunctions.hideKeyboard(this)
        formPresenter.onNextPressed()
    }

    private fun notifyFieldsUpdated() {
        formPresenter.zipCodePopulated(requireView().findViewById<HATextInput>(R.id.zip_ti).text)
        formPresenter.cityPopulated(requireView().findViewById<HATextInput>(R.id.city_ti).text)
        formPresenter.addressPopulated(requireView().findViewById<HATextInput>(R.id.street_address_ti).text)
    }

    override fun showZip(zip: String) {
        requireView().findViewById<HATextInput>(R.id.zip_ti).editText.setText(zip)
    }

    override fun showCity(city: String) {
        requireView().findViewById<HATextInput>(R.id.city_ti).editText.setText(city)
    }

    override fun showStreetAddress(streetAddress: String) {
        requireView().findViewById<HATextInput>(R.id.street_address_ti).editText.setText(
            streetAddress
        )
    }

    /**
     * Presenters are told before super so they still see a live view.
     */
    override fun onDestroyView() {
        if (::formPresenter.isInitialized) {
            formPresenter.onViewDestroyed()
        }
        if (::presenter.isInitialized) {
            presenter.onViewDestroyed()
        }
        super.onDestroyView()
    }

    override fun enableButton(enable: Boolean) {
        // Lets the form presenter gate the Next button.
        requireView().findViewById<Button>(R.id.address_next_button).apply { isEnabled = enable }
    }

    override fun showAddressErrorState(errorMessageId: Int) {
        showErrorState(requireView().findViewById<HATextInput>(R.id.street_address_ti), errorMessageId)
    }

    override fun showCityErrorState(errorMessageId: Int) {
        showErrorState(requireView().findViewById<HATextInput>(R.id.city_ti), errorMessageId)
    }

    override fun formValidated() {
        presenter.formValidated()
    }

    override fun navigateToContactInfo() {
        requireView().findViewById<EditText>(R.id.address_focusable_view).requestFocus()
        KeyboardExentionFunctions.hideKeyboard(this)
        findNavController().navigate(AddressFragmentBDDirections.showContactInfoAction())
    }

    override fun navigateToSubmitProject() {
        requireView().findViewById<EditText>(R.id.address_focusable_view).requestFocus()
        KeyboardExentionFunctions.hideKeyboard(this)
        findNavController().navigate(AddressFragmentBDDirections.showProjectSubmitAction())
    }

    /**
     * Uses the base fragment's loading dialog, shown or dismissed by the flag.
     */
    override fun showLoading(show: Boolean) {
        if (show) {
            showLoadingDialog(R.string.loading)
        } else {
            dismissLoadingDialog()
        }
    }

    override fun showNetworkError() {
        // Retry calls onNextPressed on the form presenter without pushing the fields again, so it
        // works with the text last reported.
        ErrorDialogUtility.showNetworkError(requireContext(), null) { formPresenter.onNextPressed() }
    }

    override fun showZipErrorState(errorMessageId: Int) {
        showErrorState(requireView().findViewById<HATextInput>(R.id.zip_ti), errorMessageId)
    }

    /**
     * Clears focus from the field first so it is not being edited when it enters the ERROR state
     * with the resolved message; focus then parks on the hidden view and the keyboard is hidden.
     */
    private fun showErrorState(targetView: HATextInput, errorMessageId: Int) {
        with(targetView) {
            clearEditTextFocus()
            updateState(
                HATextInput.TextInputState.ERROR,
                getString(errorMessageId)
            )
        }
        requireView().findViewById<EditText>(R.id.address_focusable_view).requestFocus()
        KeyboardExentionFunctions.hideKeyboard(this)
    }
}
