/*
 * A fragment that lets the user pick a day, then an arrival window or an exact start time. It
 * pushes the calendar's choices into a screen-scoped FlexSchedulingInterface. It renders that view
 * model's list, alert, UI state and one-off events while the view is at least started. Path-wide
 * state stays on the base fragment's viewModel: the invoice, the booking time, the time window and
 * a cached selection. That cache is written from events, so the next visit can restore the
 * selection. Continue writes the chosen time to the path and asks flexViewModel to validate it
 * against a fresh invoice.
 */
package com.norrino.consumer.fixedpricepath.flexscheduling

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.belnomex.ui.components.AlertModalBuilder
import com.belnomex.ui.components.insightbox.InsightBoxView
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.databinding.FragmentFlexSchedulingBinding
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.toInterviewElements
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.fixedpricepath.model.TimeWindowDto
import com.norrino.consumer.fixedpricepath.view.BaseFixedPricePathFragment
import com.norrino.consumer.utility.ErrorDialogUtility
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.joda.time.DateTime

/**
 * The scheduling step of the fixed-price path: the user picks a day, then an arrival window or an
 * exact start time. Continue checks the time against the invoice and moves on to payment; the
 * chosen time is kept on the path's view model.
 */
class FlexSchedulingFragment : BaseFixedPricePathFragment(R.layout.fragment_flex_scheduling) {

    private val binding by viewBinding(FragmentFlexSchedulingBinding::bind)
    /**
     * Scoped to this fragment, unlike viewModel, which holds the whole path's state; the fragment
     * uses the view model only through the interface.
     */
    private val flexViewModel: FlexSchedulingInterface by viewModels<FlexSchedulingViewModel>()

    /**
     * Recomputed on every read. Without a successful invoice or its soonest date it falls back to
     * the current moment, so two reads in that case give slightly different instants.
     */
    private val soonestDate: DateTime
        get() = DateTime(currentInvoice()?.invoiceDto?.soonestDate ?: Date())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val invoice = currentInvoice()
        // Duration falls back in order: the invoice's minutes string, then its base minutes as
        // text, then "180". With no successful invoice, for example, "180" is passed.
        flexViewModel.viewCreated(
            duration = invoice?.invoiceDto?.invoiceDurationMinutes ?: invoice?.invoiceDto?.baseMinutesInt?.toString() ?: "180",
            soonestDate = soonestDate,
            serviceRequest = viewModel.serviceRequest,
            updateDetails = viewModel.updateDetails.value
        )
        flexViewModel.sevenAmTestDecision(viewModel.serviceRequest.serviceOId)
        // Restores the selection saved by an UpdateCachedItem event on an earlier visit, before
        // any observer starts.
        viewModel.schedulingCachedItem?.let { flexViewModel.setCachedItem(it) }

        binding.fixPricedToolbar.backBtn.setOnClickListener {
            // The event is reported before the back press, while the view model still belongs to a
            // live screen.
            flexViewModel.onEvent(FlexSchedulingEvent.OnBackClick)
            requireActivity().onBackPressed()
        }
        binding.fixPricedToolbar.closeBtn.setOnClickListener {
            flexViewModel.onEvent(FlexSchedulingEvent.OnCloseClick)
            navigateToExit()
        }
        binding.actionTv.setOnClickListener {
            // Order matters: the event is logged, then the time view reacts, then the view model
            // handles the action.
            flexViewModel.onEvent(FlexSchedulingEvent.OnActionClick)
            binding.timeSelectionView.onActionClick()
            flexViewModel.onActionClick()
        }
        binding.priceDetailsContinueContainer.priceDetailsContinueBtn.setOnClickListener {
            onContinueClicked()
        }
        binding.priceDetailsContinueContainer.priceDetailsPriceContainer.setOnClickListener {
            (viewModel.currentInvoiceStatus() as? HandyInvoiceStatus.Success)?.let {
                flexViewModel.showPricingDetails(it, viewModel.currentUserSelectedBookingTime() ?: soonestDate.toDate())
            }
        }

