/*
 * Base class for the submit-path screens. It binds an injected presenter that drives submission,
 * then carries out the view-contract callbacks as dialogs, network-error handling and navigation
 * to results, opt-in, fixed-price or booking-details screens. While the fragment is started, it
 * collects events from an activity-scoped combined-match view model, turning them into navigation
 * or preload-error handling. A back-press callback, re-registered on each resume, lets the
 * presenter lock back navigation. Every submit and retry passes the presenter a callback that
 * clears the category tree held by the activity-scoped navigation view model.
 */
package com.norrino.consumer.submitpath.newproject

import android.app.AlertDialog
import android.app.TaskStackBuilder
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.norrino.consumer.NewProjectNavGraphDirections
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.bottomnav.BottomNavActivity
import com.norrino.consumer.bottomnav.BottomNavigationView2020
import com.norrino.consumer.entity.NewProject
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.KeyboardExentionFunctions
import com.norrino.consumer.fixedpricepath.view.FixedPricePathNavigationActivity
import com.norrino.consumer.ic.view.optin.IcOptInActivity
import com.norrino.consumer.myprojects.view.v3.MyProjectsFragment
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchEvent
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchResultsActivity
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchResultsViewModel
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationActivityViewModel
import com.norrino.consumer.submitpath.newproject.model.NewProjectNavigationActivityViewModelFactory
import com.norrino.consumer.submitpath.view.address.unknownuser.AddressFragment
import com.norrino.consumer.submitpath.view.address.unknownuser.AddressFragmentDirections
import com.norrino.consumer.submitpath.view.contact.ContactFragment
import com.norrino.consumer.submitpath.view.contact.ContactFragmentDirections
import com.norrino.consumer.submitpath.view.cure.CureFragment
import com.norrino.consumer.submitpath.view.cure.CureFragmentDirections
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.ProjectDetailsIntentProvider

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Abstract, so only subclasses are instantiated; Hilt injects the lateinit fields when the
 * fragment attaches, before onViewCreated uses them.
 */
@AndroidEntryPoint
abstract class NewProjectSubmitFragment : Hilt_NewProjectSubmitFragment(), NewProjectSubmitSRContract.View {

    @Inject
    lateinit var newProjectSubmitPresenter: NewProjectSubmitSRContract.Presenter

    @Inject
    lateinit var projectDetailsIntentProvider: ProjectDetailsIntentProvider

    /**
     * Scoped to the host activity, so sibling fragments in the same activity share its events and
     * its comingFromSrPath flag.
     */
    private val combinedMatchResultsViewModel: CombinedMatchResultsViewModel by activityViewModels()

