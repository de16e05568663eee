/*
 * Collects a project's street address, city and zip for a project-submission flow, and moves the
 * user on according to events from two view models. AddressFormViewModel validates the form and
 * emits spinner, error, zip and validated events. Once the form is validated, AddressViewModel
 * decides the next step: an opt-in screen, a book-again request, contact info or project
 * submission. The view models are set up in onCreateView, the hidden TrustedForm widget and
 * listeners in onViewCreated, and the shared navigation view model in onActivityCreated. Back
 * navigation and form validation both rely on that shared model being set by then.
 */
package com.norrino.consumer.submitpath.view.address.unknownuser

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.activity.OnBackPressedCallback
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.norrimex.trustedform.sdk.api.view.TrustedFormWidget
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.NorriNoEULA
import com.norrino.consumer.appproperty.isTrustedFormEnabled
import com.norrino.consumer.databinding.FragmentAddressBinding
import com.norrino.consumer.extensions.hideKeyboard
import com.norrino.consumer.extensions.setAnnotatedLinkClickListener
import com.norrino.consumer.submitpath.newproject.NewProjectParentView
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationActivityViewModel
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationActivityViewModelFactory
import com.norrino.consumer.submitpath.view.address.form.AddressFormContract
import com.norrino.consumer.submitpath.view.address.form.AddressFormEvent
import com.norrino.consumer.submitpath.view.address.form.AddressFormViewModel
import com.norrino.consumer.submitpath.view.address.unknownuser.AddressViewModel.AddressEvent.NavigateToBookAgainFpp
import com.norrino.consumer.submitpath.view.address.unknownuser.AddressViewModel.AddressEvent.NavigateToBookAgainMarketplace
import com.norrino.consumer.submitpath.view.address.unknownuser.AddressViewModel.AddressEvent.NavigateToContactInfo
import com.norrino.consumer.submitpath.view.address.unknownuser.AddressViewModel.AddressEvent.NavigateToFppOptin
import com.norrino.consumer.submitpath.view.address.unknownuser.AddressViewModel.AddressEvent.SubmitProject
import com.norrino.consumer.utility.KeyboardUtility
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.library.appproperty.AppPropertyManager

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Acts as the view for both the form contract and the address contract, so the view models' events
 * end up in the overrides below.
 */
@AndroidEntryPoint
class AddressFragment : Hilt_AddressFragment(), AddressFormContract.View, AddressViewContract.View {

    @Inject
    lateinit var appPropertyManager: AppPropertyManager

    private lateinit var fragmentAddressBinding: FragmentAddressBinding
    private val addressViewModel: AddressViewModel by viewModels()
    private val addressFormViewModel: AddressFormViewModel by viewModels()
    /**
     * Read from the navigation arguments in onViewCreated and passed on unchanged when navigating
     * to contact info.
     */
    var isIACOptInTest = false

    /**
     * Stays null unless TrustedForm is enabled, so each use of it goes through a safe call.
     */
    private var trustedFormWidget: TrustedFormWidget? = null
    private lateinit var backPressedCallback: OnBackPressedCallback
    /**
     * Set only in onActivityCreated, and only when the host activity implements
     * NewProjectParentView. Back presses, formValidated and goToPreviousScreen read it without a
     * check, so they need that host.
     */
    private lateinit var newProjectNavigationViewModel: NewProjectNavigationActivityViewModel

