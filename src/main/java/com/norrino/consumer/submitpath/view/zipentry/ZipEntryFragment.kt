/*
 * Runs the zip-code step of a new-project flow, passing typed zips and location requests to
 * ZipEntryViewModel and turning its one-shot ZipEntryEvent stream into UI changes and navigation.
 * A second view model, scoped to the host activity, holds the category tree and the went-back flag
 * that the steps of that activity share. A location lookup runs in order: a permission check, then
 * a location-settings check, then view-model location updates. The system dialogs report back
 * through the permission launcher and onActivityResult. Updates stop in onPause, and
 * loadZipIfAvailable runs on each onResume.
 */
package com.norrino.consumer.submitpath.view.zipentry

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task
import com.norrino.consumer.HaBaseFragment
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentZipEntryBinding
import com.norrino.consumer.dialogs.GenericAlertDialog
import com.norrino.consumer.entity.CategoryTreeQuestionElement
import com.norrino.consumer.extensions.KeyboardExentionFunctions
import com.norrino.consumer.extensions.gone
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationActivityViewModel
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationActivityViewModelFactory
import com.norrino.consumer.submitpath.presubmitbronze.PreSubmitBronzeResultsActivity
import com.norrino.consumer.submitpath.scrolly.ScrollyInterviewFragmentDirections
import com.norrino.consumer.submitpath.view.zipentry.ZipEntryEvent.HideProgressView
import com.norrino.consumer.submitpath.view.zipentry.ZipEntryEvent.NavigateDirectToAddress
import com.norrino.consumer.submitpath.view.zipentry.ZipEntryEvent.NavigateToPreSubmitBronze
import com.norrino.consumer.submitpath.view.zipentry.ZipEntryEvent.NavigateToScrollyInterviewFromZipEntry
import com.norrino.consumer.submitpath.view.zipentry.ZipEntryEvent.NavigateToSubmitError
import com.norrino.consumer.submitpath.view.zipentry.ZipEntryEvent.NavigateToTaskInterview
import com.norrino.consumer.submitpath.view.zipentry.ZipEntryEvent.SetZipToEditText
import com.norrino.consumer.submitpath.view.zipentry.ZipEntryEvent.ShowErrorState
import com.norrino.consumer.submitpath.view.zipentry.ZipEntryEvent.ShowNetworkError
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.KeyboardUtility
import com.norrino.consumer.utility.view.HATextInput
import dagger.hilt.android.AndroidEntryPoint
import org.joda.time.DateTime

private const val PERMISSION_RATIONALE_DIALOG = "PERMISSION_RATIONALE_DIALOG"

/**
 * Request code passed to startIntentSenderForResult for the location-settings resolution;
 * onActivityResult acts only on results carrying it.
 */
private const val REQUEST_CHECK_SETTINGS: Int = 2

@AndroidEntryPoint
class ZipEntryFragment : Hilt_ZipEntryFragment(), ZipEntryGeolocationContract {
    /**
     * Fragment-scoped; its events are observed with the view lifecycle, so they stop arriving once
     * the view is destroyed.
     */
    private val zipEntryViewModel: ZipEntryViewModel by viewModels()
    /**
     * Taken from the activity's ViewModelStore in onCreate, so hasGoneBackInPath and
     * scrollyCategoryTree are the same instance that other fragments of that activity read;
     * reading it before onCreate throws because it is lateinit.
     */
    private lateinit var viewModel: NewProjectNavigationActivityViewModel
    /**
     * Assigned in onCreateView; every view helper below depends on it, so none may run before the
     * view is inflated.
     */
    private lateinit var zipEntryBinding: FragmentZipEntryBinding
    private val handler: Handler = Handler()
    /**
     * Captured when the fragment object is constructed, not when its view appears, and passed to
     * initialize in onViewCreated.
     */
    private val startPageLoadTime: DateTime = DateTime()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity: FragmentActivity = requireActivity()
        viewModel = ViewModelProvider(
            activity.viewModelStore,
            NewProjectNavigationActivityViewModelFactory()
        )
            .get(NewProjectNavigationActivityViewModel::class.java)

        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                zipEntryViewModel.logBackPressed()

