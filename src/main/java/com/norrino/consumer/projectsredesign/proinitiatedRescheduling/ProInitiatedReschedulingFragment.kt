package com.norrino.consumer.projectsredesign.proinitiatedRescheduling

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.belnomex.ui.components.bottomsheet.ListBottomSheetDialog
import com.belnomex.ui.components.insightbox.InsightBoxView
import com.belnomex.ui.components.toast.AngiToast
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.utility.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentProInitiatedRescheduleBookingBinding
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class ProInitiatedReschedulingFragment :
    Hilt_ProInitiatedReschedulingFragment(R.layout.fragment_pro_initiated_reschedule_booking) {
    private val binding by viewBinding { FragmentProInitiatedRescheduleBookingBinding.bind(it) }
    /**
     * Both view models are activity-scoped, so this screen shares their state with the host and
     * the other fragments in it.
     */
    private val viewModel: PIRViewModel by activityViewModels()
    private val bookNowProjectViewModel: BookNowProjectDetailsViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection starts before the view model is told the view exists, so events it sends in
        // response to onViewCreated are observed.
        observeEvents()
        viewModel.onViewCreated()
    }

    private fun observeEvents() {
        viewModel.events.onEach {
            when (it) {
                is ShowLoading -> showLoading(it.loading)
                is SeeMoreOptions -> showShowMoreOptionsBottomSheet(it)
                is KeepOriginalTime -> showKeepOriginalTimeBottomSheet(it.onDone)
                is DismissPIR -> dismissPir()
                is PopulatePIRScreen -> showPIRScreen(it)
                is PIRGenericError -> showPirError()
                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showPirError() {
        AngiToast.make(
            binding.root,
            getString(R.string.unable_to_process_request),
            type = AngiToastType.ERROR,
            style = AngiToastStyle.DARK
        ).show()
    }

    private fun showPIRScreen(uiState: PopulatePIRScreen) {
        binding.toolbar.toolbarHeader.text = uiState.pirToolbarTitle
        // The view model is told about the back arrow before the screen is closed.
        binding.toolbar.backArrow.setOnClickListener {
            viewModel.pirBackArrowClicked()
            dismissPir()
        }
        binding.pirHeader.text = uiState.pirTitle
        binding.proReasonMessage.text = uiState.proMessage
        // The placeholder replaces the pro photo when it cannot be loaded.
        Glide.with(requireContext()).load(uiState.proImage)
            .error(R.drawable.ic_pro_placeholder)
            .apply(RequestOptions.circleCropTransform())
            .into(binding.proImage)

        binding.pirCurrentTime.text = uiState.currentTime
        binding.pirNewTime.text = uiState.newRequestTime
        binding.recurringBookingDisclaimer.bind(
            InsightBoxView.GreenInfoInsightBox(
                resources.getString(R.string.recurring_pir_disclaimer),
                icon = R.drawable.ic_info_small_black,
            )
        )
        // The disclaimer is always bound but shown only for recurring bookings.
        binding.recurringBookingDisclaimer.isVisible = uiState.isRecurring
        setup()
    }

    /**
     * Going through the back dispatcher means registered back callbacks run exactly as they would
     * for a system back press.
     */
    fun dismissPir() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    private fun setup() {
        binding.acceptNewTimeButton.setOnClickListener {
            // The spinner starts at once on tap and is stopped only by a ShowLoading(false) event.
            binding.acceptNewTimeButton.startSpinner()
            viewModel.acceptPIRClicked()
        }
        binding.seeOtherOptionsTime.setOnClickListener {
            viewModel.seeMoreOptionsClicked()
        }
    }

    private fun showLoading(loading: Boolean) {
        if (loading) {
            binding.acceptNewTimeButton.startSpinner()
        } else if (!loading) {
            binding.acceptNewTimeButton.stopSpinner()
        }
    }

    private fun showShowMoreOptionsBottomSheet(event: SeeMoreOptions) {
        val content = SeeOtherOptionsView(requireContext()).apply {
            bind(event)
        }
        // The title is left empty, and the back text serves as the header.
        ListBottomSheetDialog(requireContext()).setTitleText("").run {
            setBackText("Reschedule Options")
            setContentView(content)
            setBackIconVisible(value = false)

            setOnClose {
                viewModel.seeMoreOptionsCloseClicked()
                dismiss()
            }

            updateItems {
                emptyList()
            }.apply {
                // The first listener handles "find another time" and informs both view models. The
                // second closes the sheet and this screen only when keepOriginalTime invokes its
                // callback.
                content.setOnClickListeners({
                    dismiss()
                    viewModel.findAnotherTimeClicked()
                    bookNowProjectViewModel.proInitiatedRequestAnotherTime()
                }, {
                    viewModel.keepOriginalTime {
                        dismiss()
                        dismissPir()
                    }
                })
            }.show()
        }
    }

    private fun showKeepOriginalTimeBottomSheet(onDone: () -> Unit) {
        val content = KeepOriginalTimeView(requireContext())
        ListBottomSheetDialog(requireContext()).setTitleText("").run {
            setContentView(content)
            setBackText(getString(R.string.keep_original_time))
            setOnClose {
                dismiss()
            }

            updateItems {
                emptyList()
            }.apply {
                // The sheet is shown before the button listener is set. On error the sheet stays
                // open and the spinner stops; on success the sheet closes before onDone runs.
                show()
                content.setButtonListener {
                    content.binding.gotItButton.startSpinner()
                    viewModel.unAssignPro(
                        onError = {
                            content.binding.gotItButton.stopSpinner()
                        },
                        onDone = {
                            this@apply.dismiss()
                            onDone.invoke()
                        }
                    )
                }
            }
        }
    }
}
