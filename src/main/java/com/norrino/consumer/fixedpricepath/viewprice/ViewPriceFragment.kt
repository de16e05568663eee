/*
 * Shows a fixed-price offer screen: the service name, the rating of the matched pro and a button
 * that asks for the price. The two view models turn clicks, back presses and resumes into events,
 * and they answer with UI events and invoice states that this fragment turns into navigation,
 * spinners or error dialogs. The three collectors started in onViewCreated run only while the view
 * is at least STARTED. They are cancelled on stop and started again on the next start.
 */
package com.norrino.consumer.fixedpricepath.viewprice

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.databinding.FragmentViewPriceBinding
import com.norrino.consumer.extensions.gone
import com.norrino.consumer.extensions.setAnnotatedLinkClickListener
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.fixedpricepath.model.OptInv3TestServiceIds
import com.norrino.consumer.ic.view.optin.IcOptInActivity
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results.CombinedMatchResultsActivity
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.ProUtility
import com.norrino.consumer.utility.view.SpinnerButton
import com.norrino.webservice.exception.HttpServerException
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class ViewPriceFragment : Hilt_ViewPriceFragment(R.layout.fragment_view_price) {

    /**
     * Scoped to this fragment, so it outlives configuration changes but not the fragment itself.
     */
    private val viewPriceViewModel by viewModels<ViewPriceViewModel>()
    /**
     * Every event and UI-event stream goes through this interface view; data loading and
     * navigation state go through viewModel instead.
     */
    private val viewPriceViewModelInterface get() = viewPriceViewModel as ViewPriceViewModelInterface

    private lateinit var binding: FragmentViewPriceBinding
    private lateinit var backPressedCallback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance; onResume removes this same callback object before
        // registering it again.
        backPressedCallback = object : OnBackPressedCallback(enabled = true) {
            override fun handleOnBackPressed() {
                viewPriceViewModelInterface.onEvent(ViewPriceEvents.OnBackPressed)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewPriceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The delegate reads the fragment's argument bundle lazily, on first access of
        // navArgs.serviceRequest below.
        val navArgs: ViewPriceFragmentArgs by navArgs()
        viewModel.loadHandyRatings()

        viewPriceViewModelInterface.onViewCreated()

        binding.testServiceNameTV.text = getString(
            R.string.opt_in_v3_service_name,
            OptInv3TestServiceIds.getByTaskOId(navArgs.serviceRequest.taskOId).displayName
        )

        binding.testViewYourPriceButton.setOnClickListener {
            viewPriceViewModelInterface.onEvent(ViewPriceEvents.OnViewYourPricePressed)
        }

        binding.testGetQuotesTV.apply {
            // The quotes link is shown only when the new project has combined-match quotes;
            // tapping it sends the same event as a "not now" choice.
            isVisible = viewModel.getNewProject().isCombinedMatchQuotesAvailable

            setAnnotatedLinkClickListener(
                annotation = "quotes_link",
                color = ContextCompat.getColor(requireContext(), R.color.functional_teal)
            ) {
                viewPriceViewModelInterface.onEvent(ViewPriceEvents.OnNotNowPressed)
            }
        }

        binding.fixPricedToolbar.apply {
            // The toolbar's back button is hidden here, so system back, through
            // backPressedCallback, and the close button are the ways to leave.
            backBtn.gone()
            closeBtn.setOnClickListener {
                viewPriceViewModelInterface.onEvent(ViewPriceEvents.OnClosePressed)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // The three collectors share one scope, so they all stop and restart together with the
            // view's STARTED state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeRating(this)
                observeEvents(this)
                observeTaskState(this)
            }
        }
    }

    /**
     * A new collection receives the LiveData's current value, so a stored Success or Error is
     * handled again after each restart.
     */
    internal fun observeTaskState(scope: CoroutineScope) {
        viewModel.invoiceStatus.asFlow().onEach {
            if (it is HandyInvoiceStatus.Success) {
                // A Success navigates on only if the user has already pressed the price button;
                // otherwise the loaded invoice waits until GoToNextScreen.
                if (viewPriceViewModelInterface.isViewPricePressed()) {
                    viewPriceViewModelInterface.onEvent(ViewPriceEvents.NavigateToNextSection)
                }
            } else if (it is HandyInvoiceStatus.Error) {
                // Statuses other than Success and Error are ignored here.
                showNetworkError(it.error)
            }
        }.launchIn(scope)
    }

    internal fun observeEvents(scope: CoroutineScope) {
        viewPriceViewModelInterface.uiEvents.onEach {
            when(it) {
                ViewPriceUiEvents.NavigateToCMResults -> {
                    // Both targets are passed in, and viewModel decides which one runs: navigating
                    // within this graph, or replacing the activity.
                    viewModel.useCombinedMatchResultsFragment(
                        // combined match results fragment
                        {
                            findNavController().navigate(
                                ViewPriceFragmentDirections.showCombinedMatchResults()
                            )
                        },
                        // combined match results activity
                        {
                            activity?.let {
                                it.startActivity(
                                    CombinedMatchResultsActivity.createIntent(
                                        it,
                                        viewModel.getServiceRequest()
                                    )
                                )
                                // The current activity is finished so that back from the results
                                // does not return to this screen.
                                it.finish()
                            }
                        }
                    )
                }
                is ViewPriceUiEvents.SetExternalTransactionDto -> {
                    viewModel.setExternalTransactionDto(it.dto)
                    // Storing the transaction also marks Book Now as already used.
                    viewModel.setBookNowAlreadyFlag(true)
                }
                ViewPriceUiEvents.NavigateToSRPath -> activity?.run {
                    // Finishing first, then starting home and the new-project flow, leaves home
                    // under the new project in the back stack.
                    finish()

                    NavigationHelper.launchNewHomeActivity(this, false)
                    startActivity(NewProjectNavigationActivity.createIntent(this))
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                }

                ViewPriceUiEvents.NavigateToICResults ->
                    startActivity(
                        IcOptInActivity.createIntent(
                            requireContext(),
                            viewModel.getServiceRequest(),
                            viewModel.getServiceRequest().taskName
                        )
                    )

                ViewPriceUiEvents.NavigateToResults -> {
                    startActivity(
                        MatchedResultsActivity.createIntent(
                            requireContext(),
                            viewModel.getServiceRequest(),
                            isNewSr = true
                        )
                    )
                }
                ViewPriceUiEvents.StartLoadingSpinner -> startLoadingSpinner()
                ViewPriceUiEvents.StopLoadingSpinner -> stopLoadingSpinner()
                // If the task interview is already loaded, the spinner starts and the flow moves
                // on at once. If not, the load is started, and its result comes back through
                // invoiceStatus to observeTaskState.
                ViewPriceUiEvents.GoToNextScreen -> {
                    if (viewModel.currentTaskInterview() != null) {
                        startLoadingSpinner()
                        viewPriceViewModelInterface.onEvent(ViewPriceEvents.NavigateToNextSection)
                    } else {
                        viewModel.loadTaskInterviewAndInvoiceIfNeeded()
                    }
                }
                ViewPriceUiEvents.NavigateToEstimateScreen -> viewModel.setUsePaymentRedesign {
                    findNavController().navigate(
                        ViewPriceFragmentDirections.showDynamicInterviewEstimate()
                    )
                }
            }
        }.launchIn(scope)
    }

    internal fun observeRating(scope: CoroutineScope) {
        // Null emissions are skipped; null fields inside a rating are shown as a rating of 0.0 and
        // a count of "0".
        viewModel.rating.filterNotNull().onEach {
            setTestRatingBar(
                it.rating ?: 0.0f,
                it.numberOfReviews ?: "0",
            )
        }.launchIn(scope)
    }

    private fun startLoadingSpinner() {
        // The spinner is shown only when the host is an SMBaseActivity; any other host makes this
        // a no-op.
        val activity = activity as? SMBaseActivity ?: return
        activity.startLoadingSpinner(binding.testViewYourPriceButton as SpinnerButton)
    }

    private fun stopLoadingSpinner() {
        val activity = activity as? SMBaseActivity ?: return
        activity.stopLoadingSpinner(binding.testViewYourPriceButton as SpinnerButton, false)
    }

    override fun onResume() {
        super.onResume()
        // A success time is logged on every resume, not just the first one.
        viewPriceViewModelInterface.onEvent(ViewPriceEvents.LogTimeSuccess)
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    private fun setTestRatingBar(rating: Float, numRatings: String) {
        ProUtility.setRatingBarValues(
            rating,
            numRatings,
            binding.testViewRatingBar,
            binding.testViewRatingPointsTV,
            binding.testViewRatingCountTV,
            resources,
            R.string.opt_in_v3_review_count
        )
    }

    /**
     * The invoice status is reset to NotLoaded, so the same Error is not shown again when the
     * collector restarts, and a later load can report a fresh result.
     */
    fun showNetworkError(throwable: Throwable) {
        Timber.w(throwable, "View Price Fragment error $throwable")
        viewModel.setInvoiceStatus(HandyInvoiceStatus.NotLoaded)
        viewPriceViewModelInterface.onEvent(ViewPriceEvents.LogTimeFailure)
        val title = getString(R.string.ic_progress_1)
        // The retry waits 50 ms, on the current looper or, if there is none, the main looper,
        // before loading the interview and invoice again.
        val retryActionListener: () -> Unit = {
            val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
            handler.postDelayed({
                viewModel.loadTaskInterviewAndInvoiceIfNeeded()
            }, 50L)
        }
        val exitAction = { navigateToExit() }
        val activity = this.activity as? SMBaseActivity
        // Fall back to a dialog when the activity does not handle the error itself
        if (activity?.handleNetworkError(
                throwable = throwable,
                tryAgain = retryActionListener,
                dismiss = exitAction,
                serverErrorText = title,
                clientErrorText = title
            ) != true
        ) {
            this.activity?.let { fragmentActivity ->
                if (throwable is HttpServerException) {
                    ErrorDialogUtility.showServerError(
                        fragmentActivity,
                        title,
                        dismiss = exitAction,
                        tryAgain = retryActionListener
                    )
                } else {
                    ErrorDialogUtility.showClientError(
                        fragmentActivity,
                        title,
                        dismiss = exitAction
                    )
                }
            }
        }
    }
}
