/*
 * Shows the details of one home maintenance planner item and routes the user's actions on it. The
 * item comes from the navigation arguments and goes into the view model, which loads the job
 * details. While the view is at least STARTED, the fragment collects two streams from the view
 * model. UI state drives the refresh spinner and, on success, fills the views. Clicks are reported
 * back to the view model, and the fragment turns the one-off events it emits into launching an
 * activity, opening a link, adding a calendar entry or going back.
 */
package com.norrino.consumer.homemaintenanceplanner.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.chrome.ExternalWebViewManager
import com.norrino.consumer.databinding.FragmentHomeMaintenancePlannerDetailsBinding
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.homemaintenanceplanner.getBulletPoints
import com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerDetailsEvent
import com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerDetailsState
import com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerDetailsViewModel
import com.norrino.consumer.homemaintenanceplanner.model.HomeMaintenancePlannerDetailsViewState
import com.norrino.consumer.projectsredesign.extension.rotateCounterClockwise
import com.norrino.consumer.submitpath.newproject.NewProjectNavigationActivity
import com.norrino.consumer.webservice.homemaintenanceplanner.model.HomeMaintenancePlannerJobDetailsResponseDto
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeMaintenancePlannerDetailsFragment : Hilt_HomeMaintenancePlannerDetailsFragment(R.layout.fragment_home_maintenance_planner_details) {

    private val binding: FragmentHomeMaintenancePlannerDetailsBinding by viewBinding(FragmentHomeMaintenancePlannerDetailsBinding::bind)

    private val viewModel: HomeMaintenancePlannerDetailsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The load runs in onCreate, so it happens when the fragment is created, not each time its
        // view is rebuilt.
        val args: HomeMaintenancePlannerDetailsFragmentArgs by navArgs()
        viewModel.item = args.item
        viewModel.getJobDetails(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            viewModel.navigateToBack()
        }

        binding.swipeRefresh.setOnRefreshListener {
            viewModel.getJobDetails()
        }

        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and starts
        // them again on return. Each uses launchIn and returns at once, so the two run side by
        // side.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEvents()
                observeUiState()
            }
        }
    }

    private fun CoroutineScope.observeEvents() {
        viewModel.events.onEach {
            // Each event becomes one navigation action. Because they are collected only while
            // STARTED, they are acted on only while the fragment is visible.
            when (it) {
                is HomeMaintenancePlannerDetailsEvent.NavigateToTask -> navigateToTask()
                is HomeMaintenancePlannerDetailsEvent.NavigateToLink -> navigateToLink(it.link)
                is HomeMaintenancePlannerDetailsEvent.NavigateToCalendar -> navigateToCalendar(it.taskName, it.taskDescription, it.startTime, it.endTime)
                is HomeMaintenancePlannerDetailsEvent.NavigateToBack -> requireActivity().onBackPressed()
            }
        }.launchIn(this)
    }

    private fun CoroutineScope.observeUiState() {
        viewModel.uiState.onEach {
            binding.swipeRefresh.isRefreshing = it.isRefreshing
            // Only Success touches the content. Any other state leaves the content already shown
            // in place and changes just the refresh spinner.
            when (val detailsState = it.details) {
                is HomeMaintenancePlannerDetailsViewState.Success -> displayDetails(detailsState.response)
                else -> {}
            }
        }.launchIn(this)
    }

    /**
     * Runs on every Success emission, so a refresh replaces the texts and click listeners with the
     * latest response.
     */
    private fun displayDetails(details: HomeMaintenancePlannerJobDetailsResponseDto) = with(binding) {
        detailsLayout.visible()
        with(detailsContent) {
            detailsTitle.text = details.name
            detailsDescription.text = details.description
            detailsHowOften.text = resources.getString(R.string.how_often, details.frequency)

            // The learn-more row appears only when the response has a link.
            learnEvenMore.visibleIf(details.learnMoreLink != null)

            learnEvenMore.setOnClickListener { viewModel.learnMoreClicked(details.learnMoreLink) }

            // Exactly one of taskContainer and noTaskAddToCal is visible, depending on whether
            // taskOid is null. Both calendar buttons send the same whole response to the view
            // model.
            taskContainer.visibleIf(details.taskOid != null)
            taskGetItDone.setOnClickListener { viewModel.findProsClicked(details.taskOid) }
            taskAddToCal.setOnClickListener { viewModel.addToCalendarClicked(details) }

            noTaskAddToCal.visibleIf(details.taskOid == null)
            noTaskAddToCal.setOnClickListener { viewModel.addToCalendarClicked(details) }
        }

        // The view model holds the expanded flag. The Boolean that expandCollapseInvolved returns
        // becomes the new state passed to involvedSection.
        detailsInvolved.involvedHeader.setOnClickListener {
            involvedSection(viewModel.expandCollapseInvolved())
        }
        detailsInvolved.involvedItems.text = details.involvedActions.getBulletPoints()
    }

    private fun involvedSection(expanded: Boolean) {
        with(binding) {
            detailsInvolved.involvedItems.visibleIf(expanded)
            // Scales the list vertically to full size or to zero, along with the visibility
            // change.
            detailsInvolved.involvedItems.animate().scaleY(if (expanded) 1f else 0f)

            if (expanded) {
                detailsInvolved.arrow.rotateCounterClockwise
            } else {
                // Collapsing resets the arrow to its unrotated position.
                detailsInvolved.arrow.rotation = 0f
            }

            // Waits 200 ms, then scrolls to the bottom so the content under the header can be
            // seen.
            nestedScrollView.postDelayed({
                nestedScrollView.fullScroll(View.FOCUS_DOWN)
            }, 200)
        }
    }

    private fun navigateToTask() {
        NewProjectNavigationActivity.openActivity(requireActivity())
    }

    /**
     * Passes the raw link and the current context to ExternalWebViewManager.
     */
    private fun navigateToLink(link: String) {
        ExternalWebViewManager.launchUrl(link, requireContext())
    }

    /**
     * Opens the calendar's event editor filled in as an all-day event. The times are passed as
     * given, the title is the task name formatted into reminder_prefix, and the event color comes
     * from the app's secondary color.
     */
    private fun navigateToCalendar(taskName: String, taskDescription: String, startTime: Long, endTime: Long) {
        val intent = Intent(Intent.ACTION_EDIT).apply {
            type = "vnd.android.cursor.item/event"
            putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
            putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
            putExtra(Events.ALL_DAY, true)
            putExtra(Events.TITLE, resources.getString(R.string.reminder_prefix, taskName))
            putExtra(Events.DESCRIPTION, taskDescription)
            putExtra(Events.DISPLAY_COLOR, resources.getColor(R.color.secondary, null))
        }

        // If no app handles the intent, startActivity throws ActivityNotFoundException, and the
        // user sees a long toast instead of a crash.
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(requireContext(), getString(R.string.no_calendar_app_available), Toast.LENGTH_LONG).show()
        }
    }
}