    /**
     * Created in onCreate and only toggled later by setBackpressLocked; reading it before onCreate
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts disabled, so back behaves normally until the presenter locks it.
        backPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // Swallows back presses while enabled
            }
        }
    }

    /**
     * Assigned in onViewCreated, so submit callbacks that touch it must not run before the view
     * exists.
     */
    private lateinit var viewModel: NewProjectNavigationActivityViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the activity's ViewModelStore, so this is the same instance the host activity and
        // sibling fragments see, and it outlives this fragment's view.
        viewModel = ViewModelProvider(
            requireActivity().viewModelStore,
            NewProjectNavigationActivityViewModelFactory()
        ).get(NewProjectNavigationActivityViewModel::class.java)
        // The presenter is bound only after viewModel is assigned, because its submit callbacks
        // write to viewModel.
        newProjectSubmitPresenter.onViewCreated(this)
        // The coroutine lives in the view lifecycle scope, and repeatOnLifecycle cancels
        // collection on stop and restarts it on start, so events are not handled while the screen
        // is in the background.
        viewLifecycleOwner.lifecycleScope.launch {
            this@NewProjectSubmitFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEvents(this)
            }
        }
    }

    /**
     * Only two event types are acted on; every other CombinedMatchEvent is ignored here.
     */
    private fun observeEvents(scope: CoroutineScope) {
        combinedMatchResultsViewModel.events
            .onEach { event ->
                when (event) {
                    is CombinedMatchEvent.NavigateToCombinedMatchResultsFragment -> { navigateToCombinedMatchResultsFragment() }
                    is CombinedMatchEvent.ShowNetworkError -> { showPreloadCombinedMatchError(event.t) }
                    else -> {}
                }
            }.launchIn(scope)
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps the callback from being registered twice and puts it back on top of
        // the dispatcher's stack on every resume. Because it is registered with this fragment as
        // owner, it is only active while the fragment is started.
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * true makes back presses be swallowed by the empty handler; false lets them reach the next
     * callback or the activity.
     */
    override fun setBackpressLocked(locked: Boolean) {
        backPressedCallback.isEnabled = locked
    }

    override fun submitProject() {
        // The keyboard is hidden before the unconfirmed submit; the confirmed = true path is used
        // only by the dialog's positive button and the retry callbacks.
        KeyboardExentionFunctions.hideKeyboard(this@NewProjectSubmitFragment)
        newProjectSubmitPresenter.submitProject(confirmed = false) {
            viewModel.scrollyCategoryTree = null
        }
    }

    override fun onDestroyView() {
        // The isInitialized guard avoids an UninitializedPropertyAccessException if injection
        // never happened. The presenter is released before super tears down the view.
        if (::newProjectSubmitPresenter.isInitialized) {
            newProjectSubmitPresenter.onViewDestroyed()
        }
        super.onDestroyView()
    }

    /**
     * Positive resubmits with confirmed = true, and negative stops the spinner while staying on
     * the page. Dismissing the dialog by back or outside tap calls neither branch.
     */
    override fun showConfirmSubmitDialog() {
        val listener = DialogInterface.OnClickListener { dialogInterface, answer ->
            when (answer) {
                DialogInterface.BUTTON_POSITIVE -> {
                    newProjectSubmitPresenter.submitProject(confirmed = true) {
                        viewModel.scrollyCategoryTree = null
                    }
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    stopLoadingSpinner(stayOnPage = true)
                }
            }
        }
        AlertDialog.Builder(context)
            .setTitle("Are You Sure?")
            .setMessage("You're about to submit an SR to production outside of 99547!")
            .setPositiveButton("I'm Sure", listener)
            .setNegativeButton("Cancel", listener)
            .show()
    }

    /**
     * Deliberate no-op for this base class.
     */
    override fun showEmailError() { /* Do nothing. */ }

    /**
     * The throwable is ignored, and a fixed client error is shown only while the fragment is
     * attached to an activity.
     */
    override fun showSamedayError(e: Throwable) {
        /*
         * Show error dialog
         */
        activity?.let { activity ->
            ErrorDialogUtility.showClientError(activity, "Same Day Service", null)
        }
    }

    /**
     * Retry is offered only when function is non-null. Dismissing opens the projects tab with a
     * forced reload, and the same errorText is used for both server and client errors.
     */
    override fun showSamedayError(throwable: Throwable, errorText: String, function: (() -> Unit)?) {
        /*
         * 1. Show standard network error
         * 2. Send user home to projects
         */
        (activity as SMBaseActivity?)?.let { activity ->
            activity.handleNetworkError(
                throwable,
                tryAgain = function?.let { Runnable(it) },
                dismiss = Runnable {
                    activity.startActivity(
                        BottomNavActivity.createIntent(
                            activity,
                            BottomNavigationView2020.State.PROJECTS,
                            MyProjectsFragment.createArguments(forceReload = true)
                        )
                    )
                },
                serverErrorText = errorText,
                clientErrorText = errorText
            )
        }
    }

    override fun navigateToIcOptIn(project: NewProject) {
        /*
         * Navigate user to optin screen.
         */
        activity?.let {
            // Passes the service request together with its task name.
            startActivity(IcOptInActivity.createIntent(it, project.serviceRequest, project.serviceRequest.taskName))
        }
    }

    /**
     * The NEW_TASK and CLEAR_TASK flags make the fixed-price flow the root of a fresh task,
     * dropping the current back stack. Task coverage is read from the host
     * NewProjectNavigationActivity's view model.
     */
    override fun navigateToFppOptin(project: NewProject) {
        activity?.let { activity ->
            startActivity(
                FixedPricePathNavigationActivity.createIntent(
                    activity,
                    project,
                    (getActivity() as NewProjectNavigationActivity).viewModel.handyTaskCoverage
                )
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    /**
     * Started for a result with request code 100 and bookAgain = true. No coverage is passed and
     * no task flags are set, so this screen stays on the back stack.
     */
    override fun navigateToBookAgainFpp(project: NewProject) {
        activity?.let { activity ->
            startActivityForResult(
                FixedPricePathNavigationActivity.createIntent(
                    activity,
                    project,
                    bookAgain = true
                ),
                100
            )
        }
    }

    /**
     * Same task-clearing flags as navigateToFppOptin, but no project is passed.
     */
    override fun navigateDirectToFpp() {
        activity?.let { activity ->
            startActivity(
                FixedPricePathNavigationActivity
                    .createIntent(
                        activity,
                        (getActivity() as NewProjectNavigationActivity).viewModel.handyTaskCoverage
                    )
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    /**
     * Retry resubmits with confirmed = true, and cancel goes to the error destination. If the host
     * is not an SMBaseActivity, the as? cast yields null and handled becomes false, so the error
     * destination is opened directly.
     */
    override fun showSubmitError(throwable: Throwable) {
        val errorMessage: String = getString(R.string.submitting_sr_error)
        val retryCallback: () -> Unit = {
            newProjectSubmitPresenter.submitProject(confirmed = true) {
                viewModel.scrollyCategoryTree = null
            }
        }
        val cancelCallback: () -> Unit = { navigateToSubmitError() }
        val handled: Boolean = (activity as? SMBaseActivity)?.handleNetworkError(
            throwable = throwable,
            tryAgain = Runnable(retryCallback),
            dismiss = Runnable(cancelCallback),
            serverErrorText = errorMessage,
            clientErrorText = errorMessage
        ) ?: false

        if (!handled) {
            navigateToSubmitError()
        }
    }

    override fun navigateToCureFragment() {
        findNavController().navigate(NewProjectNavGraphDirections.showCureFragmentAction())
    }

    override fun navigateToCureFailFragment() {
        findNavController().navigate(NewProjectNavGraphDirections.showCureFailFragmentAction())
    }

    /**
     * Retry sets comingFromSrPath before refetching results, so the flag is already set when the
     * fetch runs. Cancel and the unhandled case both go to the error destination, as in
     * showSubmitError.
     */
    fun showPreloadCombinedMatchError(throwable: Throwable) {
        val errorMessage: String = getString(R.string.submitting_sr_error)
        val retryCallback: () -> Unit = {
            combinedMatchResultsViewModel.comingFromSrPath = true
            combinedMatchResultsViewModel.fetchResults()
        }
        val cancelCallback: () -> Unit = { navigateToSubmitError() }
        val handled: Boolean = (activity as? SMBaseActivity)?.handleNetworkError(
            throwable = throwable,
            tryAgain = Runnable(retryCallback),
            dismiss = Runnable(cancelCallback),
            serverErrorText = errorMessage,
            clientErrorText = errorMessage
        ) ?: false

        if (!handled) {
            navigateToSubmitError()
        }
    }

    private fun navigateToSubmitError() {
        findNavController().navigate(NewProjectNavGraphDirections.showErrorAction())
    }

    /**
     * The base returns false; subclasses may override it, since override members stay open.
     */
    override fun shouldDisplaySrConfirmSubmitDialog(project: NewProject): Boolean {
        return false
    }

    /**
     * Picks the nav action by the runtime subclass. Any other subclass falls through without
     * navigating.
     */
    private fun navigateToCombinedMatchResultsFragment() {
        when (this) {
            is ContactFragment -> findNavController().navigate(ContactFragmentDirections.showCombinedMatchResults())
            is CureFragment -> findNavController().navigate(CureFragmentDirections.showCombinedMatchResults())
            is AddressFragment -> findNavController().navigate(AddressFragmentDirections.showCombinedMatchResults())
        }
    }

    override fun navigateToBookingDetails(project: NewProject) {
        getActivity()?.let {
            // Requires serviceRequest to be non-null here, because the !! throws otherwise.
            navigateToBookingDetails(project.serviceRequest!!)
        }
    }

    /**
     * With no service request, it goes to the projects tab with a forced reload. With useFragment
     * set, it only asks the shared view model to look up past bookings, and the results screen is
     * reached once a NavigateToCombinedMatchResultsFragment event arrives in observeEvents.
     * Otherwise it starts the results activity.
     */
    override fun navigateToCombinedMatchResults(project: NewProject, useFragment: Boolean) {
        activity?.let { activity ->
            if (project.serviceRequest == null) {
                activity.startActivity(BottomNavActivity.createIntent(
                    activity,
                    BottomNavigationView2020.State.PROJECTS,
                    MyProjectsFragment.createArguments(true)))
            } else {
                if (useFragment) {
                    combinedMatchResultsViewModel.comingFromSrPath = true
                    combinedMatchResultsViewModel.findPastBookings()
                } else {
                    activity.startActivity(CombinedMatchResultsActivity.createIntent(activity, project.serviceRequest!!))
                }
            }
            // Applied in all three branches, including the fragment branch where no activity is
            // started.
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * Mirrors navigateToCombinedMatchResults, but opens the matched-results activity flagged as a
     * new service request.
     */
    override fun navigateToMatchedResults(project: NewProject) {
        activity?.let { activity ->
            if (project.serviceRequest == null) {
                activity.startActivity(BottomNavActivity.createIntent(
                    activity,
                    BottomNavigationView2020.State.PROJECTS,
                    MyProjectsFragment.createArguments(true)))
            } else {
                activity.startActivity(
                    MatchedResultsActivity.createIntent(
                        activity,
                        serviceRequest = project.serviceRequest!!,
                        isNewSr = true
                    ))
            }
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    /**
     * Builds a two-level task: the projects tab with a forced reload sits below booking details,
     * so back from details lands on projects.
     */
    fun navigateToBookingDetails(sr: ServiceRequest) {
        val activity = activity
        if (activity != null) {
            val taskBuilder: TaskStackBuilder = TaskStackBuilder.create(activity)
            val intent: Intent = BottomNavActivity.createIntent(
                activity, BottomNavigationView2020.State.PROJECTS, MyProjectsFragment.createArguments(forceReload = true)
            )
            val bookingDetailsActivityIntent = createBookingDetailsActivityIntent(activity, sr)
            taskBuilder.addNextIntent(intent)
            taskBuilder.addNextIntent(bookingDetailsActivityIntent)
            taskBuilder.startActivities()
            // The host is finished so the submit flow cannot be returned to after the new task
            // starts.
            getActivity()?.finish()
        }
    }

    /**
     * The details screen is addressed by a deep link built only from the request's id.
     */
    private fun createBookingDetailsActivityIntent(activity: FragmentActivity, sr: ServiceRequest): Intent {
        val deepLink = ProjectDetailsDeepLink(ProjectDetailsDeepLink.Builder()
            .srOid(sr.id)
            .build())
        return projectDetailsIntentProvider.getProjectDetailsIntent(activity, deepLink)
    }
}