                // Stored on the activity-scoped model, so a later shouldGoToNextScreen call in
                // this activity receives true.
                viewModel.hasGoneBackInPath = true
                // Disabled before activity.onBackPressed so the dispatcher skips this callback and
                // hands the press to the next handler, instead of calling handleOnBackPressed
                // again in a loop.
                isEnabled = false
                activity.onBackPressed()
                remove()
            }
        }
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // this fragment is started, and lives until it is destroyed or remove() runs.
        activity.onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        zipEntryBinding = FragmentZipEntryBinding.inflate(inflater, container, false)
        zipEntryViewModel.events.observe(viewLifecycleOwner) {
            // consume() can yield null. The null branch turns an already handled event into a
            // no-op, so a value that LiveData redelivers to a new view observer does not navigate
            // or show an error twice.
            val event = it.consume()
            when (event) {
                is ShowErrorState -> event.apply { showErrorState(event.errorTextId) }
                is NavigateToScrollyInterviewFromZipEntry -> event.apply { navigateToScrollyInterviewFromZipEntry(event.categoryTree, event.clearBackstack) }
                is SetZipToEditText -> event.apply { setZipToEditText(event.zipCode) }
                ShowNetworkError -> showNetworkError()
                NavigateToSubmitError -> navigateToSubmitError()
                NavigateToPreSubmitBronze -> navigateToPreSubmitBronze()
                NavigateToTaskInterview -> navigateToTaskInterview()
                NavigateDirectToAddress -> navigateDirectToAddress()
                HideProgressView -> hideProgressView()
                null -> {}
            }
        }
        return zipEntryBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner is visible from the start, and in this file only the HideProgressView event
        // hides it.
        showProgressView()
        zipEntryViewModel.initialize(startPageLoadTime)
        // When the view model says to skip, the shared category tree goes straight to
        // goToNextScreen and the field is never focused; otherwise the keyboard is brought up on
        // the zip field.
        if (zipEntryViewModel.shouldGoToNextScreen(viewModel.hasGoneBackInPath)) {
            zipEntryViewModel.goToNextScreen(viewModel.scrollyCategoryTree)
        } else {
            focusZipField()
        }
        // Gives the input view this fragment as its ZipEntryGeolocationContract, the interface
        // through which requestLocationPermissions is invoked.
        zipEntryBinding.zipCodeEntry.setGeolocationContract(this)
        zipEntryBinding.zipCodeEntry.showLocationIcon()

        zipEntryBinding.zipEntryNextButton.apply {
            setOnClickListener {
                // The button stays disabled after a press until showErrorState enables it again.
                this@ZipEntryFragment.enableNextButton(false)
                KeyboardExentionFunctions.hideKeyboard(zipEntryBinding.zipEntryNextButton)
                startLoadingSpinner()
                // The field text and the activity-scoped category tree are read at click time, not
                // when the listener is attached.
                zipEntryViewModel.onNextPressed(zipEntryBinding.zipCodeEntry.text, viewModel.scrollyCategoryTree)
                zipEntryViewModel.logOnePlusInterviewQuestionEvent()
            }
        }

        context?.let {
            zipEntryBinding.zipCodeHeaderTv.typeface =
                ResourcesCompat.getFont(it, R.font.national_2_bold)
            zipEntryBinding.zipCodeHeaderTv.setLineSpacing(
                0f,
                ResourcesCompat.getFloat(
                    resources,
                    R.dimen.line_multiplier
                )
            )
        }

        // The keyboard's Done action submits the same way as the button and returns true to mark
        // the action handled; any other action returns false so the default handling runs.
        zipEntryBinding.zipCodeEntry.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardExentionFunctions.hideKeyboard(this)
                startLoadingSpinner()
                zipEntryViewModel.onNextPressed(zipEntryBinding.zipCodeEntry.text, viewModel.scrollyCategoryTree)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    override fun onResume() {
        super.onResume()
        // Also runs again whenever the fragment resumes after another activity or a system dialog
        // covered it.
        zipEntryViewModel.loadZipIfAvailable()
    }

    /**
     * There are three outcomes. With permission already granted, the zip lookup starts at once. If
     * the system wants a rationale, a dialog explains first and its callback asks for permission.
     * Otherwise the permission request is launched directly.
     */
    override fun requestLocationPermissions() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Permission is not granted
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                // Show an explanation to the user *asynchronously* -- don't block
                // this thread waiting for the user's response! After the user
                // sees the explanation, try again to request the permission.
                val fragment = requireActivity().supportFragmentManager.findFragmentByTag("PERMISSION_RATIONALE_DIALOG") as GenericAlertDialog?
                if (fragment == null) {
                    val dialog = GenericAlertDialog.newInstance(
                        "",
                        "\n${getString(R.string.directory_location_prompt_rationale)}\n",
                        false,
                        false,
                        getString(R.string.dismiss)
                    )
                    // The dialog's callback is what launches the system permission request.
                    dialog.setCallbacks { -> requestLocationPermission() }
                    dialog.show(requireActivity().supportFragmentManager, "PERMISSION_RATIONALE_DIALOG")
                }
            } else {
                // No explanation needed; request the permission
                requestLocationPermission()
            }
        } else {
            // Permission has already been granted
            requestCurrentZipCode()
        }
    }

    private fun requestCurrentZipCode() {
        // When GPS is reported off, the location-settings check runs first. When it is on, updates
        // start at once, without showing the progress view.
        if (!zipEntryViewModel.isGpsEnabled()) {
            val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(zipEntryViewModel.locationRequest)
            val client: SettingsClient = LocationServices.getSettingsClient(
                requireActivity()
            )
            val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())
            // The current settings already satisfy the request, so updates begin behind the
            // progress view.
            task.addOnSuccessListener {
                showProgressView()
                zipEntryViewModel.requestLocationUpdates()
            }
            // Only a ResolvableApiException leads anywhere; any other failure ends the lookup with
            // nothing shown.
            task.addOnFailureListener { exception ->
                if (exception is ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // Show the dialog and check the result in onActivityResult()
                        // (request code 2).
                        startIntentSenderForResult(exception.resolution.intentSender, REQUEST_CHECK_SETTINGS, null, 0, 0, 0, null)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // Ignore the error.
                    }
                }
            }
        } else {
            zipEntryViewModel.requestLocationUpdates()
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult has to run before the
     * fragment is created.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true) {
                requestCurrentZipCode()
            }
        }

    private fun requestLocationPermission() {
        locationPermissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the location settings resolution started in requestCurrentZipCode()
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            // A cancelled resolution, or any other result code, leaves location updates off.
            if (resultCode == Activity.RESULT_OK) {
                zipEntryViewModel.requestLocationUpdates()
            }
        }
    }

    fun setZipToEditText(zipCode: String) {
        zipEntryBinding.zipCodeEntry.text = zipCode
    }

    fun showProgressView() {
        zipEntryBinding.zipEntryLoadingSpinner.visible()
    }

    fun hideProgressView() {
        zipEntryBinding.zipEntryLoadingSpinner.gone()
    }

    override fun onPause() {
        super.onPause()
        // Stops any updates that the location flow started, each time the fragment leaves the
        // foreground.
        zipEntryViewModel.stopRequestingLocationUpdates()
    }

    fun focusZipField() {
        // Waits 200 ms, then focuses the field and opens the keyboard.
        handler.postDelayed({
            zipEntryBinding.zipCodeEntry.requestEditTextFocus()
            KeyboardUtility.showKeyboard(context)
        }, 200)
    }

    fun startLoadingSpinner() {
        showLoadingDialog()
    }

    fun stopLoadingSpinner(stayOnPage: Boolean) {
        dismissLoadingDialog()
    }

    fun showNetworkError() {
        stopLoadingSpinner(true)
        context?.let {
            ErrorDialogUtility.showNetworkError(
                it,
                null,
                {
                    // The retry resubmits whatever the field holds at retry time, with the current
                    // shared category tree.
                    zipEntryViewModel.onNextPressed(zipEntryBinding.zipCodeEntry.text, viewModel.scrollyCategoryTree)
                }
            )
        }
    }

    fun navigateToTaskInterview() {
        stopLoadingSpinner(stayOnPage = false)
        KeyboardExentionFunctions.hideKeyboard(this)
        findNavController().navigate(ZipEntryFragmentDirections.showTaskInterviewAction())
    }

    fun navigateDirectToAddress() {
        stopLoadingSpinner(stayOnPage = false)
        KeyboardExentionFunctions.hideKeyboard(this)
        findNavController().navigate(ZipEntryFragmentDirections.navigateToAddress())
    }

    fun enableNextButton(enable: Boolean) {
        zipEntryBinding.zipEntryNextButton.isEnabled = enable
    }

    /**
     * Undoes the disabled state set by the button press, puts the field into its error state with
     * the given string resource, and moves focus to a separate focusable view so the field holds
     * none.
     */
    fun showErrorState(errorTextId: Int) {
        enableNextButton(true)
        zipEntryBinding.zipCodeEntry.run {
            clearEditTextFocus()
            updateState(HATextInput.TextInputState.ERROR, getString(errorTextId))
        }
        zipEntryBinding.zipCodeEntryFocusableView.requestFocus()
        stopLoadingSpinner(stayOnPage = true)
    }

    fun navigateToScrollyInterviewFromZipEntry(categoryTree: CategoryTreeQuestionElement, clearBackstack: Boolean) {
        stopLoadingSpinner(stayOnPage = false)
        KeyboardExentionFunctions.hideKeyboard(this)
        // Example: with clearBackstack true, setPopUpTo(R.id.new_project_nav_graph, false) pops
        // every entry above the graph's own entry before the interview is pushed, so this zip
        // screen is no longer beneath it. With false, navOptions stays null and back returns here.
        var navOptions: NavOptions? = null
        if (clearBackstack) {
            navOptions =
                NavOptions.Builder().setPopUpTo(R.id.new_project_nav_graph, false).build()
        }
        findNavController().navigate(
            ZipEntryFragmentDirections.showScrollyInterviewAction(categoryTree),
            navOptions
        )
    }

    fun navigateToPreSubmitBronze() {
        stopLoadingSpinner(stayOnPage = false)
        KeyboardExentionFunctions.hideKeyboard(this)
        activity?.let {
            val preSubmitResultsIntent = PreSubmitBronzeResultsActivity.createIntent(it).apply {
                // With FLAG_ACTIVITY_CLEAR_TOP, if that activity is already in the task, the
                // activities above it are cleared rather than another copy being stacked on top.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            startActivity(preSubmitResultsIntent)
            // Called right after startActivity so the slide animations apply to this transition.
            it.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    fun navigateToSubmitError() {
        stopLoadingSpinner(stayOnPage = false)
        findNavController().navigate(ScrollyInterviewFragmentDirections.showErrorAction())
    }
}
