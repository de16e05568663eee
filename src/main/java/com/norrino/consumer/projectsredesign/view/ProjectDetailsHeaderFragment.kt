/*
 * Shows the header of a project's details screen from the booking details that an activity-scoped
 * view model emits. setObservers starts two collectors in the view lifecycle scope. Each non-null
 * details item goes to updateView, which fills the title, address, project id and
 * reschedule-request alert, and, for book-now items, the date, time and frequency rows. The back
 * button and the alert's action send clicks to the same view model, and the alert also notifies
 * projectManager.
 */
package com.norrino.consumer.projectsredesign.view

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.belnomex.ui.components.insightbox.InsightActionView
import com.belnomex.ui.components.insightbox.InsightBoxView
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentProjectDetailsHeaderBinding
import com.norrino.consumer.extensions.gone
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.projectsredesign.PBEntryPoint
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel
import com.norrino.consumer.projectsredesign.viewmodel.SubSpan
import com.norrino.consumer.projectsredesign.viewmodel.SubSpanType
import com.norrino.consumer.utility.ResourceProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class ProjectDetailsHeaderFragment : Hilt_ProjectDetailsHeaderFragment(R.layout.fragment_project_details_header) {

    override val viewModel: BookNowProjectDetailsViewModel by activityViewModels()
    private val binding by viewBinding(FragmentProjectDetailsHeaderBinding::bind)

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var projectManager: ProjectManager

    override fun setObservers() {
        // Both collectors run in the view lifecycle scope, so they are cancelled when the
        // fragment's view is destroyed.
        viewLifecycleOwner.lifecycleScope.let { scope ->
            observeEvents(scope)
            observeDetails(scope)
        }
    }

    override fun setup() {
        binding.backButton.setOnClickListener {
            viewModel.ctaClicked(ProjectDetailsUiState.CTA.BACK)
        }
    }

    /**
     * Only this collector is gated by flowWithLifecycle, so it pauses below STARTED; the details
     * collector keeps running until the view is destroyed.
     */
    private fun observeEvents(scope: CoroutineScope) {
        // Events are collected but not handled here.
        viewModel.events.onEach { }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).launchIn(scope)
    }

    private fun observeDetails(scope: CoroutineScope) {
        // Null emissions are skipped, so the last rendered details stay on screen.
        viewModel.bookingDetails.onEach { item ->
            item?.let {
                binding.updateView(bookingDetails = item)
            }
        }.launchIn(scope)
    }

    private fun FragmentProjectDetailsHeaderBinding.updateView(bookingDetails: ProjectBookingDetailsItem) {
        // viewCreated is called on every non-null emission, not once per view, so the view model
        // sees it each time the details change.
        viewModel.viewCreated()
        // Both containers are set again on each update, before the branches below. The cancelled
        // branch can then hide the time container for that emission.
        serviceDateContainer.visibleIf(bookingDetails.isBookNow)
        serviceTimeContainer.visibleIf(bookingDetails.isBookNow)
        // For book-now items this text is replaced with taskName further down.
        serviceTitleTv.text = bookingDetails.taskDescription
        serviceLocationTv.text = bookingDetails.singleLineAddress
        projectIdTv.text = bookingDetails.projectId

        // The alert shows only while pir is non-null. When pir becomes null the view is hidden but
        // keeps its last bound content.
        projectProRescheduleRequest.isVisible = bookingDetails.pir != null

        bookingDetails.pir?.let { pir ->
            val rescheduledLessThan2Hrs = pir.third.minutes < 120
            val message2 = if (rescheduledLessThan2Hrs) R.string.your_pro_has_requested_to_reschedule_2_alt else R.string.your_pro_has_requested_to_reschedule_2
            projectProRescheduleRequest.bind(
                InsightBoxView.RedAlertInsightBox(
                    messageSpan = listOf(
                        SubSpan(
                            text = resourceProvider.getString(R.string.your_pro_has_requested_to_reschedule_1),
                            type = SubSpanType.BOLD,
                        ),
                        SubSpan(text = resourceProvider.getString(message2, pir.first, pir.second)),
                    ).toSpannableString {
                    },
                    icon = R.drawable.ic_pending_appointment,
                    actionView = InsightActionView(projectProRescheduleRequest.context).also {
                        it.bind(resourceProvider.getString(R.string.handy_booking_review_reschedule_request_no_arrow))
                        // One tap both informs the view model and calls projectManager with
                        // PROJECT_DETAILS as the entry point.
                        it.setOnClickListener {
                            viewModel.reviewPIRClicked()
                            projectManager.onViewRescheduleRequest(PBEntryPoint.PROJECT_DETAILS)
                        }
                    },
                    color = R.color.yellow_200,
                ),
            )
        }

        if (bookingDetails.isBookNow) {
            serviceTitleTv.text = bookingDetails.taskName
            // Frequency information.
            serviceFrequencyContainer.visibleIf(bookingDetails.isRepeating == true && bookingDetails.isCancelled == false)
            serviceFrequencyTv.text = bookingDetails.recurringString

            // The frequency icon is placed on serviceTimeIc, the time row's icon view.
            val serviceFrequencyIc = if (bookingDetails.isRepeating == true) R.drawable.ic_recurring_new else R.drawable.ic_recurring_squire
            serviceTimeIc.setImageDrawable(AppCompatResources.getDrawable(requireContext(), serviceFrequencyIc))
            // Branches are tried in order, so a completed project takes priority over a cancelled
            // one. If isPostAppointment and isCancelled are both true, the completed date shows
            // and the time row stays visible.
            when {
                bookingDetails.isPostAppointment == true -> {
                    serviceDateTv.text = getString(R.string.project_details_project_completed, bookingDetails.firstAppointmentBookingDate)
                    serviceTimeTv.text = bookingDetails.appointmentTime
                }

                bookingDetails.isCancelled == true -> {
                    serviceDateTv.text = getString(R.string.project_details_project_cancelled, bookingDetails.cancelledBookingDate)
                    serviceTimeContainer.gone()
                }

                // The flex text needs both the non-null isFlexScheduleEnable and isFlexSchedule ==
                // true; a null isFlexSchedule falls through to the else branch.
                bookingDetails.isFlexScheduleEnable && bookingDetails.isFlexSchedule == true -> {
                    serviceDateTv.text = getString(R.string.project_details_flex_scheduling_message, bookingDetails.firstAppointmentBookingDate, bookingDetails.selectedTime)
                    serviceTimeTv.text = bookingDetails.recurringString
                    // The flex and default branches both put recurringString in the time row and
                    // hide the frequency row, which would show the same string.
                    serviceFrequencyContainer.gone()
                }

                else -> {
                    serviceDateTv.text = getString(R.string.project_details_flex_scheduling_message_start_at, bookingDetails.bookingAppointmentDate)
                    serviceTimeTv.text = bookingDetails.recurringString
                    serviceFrequencyContainer.gone()
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, because all content comes from the shared view model.
         */
        fun newInstance() = ProjectDetailsHeaderFragment()
    }
}