    companion object {
        fun newInstance(): AddressFragment {
            return AddressFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Both view models are initialized before the binding is inflated, so the data-bound
        // layout sees state that is already set up.
        addressViewModel.initialize()
        addressFormViewModel.initialize()
        fragmentAddressBinding = FragmentAddressBinding.inflate(inflater, container, false)
        fragmentAddressBinding.lifecycleOwner = this
        fragmentAddressBinding.addressViewModel = addressViewModel
        fragmentAddressBinding.projectAddressForm.addressFormViewModel = addressFormViewModel

        // Enabled from the start. Before leaving, it lets the view model record the back press
        // against the shared navigation model.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                addressViewModel.onBackPressed(newProjectNavigationViewModel)
                goToPreviousScreen()
            }
        }
        addressViewModel.events.observe(
            viewLifecycleOwner,
            Observer {
                // consume() can yield null, for example for an event that was already handled. The
                // null branch ignores it, so a redelivered event does not act twice.
                when (val event = it.consume()) {
                    is NavigateToFppOptin -> {
                        navigateToFppOptin(event.project)
                    }
                    is NavigateToBookAgainFpp -> {
                        newProjectSubmitPresenter.createBookAgainFppSR(
                            event.project,
                            activity?.intent?.getParcelableExtra("PREVIOUS_SR_INTERVIEW")
                        )
                    }
                    is NavigateToBookAgainMarketplace -> {
                        newProjectSubmitPresenter.createBookAgainMarketplaceSR(
                            event.project,
                            activity?.intent?.getParcelableExtra("PREVIOUS_SR_INTERVIEW")
                        )
                    }
                    is SubmitProject -> {
                        // When a certificate is present and the widget exists, the widget is
                        // loaded with the certificate and its hidden submit button is clicked.
                        // Only then does the project submit. Without a certificate or widget, only
                        // submitProject runs.
                        event.certificate?.let { certificate ->
                            trustedFormWidget?.initialize(certificate)
                            trustedFormWidget?.findViewById<View>(R.id.buttonNorriMexTrustedFormSubmit)
                                ?.performClick()
                        }
                        submitProject()
                    }
                    NavigateToContactInfo -> navigateToContactInfo()
                    null -> {}
                }
            }
        )
        addressFormViewModel.events.observe(
            viewLifecycleOwner,
            Observer {
                // Maps each form event one-to-one onto the matching contract method. Null means
                // the event was already consumed.
                when (val event = it.consume()) {
                    is AddressFormEvent.StopLoadingSpinner -> {
                        stopLoadingSpinner(event.stayOnPage)
                    }
                    AddressFormEvent.StartLoadingSpinner -> {
                        startLoadingSpinner()
                    }
                    AddressFormEvent.ShowNetworkError -> {
                        showNetworkError()
                    }
                    AddressFormEvent.ZipNotValidForFpp -> {
                        onZipNotValidForFpp()
                    }
                    AddressFormEvent.FormValidated -> {
                        formValidated()
                    }
                    null -> {}
                }
            }
        )

        return fragmentAddressBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addressViewModel.onViewCreated()

        if (appPropertyManager.isTrustedFormEnabled) {
            // Hidden widget used to submit the TrustedForm certificate
            val widget = TrustedFormWidget(requireContext())
            // Kept GONE so it never shows, but added to the layout so its submit button can be
            // found and clicked later.
            widget.visibility = View.GONE
            trustedFormWidget = widget

            fragmentAddressBinding.addressConstraintLayout.addView(widget)
        }

        val arguments: AddressFragmentArgs by navArgs()
        isIACOptInTest = arguments.isIACOptInTest
        addListeners()
        // Focuses the street field and opens the keyboard, so the user can type at once.
        fragmentAddressBinding.projectAddressForm.streetAddressTi.requestFocus()

        activity?.let { KeyboardUtility.showKeyboard(it) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = activity
        // Only a NewProjectParentView host supplies the ViewModelStore shared across the flow. Any
        // other host leaves the navigation model unset.
        if (activity is NewProjectParentView) {
            newProjectNavigationViewModel =
                ViewModelProvider(
                    activity.provideViewModelStore(),
                    NewProjectNavigationActivityViewModelFactory()
                ).get(NewProjectNavigationActivityViewModel::class.java)
            addressViewModel.updateProjectName(activity)
            if (newProjectNavigationViewModel.isBookAgain) {
                addressViewModel.updateUiForBookAgain()
                // addListeners runs again after the book-again UI update, so the terms text is
                // rebuilt from the current termsAndConditionsTextId value.
                addListeners()
            }
        }
    }

    override fun onPause() {
        // Moving focus to the neutral view first makes the street and city fields lose focus,
        // which fires their populated callbacks before the keyboard hides.
        fragmentAddressBinding.projectAddressForm.addressFocusableView.requestFocus()
        this.hideKeyboard()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Tracking is paired with onStart, so it runs only while the fragment is visible.
        addressViewModel.stopTrustedFormTracking(requireActivity())
    }

    override fun onStart() {
        super.onStart()
        addressViewModel.startTrustedFormTracking(requireActivity())
    }

