/*
 * Shows a full-height bottom sheet that offers to book a finished service again. It follows the
 * event stream of an activity-scoped RepeatBookingViewModel. An Initialize event fills the views
 * from a RepeatBookingDTO, and loading events show or hide a dialog. Button taps are passed to the
 * view model, whose events then close the sheet or start a new booking. For that booking it hands
 * the task, request and booking details to the shared BookNowProjectDetailsViewModel.
 */
package com.norrino.consumer.projectsredesign.repeatbooking

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.belnomex.ui.utility.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentRepeatBookingBinding
import com.norrino.consumer.extensions.dismissLoadingDialog
import com.norrino.consumer.extensions.showLoadingDialog
import com.norrino.consumer.favoritepros.model.EmcInfo
import com.norrino.consumer.fixedpricepath.model.OptInv3TestServiceIds
import com.norrino.consumer.projectsredesign.repeatbooking.viewmodel.RepeatBookingViewModel
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel
import com.norrino.consumer.utility.ToastExt
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class RepeatBookingFragment :
    Hilt_RepeatBookingFragment(R.layout.fragment_repeat_booking) {

    private val binding: FragmentRepeatBookingBinding by viewBinding(
        FragmentRepeatBookingBinding::bind
    )
    /**
     * Both view models are scoped to the host activity, so they outlive this sheet and are shared
     * with other fragments of that activity.
     */
    private val viewModel: RepeatBookingViewModel by activityViewModels()
    private val projectDetailsViewModel by activityViewModels<BookNowProjectDetailsViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(
        requireContext(),
        theme
    ).apply {
        // Stretches the dialog window to fill the screen, anchored to the top.
        window?.let {
            it.setLayout(MATCH_PARENT, MATCH_PARENT)
            it.setGravity(Gravity.TOP or Gravity.CENTER)
        }
        // Forces the Material sheet container fully open when shown. If the container is not
        // found, the sheet keeps its default state.
        setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
        }
        // Whatever closes the dialog, such as back or a tap outside, also dismisses the fragment
        // itself.
        setOnDismissListener {
            this@RepeatBookingFragment.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribing before setup() lets events emitted in answer to viewModel.onViewCreated()
        // find a running collector.
        setObservers()
        setup()
    }

    private fun setObservers() {
        observeEvents()
    }

    private fun observeEvents() {
        // Collected in the fragment's lifecycleScope, so collection ends only when the fragment is
        // destroyed. Any event type not matched here falls to the empty else branch and is
        // ignored.
        viewModel.events.onEach { event ->
            when (event) {
                is RepeatBookingEvent.Initialize -> initializeData(event.repeatBookingDTO)
                is RepeatBookingEvent.Loading -> showLoadingDialog(R.string.loading_dialog)
                is RepeatBookingEvent.NotLoading -> dismissLoadingDialog()
                is RepeatBookingEvent.Error -> showError()
                is RepeatBookingEvent.NotRightNowClicked -> dismiss()
                RepeatBookingEvent.RemindMeLaterSuccessful -> dismiss()
                is RepeatBookingEvent.NavigateToScheduleNow -> {
                    // The sheet closes first. The request is then made on the activity-scoped view
                    // model, which lives on after this fragment.
                    dismiss()
                    projectDetailsViewModel.createImminentSr(
                        event.taskOid,
                        event.srOid,
                        event.bookingDetails
                    )
                }
                else -> {}
            }
        }.launchIn(lifecycleScope)
    }

    /**
     * The service name comes from the task oid and is lowercased inside sentences but used as is
     * in the title.
     */
    private fun initializeData(repeatBookingDTO: RepeatBookingDTO) {
        val serviceName =
            OptInv3TestServiceIds.getByTaskOId(repeatBookingDTO.project.taskOid).displayName
        binding.youPaidPlaceholder.text = getString(R.string.you_paid).lowercase()
        binding.planAheadPlaceholder.text =
            resources.getString(
                R.string.plan_ahead_for_next_booking,
                serviceName.lowercase()
            )
        binding.taskName.text = getString(R.string.opt_in_v3_service_name, serviceName)
        binding.starRating.rating = repeatBookingDTO.rating
        // Shown as the Float's text, so a rating of 5 reads "5.0".
        binding.rating.text = repeatBookingDTO.rating.toString()
        // Task oids missing from REPEATABLE_TASK_IDS fall back to resource 0, which leaves the
        // image empty.
        binding.taskImage.setImageResource(
            REPEATABLE_TASK_IDS[repeatBookingDTO.project.taskOid]?.drawable ?: 0
        )
        binding.repeatBookingPlaceholder.text =
            resources.getString(
                R.string.repeat_booking_placeholder,
                serviceName.lowercase()
            )
        // With no invoice the amount text is set to null and shows empty.
        binding.amount.text = repeatBookingDTO.bookingDetails.invoice?.total
    }

    private fun showError() {
        ToastExt.makeTextDecorated(
            requireContext(),
            getString(R.string.hmp_list_error_subtitle)
        ).show()
    }

    private fun setup() {
        binding.remindMeLaterButton.setOnClickListener {
            viewModel.remindMeLaterClicked()
        }
        binding.scheduleAgainButton.setOnClickListener {
            viewModel.scheduleNowClicked()
        }
        binding.notRightNow.setOnClickListener {
            viewModel.notRightNowCTAClicked()
        }
        // Tells the view model the view exists only after every click listener is wired.
        viewModel.onViewCreated()
    }

    companion object {

        const val SR_OID = "srOid"

        fun arguments(
            srOid: Long
        ) = Bundle().apply {
            // Stores the request oid under the SR_OID key.
            putLong(SR_OID, srOid)
        }

        // Task oids that can be booked again, keyed to the icon shown for them
        val REPEATABLE_TASK_IDS: Map<Long, RepeatableTask> by lazy {
            // Built once, on first access.
            val lawnAndGardenServiceList =
                listOf(
                    40092L,
                    60471L
                ).map {
                    RepeatableTask(
                            it,
                            EmcInfo.LAWN_AND_GARDEN_CARE.grayIconDrawableId
                    )
                }
            val cleaningAndMaidServicesList =
                listOf(
                    12014L,
                    40006L,
                    61240L
                ).map {
                    RepeatableTask(
                        it,
                        EmcInfo.CLEANING_AND_MAID_SERVICE.grayIconDrawableId
                    )
                }
            // Merges both lists into five entries keyed by oid. For example, 40092 maps to the
            // lawn gray icon and 12014 to the cleaning gray icon. associateBy keeps the last entry
            // if an oid repeats.
            listOf(
                lawnAndGardenServiceList, cleaningAndMaidServicesList
            ).flatten().associateBy(RepeatableTask::taskOid)
        }
    }
}