        // The calendar opens at the soonest date, in epoch milliseconds.
        binding.calendarView.initialize(soonestDate.millis)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view stops and relaunched on each start. Each
            // observe function is therefore called again every time, and must only launch into the
            // scope it is given.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeCalendar(this)
                observeTimes(this)
                observeUiState(this)
                observeEvents(this)
                viewModel.servicePrice.onEach {
                    binding.priceDetailsContinueContainer.priceDetailsPriceTv.text = it
                }.launchIn(this)
            }
        }
    }

    /**
     * Null unless the path's invoice status is Success.
     */
    private fun currentInvoice() = (viewModel.currentInvoiceStatus() as? HandyInvoiceStatus.Success)?.invoice

    private fun observeCalendar(scope: CoroutineScope) {
        // observeUI is an extension on the scope, so the calendar's own collectors live and die
        // with this STARTED scope.
        with(binding.calendarView) { scope.observeUI() }
        // Each picked day is forwarded with its millis and whether it is the soonest available
        // date.
        binding.calendarView.selectedItem.onEach { day ->
            flexViewModel.onDateSelected(day.timeInMillis, day.isSoonestAvailableDate)
        }.launchIn(scope)
        binding.calendarView.onRestoredSelectedItem.onEach {
            flexViewModel.restoreState()
        }.launchIn(scope)
    }

    private fun observeTimes(scope: CoroutineScope) {
        with(binding.timeSelectionView) { scope.observeEmptyState() }
        flexViewModel.source.onEach { binding.timeSelectionView.submitList(it) }.launchIn(scope)
        flexViewModel.emptyState.onEach { binding.timeSelectionView.updateEmptyState(it) }.launchIn(scope)
        // Every change of the selected time reruns the duration check against the soonest date.
        flexViewModel.recentSelectedTimeItem.onEach {
            flexViewModel.calculateIsDurationStillWorks(soonestDate.millis)
        }.launchIn(scope)
        flexViewModel.alertViewState.onEach { alert ->
            binding.alertView.isVisible = alert.isVisible
            if (alert.isVisible) {
                binding.alertView.bind(InsightBoxView.YellowWarningInsightBox(getString(alert.message)))
            }
        }.launchIn(scope)
    }

    private fun observeUiState(scope: CoroutineScope) {
        flexViewModel.uiState.onEach { state ->
            binding.flexSchedulingHeaderTv.setText(state.titleRes)
            binding.actionTv.setText(state.actionTextRes)
            binding.actionTv.isVisible = state.isFlexSchedulingEnabled
            binding.priceDetailsContinueContainer.priceDetailsContinueBtn.isEnabled = state.actionButtonEnable
            // Only Loading shows the shimmer and hides the content. Idle and Dismiss both show the
            // scroll view.
            binding.shimmerView.root.isVisible = state.showLoadingDialog == LoadingDialogState.Loading
            binding.scrollView.isVisible = state.showLoadingDialog != LoadingDialogState.Loading
        }.launchIn(scope)
    }

    private fun observeEvents(scope: CoroutineScope) {
        flexViewModel.events.onEach { event ->
            when (event) {
                is FlexSchedulingUiEvent.UpdateCachedItem -> viewModel.schedulingCachedItem = event.item
                FlexSchedulingUiEvent.NavigateToPaymentRedesign -> findNavController().navigate(
                    FlexSchedulingFragmentDirections.showPaymentInformationPageRedesign()
                )
                FlexSchedulingUiEvent.NavigateBackToPaymentRedesign -> findNavController().popBackStack()
                is FlexSchedulingUiEvent.ShowNoProsAvailableDialog -> AlertModalBuilder(requireContext())
                    .setTitle(event.message ?: getString(R.string.fixed_flex_scheduling_no_pros))
                    .setPositiveButton(getString(R.string.ok)) {
                        // Confirming clears the selection, so the user picks again.
                        flexViewModel.clearSelection()
                    }
                    .show()
                is FlexSchedulingUiEvent.ShowNetworkError -> showNetworkError(event.throwable)
                is FlexSchedulingUiEvent.ShowPricingScreen -> findNavController().navigate(
                    FlexSchedulingFragmentDirections.showPriceDetailsBottomSheetFragment(
                        viewModel.currentTask()?.taskName ?: "",
                        event.date,
                        event.invoice
                    )
                )
            }
        }.launchIn(scope)
    }

    /**
     * The chosen time becomes the booking time of the path (a window also its window), and the
     * invoice is asked again for it; the view model moves on when the time still has pros.
     */
    private fun onContinueClicked() {
        // Continue does nothing until a time is selected.
        val item = flexViewModel.recentSelectedTimeItem.value ?: return
        flexViewModel.onEvent(FlexSchedulingEvent.OnContinueClick(item))
        val startsAt = Date(item.startTimeInMillis)
        viewModel.setUserSelectedBookingTime(startsAt)
        // Only a window updates the path's window; an exact time leaves the window as it was.
        if (item.viewType == ViewType.TIME_WINDOW_VIEW_TYPE) {
            viewModel.updateTimeWindowDto(TimeWindowDto(item.formattedWindowStartAt, item.formattedWindowEndAt))
        }
        // All inputs are read from the path view model at click time, so a retry sends the current
        // answers, plan and coupon.
        flexViewModel.isDateValid(
            taskInterview = viewModel.currentTaskInterview(),
            serviceRequest = viewModel.serviceRequest,
            userSelectedDate = startsAt,
            couponCode = viewModel.coupon,
            templateId = viewModel.selectedPurchasePlan.value?.planTemplateId,
            dynamicQuestionAnswers = viewModel.dynamicTaskInterview.value?.interviewData?.toInterviewElements(),
            dynamicSurveyElements = viewModel.dynamicSurveyElements.value,
            dynamicInterviewPayload = viewModel.dynamicTaskInterview.value
        )
    }

    /**
     * Lets the host activity handle the error with a retry that reruns onContinueClicked.
     */
    private fun showNetworkError(throwable: Throwable) {
        val message = getString(R.string.fpp_booking_creation_network_error)
        val handled = (activity as? SMBaseActivity)?.handleNetworkError(
            throwable,
            { onContinueClicked() },
            null,
            message,
            message
        )
        // Null counts as unhandled too, covering a host that is not an SMBaseActivity, so a client
        // error dialog is shown.
        if (handled != true) {
            ErrorDialogUtility.showClientError(requireContext(), message, null)
        }
    }
}
