/*
 * Collects the user's contact details in the project submission path and relays input and
 * navigation to ContactViewModel, which drives the screen through a view state (header text,
 * loading spinner) and one-time events (go back, submit, request phone number). Back presses are
 * flagged on the activity-scoped NewProjectNavigationActivityViewModel and then handed to
 * ContactViewModel, which answers with a GoBack event. Phone prefill runs requestPhonePermission,
 * then an optional rationale dialog, then the permission launcher, then
 * phoneStatePermissionGranted, which passes the device's number to the view model. A hidden
 * TrustedForm widget is added only when the app property enables it, and tracking runs between
 * onStart and onStop.
 */
package com.norrino.consumer.submitpath.view.contact

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavHostController
import androidx.navigation.fragment.findNavController
import com.norrimex.trustedform.sdk.api.view.TrustedFormWidget
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.NorriNoEULA
import com.norrino.consumer.appproperty.isTrustedFormEnabled
import com.norrino.consumer.databinding.ContactFragmentBinding
import com.norrino.consumer.dialogs.GenericAlertDialog
import com.norrino.consumer.extensions.setAnnotatedLinkClickListener
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationActivityViewModel
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationActivityViewModelFactory
import com.norrino.consumer.utility.KeyboardUtility
import com.norrino.consumer.utility.PhoneEditTextHelper
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.utils.StringUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ContactFragment : Hilt_ContactFragment() {
    companion object {
        const val PERMISSION_RATIONALE_DIALOG = "PERMISSION_RATIONALE_DIALOG"

        fun newInstance(): ContactFragment {
            return ContactFragment()
        }
    }

    @Inject
    lateinit var appPropertyManager: AppPropertyManager

    /**
     * Scoped to the hosting activity, so the state set here, such as hasGoneBackInPath, is shared
     * with the other screens of the same path.
     */
    private val newProjectViewModel by activityViewModels<NewProjectNavigationActivityViewModel> { NewProjectNavigationActivityViewModelFactory() }

    private val viewModel by viewModels<ContactViewModel>()

    private lateinit var backPressedCallback: OnBackPressedCallback
    private lateinit var binding: ContactFragmentBinding

    /**
     * Stays null when the TrustedForm property is off, so every use through ?. then does nothing.
     */
    private var trustedFormWidget: TrustedFormWidget? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Only created here; it is registered with the dispatcher in onResume.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                newProjectViewModel.hasGoneBackInPath = true
                viewModel.onBackPressed()
            }
        }

        binding = ContactFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        if (appPropertyManager.isTrustedFormEnabled) {
            // The widget is added with visibility GONE, so it never shows; it is only driven
            // programmatically when a project is submitted.
            trustedFormWidget = TrustedFormWidget(requireContext()).apply {
                visibility = View.GONE
                binding.contactConstraintLayout.addView(this)
            }
        }

        viewModel.viewState.observe(viewLifecycleOwner) {
            binding.contactInfoHeaderTv.text =
                getString(R.string.contact_info_header, it.taskName ?: "Pros")
            if (it.isLoading) {
                startLoadingSpinner()
            } else {
                stopLoadingSpinner(true)
            }
        }
        // The null branch makes a consume() that returns no event a no-op.
        viewModel.events.observe(viewLifecycleOwner) { oneTimeEvent ->
            when (val event = oneTimeEvent.consume()) {
                ContactViewModel.ContactInfoEvent.GoBack -> goToPreviousScreen()
                is ContactViewModel.ContactInfoEvent.SubmitProject -> {
                    // With both a certificate and a widget, the certificate is handed to the
                    // widget and its own submit button is clicked before submitProject runs;
                    // otherwise only submitProject runs.
                    event.certificate?.let {
                        trustedFormWidget?.run {
                            initialize(it)
                            findViewById<View>(R.id.buttonNorriMexTrustedFormSubmit)?.performClick()
                        }
                    }

                    submitProject()
                }

                ContactViewModel.ContactInfoEvent.RequestPhoneNumber -> requestPhonePermission()
                null -> {}
            }
        }
        setBackpressLocked(false)

        setUpTermsAndConditions()
        binding.contactInfoForm.contactInfoFirstNameTi.requestFocus()
        activity?.let { KeyboardUtility.showKeyboard(it) }
        // Pressing Done on the email keyboard acts like the view-pros button; returning true marks
        // the action as handled, and any other action is left to the default handling.
        binding.contactInfoForm.contactInfoEmailTi.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.viewProsClicked()
                true
            } else {
                false
            }
        }

        PhoneEditTextHelper.setupPhoneView(binding.contactInfoForm.contactInfoPhoneNumberTi.editText)

        viewModel.onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        // Removing before adding prevents a second registration on each resume and re-adds the
        // callback as the most recent, so it is asked first; passing this as owner ties it to the
        // fragment's lifecycle.
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onStart() {
        super.onStart()
        // Tracking starts and stops with the visible lifecycle, so each start here is paired with
        // the stop in onStop.
        viewModel.startTrustedFormTracking(requireActivity())
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopTrustedFormTracking(requireActivity())
    }

    override fun showEmailError() = viewModel.showEmailError()

    fun setUpTermsAndConditions() {
        val termsLinkColor =
            ResourcesCompat.getColor(resources, R.color.bright_blue, context?.theme)
        // Both annotated links first report the click to the view model and then open the EULA
        // screen at a different anchor; only this one passes true as the third argument. With no
        // context, nothing opens.
        binding.contactInfoTermsAndConditions.setAnnotatedLinkClickListener(
            "terms_link",
            termsLinkColor,
        ) {
            viewModel.termsAndConditionsClicked()
            context?.let {
                startActivity(
                    NorriNoEULA.createIntent(
                        it,
                        "#contract-skmav5s0l",
                        true,
                    )
                )
            }
        }

        binding.contactInfoTermsAndConditions.setAnnotatedLinkClickListener(
            "service_link", termsLinkColor,
        ) {
            viewModel.termsAndConditionsClicked()
            context?.let {
                startActivity(
                    NorriNoEULA.createIntent(
                        it,
                        "#contract-hj3cj2pxp",
                    )
                )
            }
        }
    }

    fun navigateToTermsAndConditions() {
        activity?.let {
            startActivity(NorriNoEULA.createIntent(it))
        }
    }

    private val phonePermission by lazy {
        // On Android 11 we need READ_PHONE_NUMBERS instead of READ_PHONE_STATE.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }
    }
    /**
     * Registered in a property initializer, while the fragment is being constructed, because
     * registerForActivityResult has to be called before the fragment is started. A denial does
     * nothing, so the user types the number instead.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                phoneStatePermissionGranted()
            }
        }

    fun phoneStatePermissionGranted() {
        // A null number leaves the phone field untouched.
        getDevicePhoneNumber()?.let { phoneNumber ->
            viewModel.setPhoneNumber(phoneNumber)
        }
    }

    /**
     * Has three outcomes. If permission is already granted, the number is prefilled at once. If a
     * rationale is due, the dialog is shown and launches the request from its callback. Otherwise
     * the request is launched directly. Without an activity nothing happens.
     */
    fun requestPhonePermission() {
        activity?.let {
            if (ContextCompat.checkSelfPermission(
                    it,
                    phonePermission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (shouldShowRequestPermissionRationale(phonePermission)) {
                    // A dialog already in the fragment manager under the tag is reused; otherwise
                    // a new one is built.
                    val permissionDialog = parentFragmentManager.findFragmentByTag(
                        PERMISSION_RATIONALE_DIALOG
                    ) as? GenericAlertDialog ?: GenericAlertDialog.newInstance(
                        "",
                        "\n" + "Brightnest can access your phone number or you can enter it yourself." + "\n",
                        false,
                        false,
                        "Dismiss"
                    )
                    // The callback is set on every call, including on a reused dialog.
                    permissionDialog.setCallbacks {
                        launchPhonePermissionRequest()
                    }
                    permissionDialog.show(parentFragmentManager, PERMISSION_RATIONALE_DIALOG)
                } else {
                    launchPhonePermissionRequest()
                }
            } else {
                phoneStatePermissionGranted()
            }
        }
    }

    private fun launchPhonePermissionRequest() {
        requestPermissionLauncher.launch(phonePermission)
    }

    /**
     * The spinner is attached to the view-pros button. This is a no-op when the activity is not an
     * SMBaseActivity.
     */
    override fun startLoadingSpinner() {
        (activity as? SMBaseActivity)
            ?.startLoadingSpinner(binding.contactInfoViewProsButton)
    }

    override fun stopLoadingSpinner(stayOnPage: Boolean) {
        (activity as? SMBaseActivity)
            ?.stopLoadingSpinner(binding.contactInfoViewProsButton, stayOnPage)
    }

    fun goToPreviousScreen() {
        // A NavHostController is popped through New Relic's NavigationController wrapper; any
        // other controller is popped directly.
        when (val navController = findNavController()) {
            is NavHostController -> {
                NavigationController.popBackStack(navController)
            }

            else -> {
                navController.popBackStack()
            }
        }
    }

    @SuppressLint("HardwareIds")
    private fun getDevicePhoneNumber(): String? {
        val telManager =
            activity?.run { application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager }
        // Starts as "" rather than null, so with no telephony manager or no permission,
        // formatPhone still receives an empty string. Null is returned only when line1Number
        // itself is null.
        var phoneNumber: String? = ""
        if (null != telManager && ContextCompat.checkSelfPermission(requireContext(), phonePermission) == PackageManager.PERMISSION_GRANTED) {
            phoneNumber = telManager.line1Number
            // Strips a leading 1 from an 11-digit number, e.g. "12345678901" becomes "2345678901";
            // numbers of any other length pass through unchanged.
            if (!phoneNumber.isNullOrEmpty() && phoneNumber.length == 11 && phoneNumber.startsWith(
                    "1"
                )
            ) {
                phoneNumber = phoneNumber.substring(1)
            }
        }
        return phoneNumber?.let { StringUtils.formatPhone(it) }
    }
}
