/*
 * Shows a full-screen bottom-sheet dialog with three recommended projects for repeat booking,
 * sending button and card clicks to RecommendedProjectsViewModel and reacting to the events it
 * emits. When the view is created, event collection is launched before setup wires the clicks.
 * Events can close the sheet, show or hide a loading dialog, or show an error toast. Any dismissal
 * is reported back to the view model. The companion builds the argument bundle, of which only the
 * details-screen flag is read here.
 */
package com.norrino.consumer.projectsredesign.repeatbooking

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belnomex.ui.utility.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentRecommendedForYouBinding
import com.norrino.consumer.extensions.dismissLoadingDialog
import com.norrino.consumer.extensions.showLoadingDialog
import com.norrino.consumer.handy.model.HandyBookingDetailsDTO
import com.norrino.consumer.projectsredesign.repeatbooking.viewmodel.RecommendedProjectsViewModel
import com.norrino.consumer.utility.ToastExt
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RecommendedProjectsFragment : Hilt_RecommendedProjectsFragment(
    R.layout.fragment_recommended_for_you
) {

    private val binding by viewBinding(FragmentRecommendedForYouBinding::bind)
    private val viewModel: RecommendedProjectsViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The window is stretched to fill the screen and anchored to the top, so the sheet is not
        // held to the default dialog size.
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)
        bottomSheetDialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        }
        // Open the sheet fully expanded
        bottomSheetDialog.setOnShowListener { dialog ->
            (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.let {
                // design_bottom_sheet is the Material container view; without forcing EXPANDED the
                // sheet would first appear at its peek height.
                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return bottomSheetDialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, including dismiss() calls from the event handlers, not
        // only swipes.
        viewModel.swipeToCloseRecommendedModal()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObservers()
        setup()
    }

    private fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the view drops below STARTED and restarts
            // it on return, so events are not handled while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEvents()
            }
        }
    }

    private fun CoroutineScope.observeEvents() {
        // launchIn(this) ties the collector to the repeatOnLifecycle block, so it ends with that
        // block.
        viewModel.getEvents().onEach { event ->
            when (event) {
                is RecommendedProjectsEvent.NotRightNowClicked,
                RecommendedProjectsEvent.RemindMeLaterClicked -> dismiss()

                is RecommendedProjectsEvent.RecommendedProjectsShowLoading -> {
                    if (event.loading)
                        showLoadingDialog(R.string.loading_dialog)
                    else
                        dismissLoadingDialog()
                }

                is RecommendedProjectsEvent.Dismiss -> dismiss()
                is RecommendedProjectsEvent.Error -> showError()
                else -> {}
            }
        }.launchIn(this)
    }

    private fun showError() {
        ToastExt.makeTextDecorated(requireContext(), getString(R.string.hmp_list_error_subtitle))
            .show()
    }

    private fun setupRecommendedProjectsOnDetailsScreen() {
        with(binding) {
            remindMeLaterButton.visibility = View.GONE
            notRightNow.visibility = View.GONE
            bookAgainPlaceholder.visibility = View.GONE
            // On the project details screen the call-to-action buttons and placeholder are hidden,
            // and the heading is aligned to the start instead.
            recommendedForYouPlaceholder.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        }
    }

    private fun readRecommendedProjectsList() {
        val recommendedProjects = viewModel.getRecommendedProjects()
        // At least three projects are required, because indices 0 to 2 are read directly; any
        // beyond the third are not shown.
        for ((recommendedTask, taskInfoItem) in mapOf(
            recommendedProjects[0] to binding.task1,
            recommendedProjects[1] to binding.task2,
            recommendedProjects[2] to binding.task3
        )) {
            taskInfoItem.setTaskInfo(recommendedTask)
            taskInfoItem.setOnClickListener {
                // Each listener captures its own task, so a tap reports the project shown on that
                // card.
                viewModel.recommendedProjectItemClicked(recommendedTask)
            }
        }
    }

    private fun setup() {
        // requireArguments throws if the fragment has no arguments; a missing flag reads as false.
        if (requireArguments().getBoolean(ON_PROJECT_DETAILS)) {
            setupRecommendedProjectsOnDetailsScreen()
        }
        readRecommendedProjectsList()

        binding.remindMeLaterButton.setOnClickListener {
            viewModel.remindMeLaterCTAClicked()
        }

        binding.notRightNow.setOnClickListener {
            viewModel.notRightNowCTAClicked()
        }
    }

    companion object {
        const val SR_OID = "srOid"
        const val TASK_OID = "taskOid"
        const val BOOKING_ID = "bookingId"
        const val BOOKING_DETAILS = "bookingDetails"
        const val ON_PROJECT_DETAILS = "onProjectDetails"
        /**
         * bookingDetails goes through bundleOf, which accepts null but throws for a value type a
         * Bundle cannot hold.
         */
        fun arguments(
            srOid: Long,
            taskOid: Long,
            bookingId: String,
            onProjectDetailsScreen: Boolean = false,
            bookingDetails: HandyBookingDetailsDTO? = null
        ) = bundleOf(
            SR_OID to srOid,
            TASK_OID to taskOid,
            BOOKING_ID to bookingId,
            ON_PROJECT_DETAILS to onProjectDetailsScreen,
            BOOKING_DETAILS to bookingDetails
        )
    }
}