    private fun addListeners() {
        // Checks a field only when it loses focus, not while it is being typed in.
        fragmentAddressBinding.projectAddressForm.streetAddressTi.setOnFocusChangeCallback { _, hasFocus ->
            if (hasFocus.not()) {
                addressFormViewModel.addressPopulated()
            }
        }
        fragmentAddressBinding.projectAddressForm.cityTi.setOnFocusChangeCallback { _, hasFocus ->
            if (hasFocus.not()) {
                addressFormViewModel.cityPopulated()
            }
        }

        // The keyboard's Done action on the zip field runs form validation only. The Next button
        // below also notifies AddressViewModel. Returning true marks the action as handled.
        fragmentAddressBinding.projectAddressForm.zipTi.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onNextPressed()
                true
            } else false
        }
        fragmentAddressBinding.addressNextButton.setOnClickListener {
            onNextPressed()
            addressViewModel.onNextPressed()
        }

        // Without a text id, the terms text and both link handlers are left unset.
        addressViewModel.termsAndConditionsTextId.value?.let {
            fragmentAddressBinding.addressTermsAndConditions.setText(getText(it))
            // Colors the span annotated "terms_link" and handles taps on it. The tap is recorded,
            // then the agreement screen opens at the given anchor with the extra true flag.
            fragmentAddressBinding.addressTermsAndConditions.setAnnotatedLinkClickListener(
                "terms_link",
                ResourcesCompat.getColor(
                    resources,
                    R.color.bright_blue,
                    context?.theme
                )
            ) {
                addressViewModel.termsAndConditionsClicked()
                context?.let {
                    startActivity(
                        NorriNoEULA.createIntent(
                            it,
                            "#contract-skmav5s0l",
                            true
                        )
                    )
                }
            }
            // Handled the same way for "service_link", but the agreement screen opens without the
            // boolean argument.
            fragmentAddressBinding.addressTermsAndConditions.setAnnotatedLinkClickListener(
                "service_link",
                ResourcesCompat.getColor(
                    resources,
                    R.color.bright_blue,
                    context?.theme
                )
            ) {
                addressViewModel.termsAndConditionsClicked()
                context?.let {
                    startActivity(
                        NorriNoEULA.createIntent(
                            it,
                            "#contract-hj3cj2pxp"
                        )
                    )
                }
            }
        }
    }

    private fun onNextPressed() {
        // Moving focus first triggers the field-level checks from addListeners, so validation sees
        // the latest street and city values.
        fragmentAddressBinding.projectAddressForm.addressFocusableView.requestFocus()
        this.hideKeyboard()
        addressFormViewModel.onNextPressed()
    }

    override fun enableButton(enable: Boolean) {
        fragmentAddressBinding.addressNextButton.isEnabled = enable
    }

    override fun formValidated() {
        // Passes the shared navigation model so AddressViewModel can choose the next event, such
        // as opt-in, book-again, contact info or submit.
        addressViewModel.formValidated(newProjectNavigationViewModel)
    }

    override fun navigateToContactInfo() {
        fragmentAddressBinding.projectAddressForm.addressFocusableView.requestFocus()
        this.hideKeyboard()
        // Navigates with the flag from the navigation arguments so the contact info screen gets
        // the same opt-in test value.
        findNavController().navigate(
            AddressFragmentDirections.showContactInfoAction(isIACOptInTest)
        )
    }

    override fun goToPreviousScreen() {
        // In a book-again flow the whole activity ends with RESULT_CANCELED. Otherwise only this
        // destination is popped from the navigation stack.
        if (newProjectNavigationViewModel.isBookAgain) {
            activity?.setResult(Activity.RESULT_CANCELED)
            activity?.finish()
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * Does nothing unless the host is an SMBaseActivity. The spinner is tied to the Next button.
     */
    override fun startLoadingSpinner() {
        (activity as? SMBaseActivity)
            ?.startLoadingSpinner(fragmentAddressBinding.addressNextButton)
    }

    /**
     * stayOnPage is passed through from the StopLoadingSpinner event unchanged.
     */
    override fun stopLoadingSpinner(stayOnPage: Boolean) {
        (activity as? SMBaseActivity)
            ?.stopLoadingSpinner(fragmentAddressBinding.addressNextButton, stayOnPage)
    }

    override fun showNetworkError() {
        // The retry action runs form validation again through the form view model, not the
        // Next-button path of AddressViewModel. Nothing is shown if the fragment is no longer
        // attached.
        context?.let { context ->
            ErrorDialogUtility.showNetworkError(
                context, null, {
                    addressFormViewModel.onNextPressed()
                }
            )
        }
    }

    override fun onZipNotValidForFpp() {
        // Reached when the form reports the zip as not valid for FPP, and sends the user to the
        // zip entry screen.
        findNavController().navigate(
            AddressFragmentDirections.showZipEntry()
        )
    }

    override fun changeLabelsOnDirectToBookNow() {
        // Relabels the Next button with the what_is_your_address string.
        fragmentAddressBinding.addressNextButton.text = getString(R.string.what_is_your_address)
    }
}
