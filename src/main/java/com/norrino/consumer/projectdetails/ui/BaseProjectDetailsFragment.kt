/*
 * Drives a shared project-details screen made of a scrolling header, a toolbar that resizes as the
 * page scrolls, and a RecyclerView of components; subclasses supply the view models and the
 * binding. onViewCreated attaches the adapter and listeners, then, while the view is at least
 * STARTED, collects four flows: one-shot events, header state, toolbar button state and the
 * component list. Taps on the header and toolbar go to headerViewModel, whose headerUiState and
 * actionButtonsState flow back into the same views. Events from baseViewModel lead to navigation,
 * the help-center overlay, network-error handling, loading dialogs and toasts.
 */
package com.norrino.consumer.projectdetails.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnomex.ui.components.toast.AngiToast
import com.norrino.consumer.HaBaseFragment
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.databinding.FragmentProjectDetailsBinding
import com.norrino.consumer.extensions.dp
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.navigation.NavigationHelper
import com.norrino.consumer.projectdetails.ui.components.ProjectDetailsAdapterViewModelInterface
import com.norrino.consumer.projectdetails.ui.components.ProjectDetailsComponentAdapter
import com.norrino.consumer.projectdetails.ui.components.ProjectDetailsComponentViewModelInterface
import com.norrino.consumer.projectdetails.ui.components.header.HeaderViewModelInterface
import com.norrino.consumer.projectsredesign.view.HelpCenterOverlayFragment
import com.norrino.consumer.projectsredesign.view.InsetDividerItemDecoration
import com.norrino.consumer.utility.ErrorDialogUtility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Every abstract member must be ready by the time onViewCreated runs, because it reads binding and
 * all the view models at once.
 */
abstract class BaseProjectDetailsFragment : HaBaseFragment(R.layout.fragment_project_details) {

    protected abstract val baseViewModel: BaseProjectDetailsViewModelInterface
    protected abstract val headerViewModel: HeaderViewModelInterface
    protected abstract val componentsViewModel: ProjectDetailsAdapterViewModelInterface
    protected abstract val componentViewModel: ProjectDetailsComponentViewModelInterface
    protected abstract val binding: FragmentProjectDetailsBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is built once per view and passed to observeComponentUiState, so each
        // submitted list reaches the adapter attached here.
        val adapter = ProjectDetailsComponentAdapter(componentsViewModel)
        binding.projectDetailsComponentList.adapter = adapter
        binding.projectDetailsComponentList.apply {
            layoutManager = LinearLayoutManager(binding.root.context)
            // getDrawable can return null; then no divider decoration is added and the list still
            // shows without dividers.
            ContextCompat.getDrawable(binding.root.context, R.drawable.divider_8dp_gray_100)
                ?.let {
                    InsetDividerItemDecoration(it, 0).also(::addItemDecoration)
                }
        }

        setupScrollingHeader()
        setupToolbarButtons()

