/*
 * Drives a questionnaire screen: a RecyclerView of questions passes each answer through an adapter
 * listener to an activity-scoped interview view model. A sticky footer shows the price, a continue
 * button and loading shimmer. Two view models work together: dynamicInterviewViewModel owns the
 * question list, the required-state flow and one-shot events, and the inherited viewModel owns the
 * task, invoice status, price text and update-details state. Observers start in onViewCreated and
 * run only while the view is at least STARTED, and incoming events become navigation, dialogs or
 * spinners. Back handling depends on onCreate, onViewCreated and onResume running in that order,
 * because they create, enable and register one shared callback.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnomex.ui.components.AlertModalBuilder
import com.belnomex.ui.components.toggleSkeletonLoader
import com.norrino.consumer.FixedPricePathNavigationDirections
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.common.ClickWithDebounce.Companion.clickWithDebounce
import com.norrino.consumer.databinding.FragmentDynamicInterviewBinding
import com.norrino.consumer.extensions.dp
import com.norrino.consumer.extensions.setAnnotatedLinkClickListener
import com.norrino.consumer.fixedpricepath.dynamicinterview.clearFocusOnKeyboardHidden
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Choices
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Dropdown
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Question
import com.norrino.consumer.fixedpricepath.dynamicinterview.safeNavigate
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.projectsredesign.view.TaskNameModifier
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.webservice.task.Task
import com.norrino.library.utils.UiUtility
import com.norrino.webservice.exception.HttpServerException
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DynamicInterviewFragment : Hilt_DynamicInterviewFragment(R.layout.fragment_dynamic_interview) {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentDynamicInterviewBinding
    /**
     * Created in onCreate, enabled in onViewCreated only in update-details mode, and re-registered
     * in every onResume. onBackButtonClick and the alert dialog's negative button switch it off
     * and on.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback
    /**
     * Built anew in each onViewCreated, so every new view gets a fresh adapter that reports to the
     * same view model.
     */
    private lateinit var dynamicInterviewAdapter: DynamicInterviewAdapter
    /**
     * Scoped to the activity, so the same instance outlives this fragment's view and is shared
     * with other fragments of that activity, such as the dropdown list this screen opens.
     */
    private val dynamicInterviewViewModel: DynamicInterviewViewModelInterface by activityViewModels<DynamicInterviewViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts enabled, but onViewCreated narrows that to update-details mode, so in the normal
        // flow system back goes past it.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackButtonClick()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentDynamicInterviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hands the inherited viewModel to the interview view model before the adapter and
        // observers set up below can send it answers or read its state.
        dynamicInterviewViewModel.initialize(viewModel)
        dynamicInterviewAdapter = DynamicInterviewAdapter(object :
            DynamicInterviewAdapter.QuestionClickListener {

            override fun onDropdownQuestionOpened(question: Question) {
                // The question's current answer is forwarded only when it is a Dropdown; any other
                // answer type is passed as null.
                findNavController().safeNavigate(
                    DynamicInterviewFragmentDirections.showDropdownList(
                        question.id,
                        question.text,
                        question.answer as? Dropdown
                    )
                )
            }

            override fun onCheckboxChanged(
                questionId: String,
                selectedAnswers: List<Choices>
            ) {
                // Receives the whole list of selected choices supplied by the adapter for this
                // question, not a single toggled item.
                dynamicInterviewViewModel.onCheckboxItemSelected(
                    questionId = questionId,
                    selectedAnswers = selectedAnswers
                )
            }

            override fun onTextQuestionResponseChanged(questionId: String, text: String) {
                dynamicInterviewViewModel.onTextQuestionResponseChanged(questionId, text)
            }

            override fun onRadioGroupResponseChanged(questionId: String, choice: Choices) {
                dynamicInterviewViewModel.onRadioGroupResponseChanged(questionId, choice)
            }

            // Unlike the other callbacks, tile answers carry no question id; the view model
            // receives only the chosen choice.
            override fun onTileResponseChanged(choice: Choices) {
                dynamicInterviewViewModel.onTileResponseChanged(choice)
            }

            override fun onStepperChanged(questionId: String, value: Int) {
                dynamicInterviewViewModel.onStepperChanged(
                    questionId,
                    value
                )
            }

            override fun closeKeyboard() {
                UiUtility.hideKeyboard(requireActivity())
            }

            override fun registerForKeyboardEvents(view: View) {
                view.clearFocusOnKeyboardHidden(requireActivity())
            }
        })
        binding.interviewRv.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // The list sits inside binding.scrollView, so nested scrolling is off and the outer
            // view does the scrolling; the scroll listener below reads that outer view's scrollY.
            isNestedScrollingEnabled = false
            adapter = dynamicInterviewAdapter
            // Adds a 24 dp offset between question rows, converted to pixels by the dp extension.
            addItemDecoration(DynamicInterviewItemOffsetDecoration(24.dp))
        }

        // Starts loading the task before observers are attached; initTaskObserver later reads the
        // result through viewModel.getTask().
        viewModel.loadServiceRequestTask()

        // Only reports OnViewPrice; the pricing screen opens when a ShowLegacyPricingScreen or
        // ShowNewPricingScreen event is handled in observeEvents.
        binding.priceDetailsContinueContainer.priceDetailsPriceContainer.clickWithDebounce {
            dynamicInterviewViewModel.onEvent(DynamicInterviewEvent.OnViewPrice)
        }

        // Whether this button can be tapped at all is decided by observeUiState, which disables it
        // while the invoice loads.
        binding.priceDetailsContinueContainer.priceDetailsContinueBtn.setOnClickListener {
            dynamicInterviewViewModel.onContinueClicked(
                viewModel
            )
        }

        // In update-details mode, where updateDetails is true, the button reads save-and-continue,
        // the close button is hidden below, and the back callback is enabled at the end of this
        // method; a null value counts as false.
        if (viewModel.updateDetails.value == true) {
            binding.priceDetailsContinueContainer.priceDetailsContinueBtn.setText(R.string.dynamic_interview_save_and_continue_button)
        }

        binding.priceDetailsContinueContainer.priceDetailsPriceLabel.text =
            getString(R.string.payment_redesign_sticky_footer_price_details)

        binding.fixPricedToolbar.also { view ->
            view.backBtn.setOnClickListener {
                onBackButtonClick()
            }

            view.closeBtn.setOnClickListener {
                // The close event is reported first, then navigateToExit also starts listening for
                // a return to ViewPriceFragment.
                dynamicInterviewViewModel.onEvent(DynamicInterviewEvent.OnCloseClick)
                navigateToExit()
            }

            view.closeBtn.visibility =
                if (viewModel.updateDetails.value == true) View.GONE else View.VISIBLE
        }

        // The divider under the toolbar appears as soon as the content is scrolled at all; at
        // scrollY 0, the top, it is gone.
        binding.scrollView.setOnScrollChangeListener { _: View?, _: Int, scrollY: Int, _: Int, _: Int ->
            binding.fixPricedToolbar.titleCtaDivider.visibility =
                if (scrollY > 0) View.VISIBLE else View.GONE
        }

        initTaskObserver()

        // FAQ content comes from viewModel.faqContent(); clicks on its items are reported by
        // observeFAQEvents.
        binding.accordionView.initialize(viewModel.faqContent())

        // Launched on the view lifecycle, so collection ends when the view is destroyed;
        // repeatOnLifecycle cancels the block on stop and runs it again on each start.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // observeSource, observeEvents and observeServicePrice launch into the given scope
                // and return at once. observeUiState suspends until both of its sources have
                // emitted, because stateIn with only a scope waits for the first value.
                // observeFAQEvents collects until cancelled, so it must stay last or anything
                // after it would never run.
                observeSource(this)
                observeEvents(this)
                observeUiState(this)
                observeServicePrice(this)
                observeFAQEvents()
            }
        }

        // handle link to happiness guarantee overlay
        binding.ourPromiseToYouView.happinessGuaranteeTv.setAnnotatedLinkClickListener(
            getString(R.string.payment_redesign_happiness_guarantee_link),
            ContextCompat.getColor(requireContext(), R.color.blue_400)
        ) {
            dynamicInterviewViewModel.onEvent(DynamicInterviewEvent.OnHappinessGuarantee)
        }

        // Only update-details mode intercepts system back; otherwise the callback registered in
        // onResume stays disabled.
        backPressedCallback.isEnabled = viewModel.updateDetails.value == true
    }

    /**
     * Disabling the callback first keeps the requireActivity().onBackPressed() call below from
     * being routed back into this same callback. Changed details open a confirmation dialog, which
     * leaves the callback off until its negative button. Otherwise jumpToEstimateScreen opts out
     * and opens combined match results, and any other case performs a normal back.
     */
    private fun onBackButtonClick() {
        backPressedCallback.isEnabled = false
        dynamicInterviewViewModel.onEvent(DynamicInterviewEvent.OnBackButtonClick)
        if (viewModel.isDetailsChanged()) showUpdateDetailsAlertDialog()
        else if (viewModel.jumpToEstimateScreen) {
            viewModel.optOutOfTransaction()
            findNavController().navigate(
                FixedPricePathNavigationDirections.showCombinedMatchResults()
            )
        }
        else requireActivity().onBackPressed()
    }

    /**
     * The positive button restores the saved survey elements and goes back while the callback is
     * still disabled. The negative button re-enables it, so the user stays here and the next back
     * press is intercepted again.
     */
    private fun showUpdateDetailsAlertDialog() {
        dynamicInterviewViewModel.onEvent(DynamicInterviewEvent.UpdateDetailsAlertDialogShow)

        AlertModalBuilder(requireContext())
            .setTitle(getString(R.string.dynamic_interview_updated_details_alert_title))
            .setBody(getString(R.string.dynamic_interview_updated_details_alert_body))
            .setPositiveButton(
                text = getString(R.string.dynamic_interview_updated_details_alert_positive_button),
                action = {
                    dynamicInterviewViewModel.onEvent(DynamicInterviewEvent.UpdateDetailsAlertDialogPositiveClick)
                    viewModel.restoreSavedDynamicSurveyElements()
                    requireActivity().onBackPressed()
                })
            .setNegativeButton(
                text = getString(R.string.dynamic_interview_updated_details_alert_negative_button),
                action = {
                    backPressedCallback.isEnabled = true
                    dynamicInterviewViewModel.onEvent(DynamicInterviewEvent.UpdateDetailsAlertDialogNegativeClick)
                })
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Removing before adding keeps a single registration when onResume runs repeatedly. Adding
        // with this fragment as owner puts the callback ahead of earlier ones and ties it to the
        // fragment's lifecycle.
        backPressedCallback.remove()
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
        dynamicInterviewViewModel.onEvent(DynamicInterviewEvent.OnPageLoad)
        // Runs on every resume, so returning from an overlay or another screen asks for the
        // interview and invoice again.
        viewModel.loadTaskInterviewAndInvoiceIfNeeded()
    }


    /**
     * The adapter is read back from the RecyclerView with an as? cast, so nothing is submitted if
     * it is not a DynamicInterviewAdapter. Visibility is set in the commit callback, after the new
     * list has been applied, and an empty list hides the whole section.
     */
    private fun observeSource(coroutineScope: CoroutineScope) {
        dynamicInterviewViewModel.source
            .onEach {
                (binding.interviewRv.adapter as? DynamicInterviewAdapter)?.submitList(it) {
                    binding.componentsContainer.visibility =
                        if (it.isNotEmpty()) View.VISIBLE else View.GONE
                }
            }
            .launchIn(coroutineScope)
    }

    /**
     * Suspends until cancelled. A click is reported with the item's title only when that item's
     * isVisible is false at that moment; other clicks are ignored.
     */
    private suspend fun observeFAQEvents() {
        binding.accordionView.clickedItem.onEach { faq ->
            if (faq.isVisible.not()) {
                dynamicInterviewViewModel.onEvent(DynamicInterviewEvent.OnFAQItemClick(faq.title))
            }
        }.collect()
    }

    /**
     * Recomputes the footer whenever either source emits. With invoiceLoading true the button is
     * disabled, shimmer, skeleton and loading container show, and the chevron is hidden. With
     * invoiceLoading false and isSourceInvalid true the button is enabled and the loading views go
     * away. The returned StateFlow is not kept; stateIn only keeps the combine running in the
     * scope.
     */
    private suspend fun observeUiState(coroutineScope: CoroutineScope) {
        combine(
            viewModel.fixedPriceNavigationViewState.asFlow(),
            dynamicInterviewViewModel.isRequiredState
        ) { state, isSourceInvalid ->
            with(binding.priceDetailsContinueContainer) {
                priceDetailsContinueBtn.isEnabled = state.invoiceLoading.not() && isSourceInvalid
                if (state.invoiceLoading) shimmerLayout.showShimmer(true)
                else shimmerLayout.hideShimmer()
                placeholder.toggleSkeletonLoader(state.invoiceLoading)
                priceDetailsDownChevron.isInvisible = state.invoiceLoading
                priceDetailsPriceLoadingContainer.isInvisible = state.invoiceLoading.not()
                shimmerContainer.isVisible = state.invoiceLoading

            }
        }.stateIn(coroutineScope)
    }

    /**
     * Observed with viewLifecycleOwner, so updates stop with the view. While the task is null, the
     * subtitle falls back to the service request's id and name, so it is filled even before the
     * task arrives.
     */
    private fun initTaskObserver() {
        viewModel.getTask().observe(viewLifecycleOwner) { task: Task? ->
            val taskName = task?.let {
                TaskNameModifier.getModifiedTaskName(
                    it.taskOid.toInt().toLong(),
                    it.taskName
                )
            }
                ?: TaskNameModifier.getModifiedTaskName(viewModel.getServiceRequest().taskOId, viewModel.getServiceRequest().taskName)
            binding.taskNameSubtitle.text = taskName
        }
    }

    /**
     * Each emitted price string is written straight into the footer for as long as the
     * repeatOnLifecycle scope is active.
     */
    private fun observeServicePrice(coroutineScope: CoroutineScope) {
        viewModel.getServicePrice()
            .onEach {
                binding.priceDetailsContinueContainer.priceDetailsPriceTv.text = it
            }
            .launchIn(coroutineScope)
    }

    private fun initInvoiceObserver(coroutineScope: CoroutineScope) {
        viewModel.invoiceStatus.asFlow().onEach { status ->
            when (status) {
                is HandyInvoiceStatus.Success -> {
                    val basePriceBeforeMembershipDiscount =
                        (status.invoice.invoiceDto.baseAmountDueAfterMembershipDiscount ?: 0f) +
                                viewModel.getMembershipDiscountInDollars()

                    val priceAfterDiscount =
                        (status.invoice.invoiceDto.baseAmountDueAfterMembershipDiscount ?: 0f) -
                                status.invoice.invoiceDto.discountInDollars

                    if (viewModel.isMember() || (viewModel.isFromPromoCode() && status.invoice.invoiceDto.discountInDollars > 0)) {
                        binding.priceDetailsContinueContainer.priceDetailsBasePriceTv.text =
                            resources.getString(
                                R.string.bundles_price_only_with_cents_template,
                                basePriceBeforeMembershipDiscount
                            )

                        binding.priceDetailsContinueContainer.priceDetailsBasePriceTv.paintFlags =
                            binding.priceDetailsContinueContainer.priceDetailsBasePriceTv.paintFlags or
                                    Paint.STRIKE_THRU_TEXT_FLAG

                        binding.priceDetailsContinueContainer.priceDetailsBasePriceTv.visibility =
                            View.VISIBLE
                    }

                    binding.priceDetailsContinueContainer.priceDetailsPriceTv.text =
                        resources.getString(
                            R.string.bundles_price_only_with_cents_template,
                            priceAfterDiscount
                        )
                }
                is HandyInvoiceStatus.Error -> { showNetworkError(status.error) }
                else -> {}
            }
        }.launchIn(coroutineScope)
    }

    /**
     * Resets the invoice status to NotLoaded before showing anything. Retry reloads through
     * loadTaskInterviewAndInvoiceIfNeeded, and abort leaves through navigateToExit. An
     * SMBaseActivity gets the first chance to handle the error; if the activity is missing or of
     * another type, handled becomes false.
     */
    fun showNetworkError(throwable: Throwable) {
        viewModel.setInvoiceStatus(HandyInvoiceStatus.NotLoaded)
        val message = getString(R.string.fpp_booking_estimate_network_error)
        val resolution: (() -> Unit) = {
            viewModel.loadTaskInterviewAndInvoiceIfNeeded()
        }
        val abort: (() -> Unit) = {
            navigateToExit()
        }

        val handled =
            (activity as? SMBaseActivity)
                ?.handleNetworkError(throwable, resolution, abort, message, message)
                ?: false

        if (handled) return

        // A fallback dialog is chosen by exception type: HttpServerException offers retry and
        // abort, any other error only abort. The null check means the activity!! calls below run
        // only while the fragment is attached.
        when {
            activity == null -> return
            throwable is HttpServerException ->
                ErrorDialogUtility.showServerError(
                    activity!!,
                    message,
                    abort,
                    resolution
                )
            else -> ErrorDialogUtility.showClientError(
                activity!!,
                message,
                abort
            )
        }
    }

    /**
     * Each call adds the listener, which removes itself the first time the controller reaches
     * ViewPriceFragment; other destinations leave it registered.
     */
    override fun navigateToExit() {
        super.navigateToExit()
        findNavController().let {
            it.addOnDestinationChangedListener(exitNavigationComingBackListener)
        }
    }

    private fun handleNavigatingBackFromExitOverlay(controller: NavController){
        controller.removeOnDestinationChangedListener(exitNavigationComingBackListener)
    }

    /**
     * Held as a property so the same instance is passed to both add and remove; a new lambda would
     * not match the registered one.
     */
    private val exitNavigationComingBackListener: (NavController, NavDestination, Bundle?) -> Unit = { controller, destination, _ ->
        if (destination.id == R.id.ViewPriceFragment) {
            handleNavigatingBackFromExitOverlay(controller)
        }
    }


    private fun observeEvents(coroutineScope: CoroutineScope) {
        dynamicInterviewViewModel.events
            .onEach { event ->
                when (event) {
                    is DynamicInterviewFragmentEvent.ShowDynamicInterview -> {
                    }
                    is DynamicInterviewFragmentEvent.ShowError -> {
                        showError(
                            throwable = event.t,
                            dismissCallback = event.dismissCallback,
                            retryCallback = event.retryCallback
                        )
                    }
                    is DynamicInterviewFragmentEvent.ShowLoadingDialog -> {
                        showLoadingDialog(event.stringId)
                    }
                    DynamicInterviewFragmentEvent.DismissLoadingDialog -> {
                        dismissLoadingDialog()
                    }
                    is DynamicInterviewFragmentEvent.StartLoadingSpinner -> {
                        startLoadingSpinner()
                    }
                    is DynamicInterviewFragmentEvent.StopLoadingSpinner -> {
                        // stayOnPage is passed through unchanged to the activity's spinner
                        // handling.
                        stopLoadingSpinner(event.stayOnPage)
                    }
                    DynamicInterviewFragmentEvent.ShowLegacyPricingScreen -> {
                        findNavController().navigate(
                            DynamicInterviewFragmentDirections.showPricingDetailsOverlay()
                        )
                    }
                    is DynamicInterviewFragmentEvent.ShowNewPricingScreen -> {
                        // Uses the loaded task's name, or an empty string when no task is loaded,
                        // together with the event's date and invoice.
                        findNavController().navigate (
                            DynamicInterviewFragmentDirections.showPriceDetailsBottomSheetFragment(
                                viewModel.getTask().value?.taskName ?: "",
                                event.date,
                                event.invoice
                            )
                        )
                    }
                    is DynamicInterviewFragmentEvent.NavigateToScheduling -> {
                        navigateToScheduling()
                    }
                    is DynamicInterviewFragmentEvent.RefreshInvoice -> {
                        // The event's triggerInvoiceUpdate flag decides what refreshInvoice asks
                        // the view model to do.
                        refreshInvoice(event.triggerInvoiceUpdate)
                    }
                    is DynamicInterviewFragmentEvent.InitShowOrHideQuestions -> {
                    }
                    DynamicInterviewFragmentEvent.ShowHappinessGuarantee -> {
                        showHappinessGuaranteeOverlay()
                    }
                }
            }.launchIn(coroutineScope)
    }

    /**
     * The close-X, background and close-button paths all report the same CloseHappinessOverlay
     * event; only showing the overlay and tapping learn-more have their own events.
     */
    private fun showHappinessGuaranteeOverlay() {
        showHappinessOverlay(
            overlayShownCallback = {
                dynamicInterviewViewModel.onEvent(DynamicInterviewEvent.HappinessOverlayShown)
            },
            learnMoreCallback = {
                dynamicInterviewViewModel.onEvent(DynamicInterviewEvent.HappinessLearnMoreClicked)
            },
            closeXCallback = {
                dynamicInterviewViewModel.onEvent(DynamicInterviewEvent.CloseHappinessOverlay)
            },
            closeBackgroundCallback = {
                dynamicInterviewViewModel.onEvent(DynamicInterviewEvent.CloseHappinessOverlay)
            },
            closeBtnCallback = {
                dynamicInterviewViewModel.onEvent(DynamicInterviewEvent.CloseHappinessOverlay)
            }
        )
    }

    /**
     * This fragment draws its own toolbar instead of the action bar.
     */
    override val showActionBarForFragment = false

    /**
     * Any loading dialog is dismissed first so the error is not left behind it. Callbacks are
     * wrapped in Runnable only when non-null.
     */
    private fun showError(throwable: Throwable, dismissCallback: (() -> Unit)?, retryCallback: (() -> Unit)?) {
        dismissLoadingDialog()

        val handled =
            (activity as? SMBaseActivity)?.handleNetworkError(
                throwable,
                retryCallback?.let { Runnable(it) },
                dismissCallback?.let { Runnable(it) },
                getString(R.string.interview_error_text),
                getString(R.string.interview_error_text)
            )

        // handled is a nullable Boolean, so the fallback server dialog appears only when an
        // SMBaseActivity returns false. When the activity is of another type, handled is null and
        // no dialog is shown.
        if (handled == false) {
            ErrorDialogUtility.showServerError(
                requireContext(),
                getString(R.string.interview_error_text),
                dismissCallback,
                retryCallback
            )
        }
    }

    /**
     * The spinner is attached to the continue button and does nothing when the activity is not an
     * SMBaseActivity.
     */
    fun startLoadingSpinner() {
        (activity as? SMBaseActivity)?.startLoadingSpinner(binding.priceDetailsContinueContainer.priceDetailsContinueBtn)
    }

    fun stopLoadingSpinner(stayOnPage: Boolean) {
        (activity as? SMBaseActivity)?.stopLoadingSpinner(binding.priceDetailsContinueContainer.priceDetailsContinueBtn, stayOnPage)
    }

    private fun navigateToScheduling() {
        findNavController().navigate(
            DynamicInterviewFragmentDirections.showFlexSchedulingPage()
        )
    }

    /**
     * Re-sends the current survey elements, which may be null, to the view model along with the
     * event's flag.
     */
    private fun refreshInvoice(triggerInvoiceUpdate: Boolean) {
        viewModel.dynamicQuestionChanged(
            viewModel.dynamicSurveyElements.value,
            triggerInvoiceUpdate
        )
    }
}