        // repeatOnLifecycle cancels the block when the view drops below STARTED and runs it again
        // on return. Each observer launches into this block's scope, so all four stop and restart
        // together.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeCommonEvents()
                observeHeaderUiState()
                observeToolbarButtonState()
                observeComponentUiState(adapter)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so a page view is logged each time, not
        // only on the first display.
        baseViewModel.logPageView()
    }

    private fun setupScrollingHeader() {
        // scrollY / 10 is used as a height in dp. For scrollY 15 the result is 1, giving 1dp. For
        // 250 it is 25, giving 25dp, a yellow background and a wrap-content button. For 510 it is
        // 51, which falls to else: 50dp, white and match-parent.
        binding.projectRedesignScroll.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val maxDP = 50
            // Toolbar title area grows with scroll until it reaches its full height
            when (val dp = scrollY / 10) {
                in 2..maxDP -> {
                    // layoutParams is changed in place, so the new height only takes effect after
                    // the requestLayout call below.
                    binding.actionsLayout.titleNavigationContainer.layoutParams.height = dp.dp
                    binding.actionsLayout.root.setBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.yellow_100),
                    )
                    binding.actionsLayout.manageProjectBtn.layoutParams.width =
                        ViewGroup.LayoutParams.WRAP_CONTENT
                }

                in Int.MIN_VALUE..1 -> {
                    // This branch sets only the height, so the background colour and button width
                    // stay as the last larger scroll left them.
                    binding.actionsLayout.titleNavigationContainer.layoutParams.height =
                        1.dp
                }

                else -> {
                    binding.actionsLayout.titleNavigationContainer.layoutParams.height =
                        maxDP.dp
                    binding.actionsLayout.root.setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white,
                        ),
                    )
                    binding.actionsLayout.manageProjectBtn.layoutParams.width =
                        ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
            // Without this call the changed height and width would wait for some other layout pass
            // before they appear.
            binding.actionsLayout.titleNavigationContainer.requestLayout()
            // These steps repeat on every scroll callback. The title is read as a snapshot of
            // headerUiState, so it only refreshes while the user scrolls. The toolbar back
            // listener is also reassigned each time.
            binding.actionsLayout.titleCtaDivider.visibleIf(false)
            binding.actionsLayout.titleTv.text =
                headerViewModel.headerUiState.value.projectTitle
            binding.actionsLayout.backButtonToolbar.setOnClickListener { headerViewModel.headerBackButtonTapped() }
        }
        // The header's own back button and the toolbar back button both call
        // headerBackButtonTapped.
        binding.projectDetailsHeader.backButton.setOnClickListener {
            headerViewModel.headerBackButtonTapped()
        }
    }

    private fun setupToolbarButtons() {
        binding.actionsLayout.manageProjectBtn.setOnClickListener {
            headerViewModel.toolbarManageProjectTapped()
        }
    }

    /**
     * Written as a CoroutineScope extension so that launchIn(this) ties the collection to the
     * repeating lifecycle scope.
     */
    private fun CoroutineScope.observeHeaderUiState() {
        headerViewModel.headerUiState.onEach { headerUiState ->
            // Shimmer
            if (headerUiState.loading) {
                binding.projectDetailsHeader.root.visibility = View.GONE
                binding.projectDetailsHeaderShimmerLayout.visibility = View.VISIBLE
                binding.projectDetailsHeaderShimmerLayout.showShimmer(true)
            } else {
                binding.projectDetailsHeaderShimmerLayout.hideShimmer()
                binding.projectDetailsHeaderShimmerLayout.visibility = View.GONE
                binding.projectDetailsHeader.root.visibility = View.VISIBLE
            }

            // Title
            binding.projectDetailsHeader.serviceTitleTv.text = headerUiState.projectTitle

            // Project ID
            binding.projectDetailsHeader.projectIdContainer.visibility =
                if (headerUiState.projectIdVisible) View.VISIBLE else View.GONE
            // The project ID is formatted through a string resource even when its container is
            // hidden.
            binding.projectDetailsHeader.projectIdTv.text =
                getString(R.string.project_details_project_id, headerUiState.projectIdText)

            // Service Date
            binding.projectDetailsHeader.serviceDateContainer.visibility =
                if (headerUiState.serviceDateVisible) View.VISIBLE else View.GONE
            binding.projectDetailsHeader.serviceDateTv.text = headerUiState.serviceDateText

            // Service Time
            binding.projectDetailsHeader.serviceTimeContainer.visibility =
                if (headerUiState.serviceTimeVisible) View.VISIBLE else View.GONE
            binding.projectDetailsHeader.serviceTimeTv.text = headerUiState.serviceTimeText

            // Location
            binding.projectDetailsHeader.serviceLocationTv.text = headerUiState.serviceLocationText

            // Frequency
            binding.projectDetailsHeader.serviceFrequencyContainer.visibility =
                if (headerUiState.serviceFrequencyVisible) View.VISIBLE else View.GONE
            binding.projectDetailsHeader.serviceFrequencyTv.text =
                headerUiState.serviceFrequencyText

            // Managed Project ID
            binding.projectDetailsHeader.manageProjectIdTv.visibility =
                if (headerUiState.managedProjectIdVisible) View.VISIBLE else View.GONE
            binding.projectDetailsHeader.manageProjectIdTv.text =
                headerUiState.managedProjectIdText
        }.launchIn(this)
    }

    /**
     * Only the manage-project button's visibility is bound. Its width is set separately by the
     * scroll listener.
     */
    private fun CoroutineScope.observeToolbarButtonState() {
        headerViewModel.actionButtonsState.onEach { buttonState ->
            binding.actionsLayout.manageProjectBtn.visibility =
                if (buttonState.manageProjectButtonVisible) View.VISIBLE else View.GONE
        }.launchIn(this)
    }

    /**
     * Events not listed here fall into the empty else branch and are dropped by this observer.
     */
    private fun CoroutineScope.observeCommonEvents() {
        baseViewModel.events.onEach { event ->
            when (event) {
                is ProjectDetailsEvent.NavigateBack -> navigateBack(event)
                is ProjectDetailsEvent.ShowHelpCenterOverlay -> launchHelpCenter(event.isBookNow)
                is ProjectDetailsEvent.ShowNetworkError -> showErrorOverlay(event)
                is ProjectDetailsEvent.ShowLoadingDialog -> showLoadingDialog()
                is ProjectDetailsEvent.DismissLoadingDialog -> dismissLoadingDialog()
                is ProjectDetailsEvent.ShowAngiToast -> {
                    // The toast is anchored to binding.root; duration and style come straight from
                    // the event.
                    AngiToast.make(
                        binding.root,
                        event.headingText,
                        event.bodyText,
                        event.type,
                        event.style,
                    ).setDuration(event.duration)
                        .show()
                }
                else -> {}
            }
        }.launchIn(this)
    }

    private fun CoroutineScope.observeComponentUiState(adapter: ProjectDetailsComponentAdapter) {
        // Each emitted list is handed to the adapter whole, replacing what it showed before.
        componentViewModel.components.onEach { list ->
            adapter.submitList(list)
        }.launchIn(this)
    }

    /**
     * The event's isBookNow flag is passed to the overlay under the key "isPostBooking". The
     * overlay is shown with a null tag on the child fragment manager.
     */
    private fun launchHelpCenter(isPostBooking: Boolean) {
        HelpCenterOverlayFragment().apply {
            arguments = bundleOf("isPostBooking" to isPostBooking)
        }.show(childFragmentManager, null)
    }

    /**
     * If the fragment has no activity, nothing happens and the expression yields null.
     */
    private fun navigateBack(event: ProjectDetailsEvent.NavigateBack) =
        activity?.let {
            // My Projects is launched before this activity finishes. The transition override comes
            // after finish so the closing screen slides out to the right.
            if (event.toMyProjects) {
                NavigationHelper.launchMyProjectsV2Action(it, true)
            }
            it.finish()
            it.overridePendingTransition(
                R.anim.slide_in_left, R.anim.slide_out_right,
            )
        }

    /**
     * Nothing is shown unless the activity is an SMBaseActivity. If handleNetworkError returns
     * false, a client-error dialog with the same text is shown instead.
     */
    private fun showErrorOverlay(event: ProjectDetailsEvent.ShowNetworkError) {
        (activity as? SMBaseActivity)?.let {
            // A no-op lambda used as the fallback for both the network handler and the
            // client-error dialog.
            val fallback = {}
            val retry = event.retry
            if (!it.handleNetworkError(
                    event.throwable,
                    retry,
                    fallback,
                    getString(event.errorTextResId),
                    getString(event.errorTextResId),
                )
            ) {
                ErrorDialogUtility.showClientError(
                    it,
                    getString(event.errorTextResId),
                    fallback,
                )
            }
        }
    }
}
