/*
 * Drives the payment step of a booking flow: it shows the service details, the price, promo code
 * entry, membership upsell, terms and conditions and payment options, and then submits the
 * booking. User actions become events sent to a fragment-scoped payment view model, and the
 * resulting UI state and one-off UI events come back through flows collected while the view is at
 * least STARTED. Invoice, task and selection data are read from and written to a `viewModel` that
 * is not declared here, and membership state is shared with the activity through
 * `membershipViewModel`. A child `PaymentFragment` is created once an amount due is known; it
 * reports card, Google Pay and Affirm outcomes back through the host and listener callbacks at the
 * end of the class, which then submit the payment.
 */
package com.norrino.consumer.fixedpricepath.payment

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belnomex.ui.components.MessageModalBuilder
import com.belnomex.ui.components.ModalColorScheme
import com.belnomex.ui.components.bottomsheet.ListBottomSheetDialog
import com.belnomex.ui.components.toggleSkeletonLoader
import com.norrino.consumer.R
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.common.ClickWithDebounce.Companion.clickWithDebounce
import com.norrino.consumer.common.calendarview.toDate
import com.norrino.consumer.common.calendarview.toStringDate
import com.norrino.consumer.databinding.PaymentInfoRedesignFragmentBinding
import com.norrino.consumer.decline_payment.CommonHADialogFragment
import com.norrino.consumer.extensions.KeyboardExentionFunctions
import com.norrino.consumer.extensions.setAnnotatedLinkClickListener
import com.norrino.consumer.extensions.setSpannableWithOneArgument
import com.norrino.consumer.fixedpricepath.dynamicinterview.safeNavigate
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.toInterviewElements
import com.norrino.consumer.fixedpricepath.flexscheduling.formatToDate
import com.norrino.consumer.fixedpricepath.model.BookingConfirmationEventValue
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceStatus
import com.norrino.consumer.fixedpricepath.model.PurchasePlanTemplate
import com.norrino.consumer.fixedpricepath.view.FixedPricePathNavigationActivity
import com.norrino.consumer.fixedpricepath.view.PaymentMethod
import com.norrino.consumer.membershippos.LoadingState
import com.norrino.consumer.membershippos.MembershipEvents
import com.norrino.consumer.membershippos.MembershipFragmentRedesign
import com.norrino.consumer.membershippos.MembershipInterface
import com.norrino.consumer.membershippos.MembershipUiEvents
import com.norrino.consumer.membershippos.MembershipViewModel
import com.norrino.consumer.payapro.model.AffirmModel
import com.norrino.consumer.payapro.view.AffirmPromoContract
import com.norrino.consumer.payapro.view.PromoCodeView
import com.norrino.consumer.payapro.view.PromoCodeView.PromoViewState
import com.norrino.consumer.projectsredesign.view.TaskNameModifier
import com.norrino.consumer.settings.view.SetPasswordActivity
import com.norrino.consumer.submitpath.fragments.payment.AffirmPaymentFragment
import com.norrino.consumer.submitpath.fragments.payment.PaymentFragment
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity
import com.norrino.consumer.utility.DateUtility
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.SafeLet
import com.norrino.consumer.utility.view.PopupView
import com.norrino.consumer.utility.view.SpinnerButtonPrimary
import com.stripe.android.view.CardMultilineWidget
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * This Fragment displays the user's selected invoice and all payment options.
 */
@AndroidEntryPoint
class PaymentInfoRedesignFragment : Hilt_PaymentInfoRedesignFragment(R.layout.payment_info_redesign_fragment),
    PaymentFragment.PaymentFragmentHost, AffirmPaymentFragment.AffirmListener, PromoCodeView.PromoViewListener {

    /**
     * Backing field for the view binding; it is set in onCreateView and cleared in onDestroy.
     */
    private var _binding: PaymentInfoRedesignFragmentBinding? = null
    /**
     * Throws if it is read while `_binding` is null, so binding access is only valid between
     * onCreateView and onDestroy.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to this fragment, so its state ends when the fragment is destroyed; every user action
     * on this screen is sent to it through onEvent.
     */
    internal val paymentViewModel: PaymentInfoInterface by viewModels<PaymentInfoViewModel>()
    /**
     * Scoped to the activity, so its opt-in selection and loading state outlive this fragment and
     * can be read by other fragments of the same activity.
     */
    private val membershipViewModel: MembershipInterface by activityViewModels<MembershipViewModel>()
    /**
     * Starts disabled. When it is enabled, back presses reach its empty handler and do nothing,
     * which blocks system back navigation while the UI state says the back button is not allowed.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * Created lazily in observePaymentInfoUiState once an amount due exists, and null before that,
     * so every call on it uses a safe call and does nothing until then.
     */
    private var paymentFragment: PaymentFragment? = null

    /**
     * Only its deep link URL is read, and that is forwarded to the reset password screen.
     */
    private val safeArgs: PaymentInfoRedesignFragmentArgs by navArgs()

    /**
     * Holds whether the last password activity ended with the success code; it starts false and is
     * passed to every loadPaymentInfoUiState call.
     */
    private var resetPasswordResult = false

    /**
     * True after a terms error has tinted the checkbox red; the next click on the checkbox
     * restores the normal tint and clears it.
     */
    private var termsAndConditionsError = false

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created.
     * The result is stored here and passed to the view model to reload the UI state.
     */
    private val passwordLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        resetPasswordResult = result.resultCode == SetPasswordActivity.CHANGE_PASSWORD_SUCCESS
        paymentViewModel.loadPaymentInfoUiState(viewModel.userExists, resetPasswordResult)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing false creates the callback disabled, so back works normally until
        // observePaymentInfoUiState turns it on.
        backPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
            }
        }
        // Registered with the fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PaymentInfoRedesignFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The task and entity ids go to the payment view model first, before any event that
        // depends on them is sent.
        paymentViewModel.onViewCreated(
            viewModel.serviceRequest.taskOId,
            viewModel.serviceRequest.entityId,
        )

        paymentViewModel.initializeAffirm(
            getString(R.string.book_now_affirm_api_key),
            getString(R.string.book_now_affirm_merchant_name)
        )

        // Loads the payment UI state once here; the password launcher reloads it later with the
        // reset result.
        paymentViewModel.loadPaymentInfoUiState(viewModel.userExists, resetPasswordResult)
        setUpView()
        paymentViewModel.onEvent(PaymentInfoEvent.LoadServiceRequest(viewModel.serviceRequest.serviceOId))
        // Members get their invoice right away. Non-members first request an upsell, and the
        // PostUpsellSuccess event stores the plan template and then calls submitInvoice, so both
        // paths end in the same invoice submission.
        if (viewModel.isMember) {
            submitInvoice()
        } else {
            paymentViewModel.onEvent(PaymentInfoEvent.CallUpsell(viewModel.serviceRequest))
        }

        // No previous membership selection means the whole membership section shows as loading;
        // with a selection only the price shows as loading. SubmitInvoiceSuccess later calls
        // finishLoading.
        if (membershipViewModel.userSelection == null) {
            membershipViewModel.onEvent(MembershipEvents.SetLoadingState(LoadingState.FullLoading))
        } else {
            membershipViewModel.onEvent(MembershipEvents.SetLoadingState(LoadingState.PriceLoading))
        }

        // The collectors are cancelled when the view drops below STARTED and relaunched when it
        // starts again, so each restart subscribes afresh and the views are never touched while
        // stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeInvoiceState()
                observeServicePriceState()
                observeTermsAndConditionsState()
                observeMembershipEvents()
                observeMembershipPosState()
                observeServiceDetailsUI()
                observeUiEvents()
                observePaymentInfoUiState()
                observeLoginState()
                // Suspends for as long as the accordion emits clicks, so it goes last
                observeFAQEvents()
            }
        }
        // Logs the back click, then does a normal activity back press; while backPressedCallback
        // is enabled that back press is swallowed.
        binding.fixPricedToolbar.backBtn.setOnClickListener {
            paymentViewModel.onEvent(PaymentInfoEvent.OnBackButtonClick)
            requireActivity().onBackPressed()
        }
        // Only sends the exit event; the exit itself happens when the view model emits
        // NavigateToExit.
        binding.fixPricedToolbar.closeBtn.setOnClickListener {
            paymentViewModel.onEvent(PaymentInfoEvent.OnExitScreenClicked(viewModel.isCombinedResultsPath))
        }
        // Works only if the task interview is already loaded; otherwise nothing is sent and the
        // terms keep their last state until a later call.
        updateTermsAndConditions()

        // The text comes back asynchronously as a SetContinueButton UI event.
        paymentViewModel.getPriceDetailsContinueButtonText()
    }

    /**
     * Wires static views and click listeners once per view creation; values that change over time
     * are set by the observe functions instead.
     */
    private fun setUpView() {
        childFragmentManager.beginTransaction()
            .replace(
                binding.membershipPosHolder.id,
                MembershipFragmentRedesign(),
                MembershipFragmentRedesign::class.java.name,
            )
            .commit()

        // Makes the annotated vetted link span in the text clickable with link color and font; a
        // tap sends ProScreeningInfo, and the view model answers with ShowProScreeningInfo.
        binding.whoWillBeMyProView.myProTv.setAnnotatedLinkClickListener(
            getString(R.string.payment_redesign_vetted_link),
            ContextCompat.getColor(requireContext(), R.color.blue_400),
            ResourcesCompat.getFont(requireContext(), R.font.national_2_medium)
        ) {
            paymentViewModel.onEvent(PaymentInfoEvent.ProScreeningInfo)
        }

        binding.whoWillBeMyProView.happinessGuaranteeTv.setAnnotatedLinkClickListener(
            getString(R.string.payment_redesign_happiness_guarantee_link),
            ContextCompat.getColor(requireContext(), R.color.blue_400),
            ResourcesCompat.getFont(requireContext(), R.font.national_2_medium)
        ) {
            paymentViewModel.onEvent(PaymentInfoEvent.HappinessGuaranteeInfo)
        }

        binding.whoWillBeMyProView.negotiatePrice.setOnClickListener{
            paymentViewModel.onEvent(PaymentInfoEvent.NegotiatePriceClicked(viewModel.isCombinedResultsPath))
        }

        // The FAQ content is set once here; clicks on it are forwarded later by observeFAQEvents.
        binding.accordionView.initialize(viewModel.faqContent())
        binding.priceDetailsContinueContainer.apply {
            priceDetailsPriceLabel.text = getString(R.string.payment_redesign_sticky_footer_price_details)
            priceDetailsPriceContainer.clickWithDebounce {
                // Tapping the price does nothing until an invoice has loaded successfully, so the
                // price breakdown never opens without invoice data.
                viewModel.servicePriceInvoice?.let { invoiceStatus ->
                    if (invoiceStatus is HandyInvoiceStatus.Success) {
                        // The date falls back from the user's chosen time to the invoice's soonest
                        // date and then to the current time, so the event always has a non-null
                        // date.
                        val date = viewModel.userSelectedBookingTime.value
                            ?: invoiceStatus.invoice.invoiceDto.soonestDate ?: Date()
                        paymentViewModel.onEvent(
                            PaymentInfoEvent.OnServicePriceClick(invoiceStatus.invoice, date)
                        )
                    }
                }
            }
        }

        // Recurring tasks get the commitment wording; in both cases the free cancellation phrase
        // is shown in bold.
        binding.paymentCancellationPolicyView.cancellationPolicyContent.setSpannableWithOneArgument(
            if (viewModel.isInRecurringTask) {
                getString(R.string.payment_redesign_cancellation_policy_content_commitment_language)
            } else {
                getString(R.string.payment_redesign_cancellation_policy_content)
            },
            getString(R.string.payment_redesign_free_cancellation),
            StyleSpan(Typeface.BOLD),
        )

        binding.promoCodeInput.apply {
            setEnterCodeText(getString(R.string.promo_view_hint_highlight))
            setListener(this@PaymentInfoRedesignFragment)
        }
        // A coupon already held, for example one applied before the view was recreated, is placed
        // back into the field with the entry state open; otherwise the promo view starts in its
        // default state.
        if (!viewModel.coupon.isNullOrBlank()) {
            viewModel.coupon?.let(binding.promoCodeInput::setCouponCodeText)
            binding.promoCodeInput.showEnterPromoCode()
        } else {
            binding.promoCodeInput.setState(PromoViewState.DEFAULT)
        }

        // Sets updateDetails to true before navigating to the interview, and onResume sets it back
        // to false when this screen returns.
        binding.serviceDetailsView.editDetails.setOnClickListener {
            paymentViewModel.onEvent(PaymentInfoEvent.OnEditDetailsClick)
            viewModel.updateDetails.update { true }
            findNavController().navigate(
                PaymentInfoRedesignFragmentDirections.showDynamicInterviewEstimate()
            )
        }

        // Members never see the membership upsell or the divider above it.
        binding.serviceDetailsDivider.isVisible = !viewModel.isMember
        binding.membershipPosHolder.isVisible = !viewModel.isMember

        // Sends the checkbox state and card validity with the submit click. Card validity is false
        // whenever the payment fragment, its view or the card widget is missing, and
        // validateAllFields runs only when the widget exists. isCouponApplied is true for any
        // non-null coupon.
        binding.priceDetailsContinueContainer.priceDetailsContinueBtn.setOnClickListener {
            paymentViewModel.onEvent(
                PaymentInfoEvent.OnSubmitBookingClicked(
                    termsAndConditionsChecked = binding.paymentTermsAndConditionsView.termsAndConditionsCheckbox.isChecked,
                    isCreditCardFieldValid = paymentFragment?.view
                        ?.findViewById<CardMultilineWidget>(R.id.cardInputWidget)?.validateAllFields()
                        ?: false,
                    isCombinedResultsPath = viewModel.isCombinedResultsPath,
                    matchTypeId = viewModel.serviceRequest.matchTypeId,
                    decisionId = viewModel.serviceRequest.decisionDto?.decisionId,
                    isCouponApplied = viewModel.coupon != null,
                )
            )
        }

        // Only clears the error tint; the checked state itself is read when the user submits.
        binding.paymentTermsAndConditionsView.termsAndConditionsCheckbox.setOnClickListener {
            if (termsAndConditionsError) {
                termsAndConditionsError = false
                binding.paymentTermsAndConditionsView.termsAndConditionsCheckbox.buttonTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.link_blue))
            }
        }

        binding.loginPromptView.emailMeALinkButton.setOnClickListener {
            onLoginPromptButtonsClick()
        }

        binding.loginPromptView.tryAgainButton.setOnClickListener {
            onLoginPromptButtonsClick()
        }
    }

    /**
     * Both login prompt buttons send the email link request. When the invoice is a Success and the
     * task, interview and booking time are all present, the booking data is also saved so it can
     * be restored later; if any of them is missing only the email event is sent.
     */
    private fun onLoginPromptButtonsClick() {
        paymentViewModel.onEvent(
            PaymentInfoEvent.OnEmailMeALinkClicked(
                viewModel.serviceRequest.serviceOId,
                viewModel.serviceRequest.conEmail.orEmpty(),
            )
        )
        // safeLet runs the block only when every argument is non-null, and the `as?` cast gives
        // null for any invoice status other than Success.
        SafeLet.safeLet(
            viewModel.currentInvoiceStatus() as? HandyInvoiceStatus.Success,
            viewModel.currentTask(),
            viewModel.currentTaskInterview(),
            viewModel.currentUserSelectedBookingTime(),
        ) { invoiceStatus, task, taskInterview, userSelectedBookingTime ->
            paymentViewModel.onEvent(
                PaymentInfoEvent.SaveDataToShredPrefs(
                    viewModel.serviceRequest,
                    invoiceStatus,
                    taskInterview,
                    task,
                    userSelectedBookingTime,
                    viewModel.dynamicTaskInterview.value,
                    viewModel.dynamicSurveyElements.value,
                    viewModel.schedulingCachedItem,
                )
            )
        }
    }

    /**
     * Resets the flag set by the edit details button so that coming back here counts as a normal
     * return, then logs a page view on every resume.
     */
    override fun onResume() {
        super.onResume()
        viewModel.updateDetails.update { false }
        paymentViewModel.onEvent(PaymentInfoEvent.OnPageView)
    }

    /**
     * Recalculates on any change of the regular invoice, the member invoice or the selected plan.
     * The plan value is unused, but its changes still trigger a recalculation, because the opt-in
     * changes that set the plan also change which invoice applies.
     */
    internal fun CoroutineScope.observeInvoiceState() {
        combine(
            viewModel.invoiceStatus.asFlow(),
            viewModel.memberInvoiceStatus.asFlow(),
            viewModel.selectedPurchasePlan.asFlow(),
        ) { regularInvoice, memberInvoice, _ ->
            var invoice = regularInvoice
            // The member invoice is used only while the user is opted into membership; otherwise
            // the regular invoice drives the amount and the coupon state.
            if (viewModel.userOptedIntoMemberships) {
                invoice = memberInvoice
            }
            if (invoice is HandyInvoiceStatus.Success) {
                invoice.invoice.invoiceDto.apply {
                    // A null amount becomes 0. For example, 12345 cents becomes 12345 and then
                    // 123.45 after the division below.
                    val bigDecimalAmountInCents = BigDecimal.valueOf(this.amountDueInCents?.toInt()?.toLong() ?: 0L)
                    // Scale 2 with HALF_EVEN gives two decimal places; dividing whole cents by 100
                    // is exact, so 1999 gives 19.99 and null gives 0.00.
                    val bigDecimalAmountDue = bigDecimalAmountInCents.divide(BigDecimal(100), 2, RoundingMode.HALF_EVEN)
                    viewModel.setAmountDue(bigDecimalAmountDue)

                    // A valid coupon shows success and stores its code; an invalid one resets the
                    // view, shows the reason as an error and clears the stored coupon; no
                    // validation at all only resets the view.
                    this.couponValidation?.let { couponValidation ->
                        if (couponValidation.isValid) {
                            // Skips the success state while the promo view shows its remove state,
                            // so an already applied coupon keeps its remove button when the
                            // invoice is recalculated.
                            if (!binding.promoCodeInput.isInRemoveState) {
                                setCouponCodeState(PromoViewState.SUCCESS)
                            }
                            viewModel.coupon = this.couponValidation.couponDto?.code
                        } else {
                            setCouponCodeState(PromoViewState.DEFAULT, this.couponValidation.reason)
                            viewModel.coupon = null
                        }
                    } ?: setCouponCodeState(PromoViewState.DEFAULT)
                }
            } else if (invoice is HandyInvoiceStatus.Error) {
            }
        }.launchIn(this)
    }

    /**
     * The promo code error event is logged only when an error message is present, together with
     * the error on the view.
     */
    private fun setCouponCodeState(promoViewState: PromoViewState, errorMessage: String? = null) {
        binding.promoCodeInput.setState(promoViewState)
        if (errorMessage != null) {
            paymentViewModel.onEvent(PaymentInfoEvent.OnPromoCodeError)
            binding.promoCodeInput.setError(errorMessage)
        }
    }

    /**
     * Two independent collectors: one copies the price text to the footer, the other switches
     * between shimmer placeholders and the real price content.
     */
    internal fun CoroutineScope.observeServicePriceState() {
        viewModel.servicePrice.onEach { servicePrice ->
            binding.priceDetailsContinueContainer.priceDetailsPriceTv.text = servicePrice
        }.launchIn(this)
        // Price loading and the button spinner are separate flags, so the price can be loaded
        // while the submit spinner runs.
        paymentViewModel.servicePriceLoadingState.onEach { priceLoadingState ->
            binding.priceDetailsContinueContainer.apply {
                if (priceLoadingState.isLoading) {
                    shimmerLayout.showShimmer(true)
                } else {
                    shimmerLayout.hideShimmer()
                }
                placeholder.toggleSkeletonLoader(priceLoadingState.isLoading)
                priceDetailsDownChevron.isInvisible = priceLoadingState.isLoading
                priceDetailsPriceLoadingContainer.isInvisible = priceLoadingState.isLoading
                shimmerContainer.isVisible = priceLoadingState.isLoading
                // While the spinner runs, a host that is an SMBaseActivity blocks the UI, and
                // stopping the spinner unblocks it, so the UI is blocked only while the view model
                // reports a submit in progress.
                if (priceLoadingState.showButtonSpinner) {
                    priceDetailsContinueBtn.startSpinner()
                    (requireActivity() as? SMBaseActivity)?.blockUi()
                } else {
                    priceDetailsContinueBtn.stopSpinner()
                    (requireActivity() as? SMBaseActivity)?.unblockUi()
                }
            }
        }.launchIn(this)
    }

    /**
     * The text resource depends on the current terms state, and both link handlers capture that
     * same state.
     */
    internal fun CoroutineScope.observeTermsAndConditionsState() {
        paymentViewModel.termsAndConditionsState.onEach { termsAndConditionsState ->
            binding.paymentTermsAndConditionsView.termsAndConditionsText.apply {
                // Setting new text drops the old spans, so both link listeners are attached again
                // after each emission.
                text = this@PaymentInfoRedesignFragment.getText(termsAndConditionsState.resId)
                // Each annotated link opens its URL through a launcher object built from the
                // current state and invoked at once.
                setAnnotatedLinkClickListener(
                    getString(R.string.payment_redesign_book_now_terms_and_conditions_link),
                    ContextCompat.getColor(requireContext(), R.color.blue_400),
                    ResourcesCompat.getFont(requireContext(), R.font.national_2_medium)
                ) {
                    TermsAndConditionsUrlLauncher(termsAndConditionsState, this@PaymentInfoRedesignFragment)()
                }
                setAnnotatedLinkClickListener(
                    getString(R.string.payment_redesign_annual_membership_terms_and_conditions_link),
                    ContextCompat.getColor(requireContext(), R.color.blue_400),
                    ResourcesCompat.getFont(requireContext(), R.font.national_2_medium)
                ) {
                    AnnualMembershipUrlLauncher(termsAndConditionsState, this@PaymentInfoRedesignFragment)()
                }
            }
        }.launchIn(this)
    }

    /**
     * Only the two price state events change the opt-in; every other membership event is ignored
     * here.
     */
    internal fun CoroutineScope.observeMembershipEvents() {
        membershipViewModel.membershipUiEvents.onEach {
            when (it) {
                MembershipUiEvents.NotifyKeyMemberPriceState -> onOptInSelection(true)
                MembershipUiEvents.NotifyRegularPriceState -> onOptInSelection(false)
                else -> Unit
            }
        }.launchIn(this)
    }

    /**
     * Logs load time success on each call, but changes the plan and price source only when the new
     * selection differs from the stored opt-in. The terms are updated in both cases.
     */
    private fun onOptInSelection(userOptedIn: Boolean) {
        paymentViewModel.onEvent(PaymentInfoEvent.LogLoadTimeSuccess)
        if (userOptedIn != viewModel.userOptedIntoMemberships) {
            val (eventValue, invoiceStatus) = if (userOptedIn) {
                // Opting in selects the upsell plan only when a template exists; the member
                // invoice is still chosen even without one.
                viewModel.upsellPlanTemplate?.let {
                    viewModel.setSelectedPurchasePlan(PurchasePlanTemplate(it.planTemplateId))
                }
                Pair(BookingConfirmationEventValue.YES, viewModel.memberInvoiceStatus.value)
            } else {
                viewModel.setSelectedPurchasePlan(null)
                Pair(BookingConfirmationEventValue.NO, viewModel.invoiceStatus.value)
            }

            // The price footer and its breakdown read from servicePriceInvoice, so this switches
            // the displayed price between member and regular pricing.
            viewModel.servicePriceInvoice = invoiceStatus
            paymentViewModel.onEvent(PaymentInfoEvent.OnMembershipOptInClicked(eventValue))
        }
        updateTermsAndConditions()
    }

    /**
     * Null states are skipped. Each plan template and invoice pair is passed to the shared
     * membership view model for the membership section to show.
     */
    internal fun CoroutineScope.observeMembershipPosState() {
        paymentViewModel.membershipPosState.filterNotNull().onEach {(planTemplate, posInvoice) ->
            membershipViewModel.setData(planTemplate, posInvoice)
        }.launchIn(this)
    }

    /**
     * Emits only after the invoice, task and interview are all non-null, and fills the details
     * only for a successful invoice.
     */
    internal fun CoroutineScope.observeServiceDetailsUI() {
        combine(
            viewModel.invoiceStatus.asFlow().filterNotNull(),
            viewModel.task.asFlow().filterNotNull(),
            viewModel.taskInterview.asFlow().filterNotNull(),
        ) { invoiceStatus, task, taskInterview ->
            if (invoiceStatus is HandyInvoiceStatus.Success) {
                // The task id goes through toInt and then toLong before it reaches the name
                // modifier.
                binding.serviceDetailsView.taskName.text = TaskNameModifier.getModifiedTaskName(
                    task.taskOid.toInt().toLong(),
                    task.taskName
                )
                binding.serviceDetailsView.address.text = viewModel.getAddressOnSingleLine()
                invoiceStatus.invoice.invoiceDto.startsAt?.let(::setAppointmentTime)

                // Turns minutes into hours with at most one decimal: 90 gives "1.5", 120 gives "2"
                // and 100 gives "1.7".
                invoiceStatus.invoice.invoiceDto.invoiceDurationMinutes?.let {
                    binding.serviceDetailsView.frequency.text = getString(
                        R.string.project_details_flex_scheduling_frequency,
                        taskInterview.prettyFrequencyAnswer,
                        DecimalFormat("###.#").format(it.toDouble() / 60)
                    )
                }
            }
        }.launchIn(this)
    }

    /**
     * Handles one-off events from the payment view model: navigation, dialogs, error states and
     * the steps of the booking submission.
     */
    internal fun CoroutineScope.observeUiEvents() {
        paymentViewModel.uiEvents.onEach { paymentInfoUiEvent ->
            when(paymentInfoUiEvent) {
                is PaymentInfoUiEvent.NavigateToTwilioVerify -> findNavController().safeNavigate(
                    PaymentInfoRedesignFragmentDirections.navigateToVerifyOtpFragment(
                        serviceRequest = paymentInfoUiEvent.event.serviceRequest,
                        dynamicQuestionAnswers = paymentInfoUiEvent.event.dynamicQuestionAnswers.toTypedArray(),
                        dynamicInterviewElements = paymentInfoUiEvent.event.dynamicInterviewElements.toTypedArray(),
                        selectedPaymentType = paymentInfoUiEvent.selectedPaymentMethod,
                        bookingConfirmationEventValue = paymentInfoUiEvent.bookingConfirmationEventValue,
                        phoneNumber = paymentInfoUiEvent.phoneNumber,
                        isError = paymentInfoUiEvent.isError,
                        token = paymentInfoUiEvent.event.token,
                        couponCode = paymentInfoUiEvent.event.couponCode,
                        userDiscounts = paymentInfoUiEvent.event.usingDiscounts,
                        purchasePlan = paymentInfoUiEvent.event.purchasePlan,
                        taskInterview = paymentInfoUiEvent.event.taskInterview,
                        invoiceStatus = paymentInfoUiEvent.event.invoiceStatus,
                        task = paymentInfoUiEvent.event.task,
                        timeWindows = paymentInfoUiEvent.event.timeWindows,
                    )
                )
                // Exit navigation is also reached from network error dialogs and from dismissing
                // the check email modal.
                PaymentInfoUiEvent.NavigateToExit -> navigateToExit()
                PaymentInfoUiEvent.NavigateToConfirmation -> {
                    membershipViewModel.reset()
                    findNavController().navigate(
                        PaymentInfoRedesignFragmentDirections.navigateToConfirmationRedesign()
                    )
                }
                is PaymentInfoUiEvent.PostUpsellSuccess -> {
                    // Stores the upsell plan so that a later opt-in can select it, then requests
                    // the invoices.
                    viewModel.upsellPlanTemplate = paymentInfoUiEvent.planTemplateDTO
                    submitInvoice()
                }
                is PaymentInfoUiEvent.SubmitInvoiceSuccess -> {
                    // The member invoice is set only when a template invoice is returned; the
                    // regular invoice is set every time.
                    paymentInfoUiEvent.let {
                        if (it.invoiceWithTemplate != null) {
                            val invoiceWithTemplate = it.invoiceWithTemplate
                            val invoiceResponseDto = HandyInvoiceResponseDto(invoiceWithTemplate)
                            viewModel.setMemberInvoiceStatus(HandyInvoiceStatus.Success(invoiceResponseDto))
                        }
                        val invoiceResponseDto = HandyInvoiceResponseDto(it.invoice)
                        viewModel.setInvoiceStatus(HandyInvoiceStatus.Success(invoiceResponseDto))
                    }

                    // Uses the same choice as onOptInSelection so the price shown matches the
                    // current opt-in; finishLoading then ends the loading state started in
                    // onViewCreated.
                    val (eventValue, invoiceStatus) = if (viewModel.userOptedIntoMemberships) {
                        Pair(BookingConfirmationEventValue.YES, viewModel.memberInvoiceStatus.value)
                    } else {
                        Pair(BookingConfirmationEventValue.NO, viewModel.invoiceStatus.value)
                    }
                    viewModel.servicePriceInvoice = invoiceStatus
                    paymentViewModel.onEvent(PaymentInfoEvent.OnMembershipOptInClicked(eventValue))
                    membershipViewModel.finishLoading()
                }
                is PaymentInfoUiEvent.ShowNetworkError -> {
                    showNetworkError(paymentInfoUiEvent.throwable, paymentInfoUiEvent.callback)
                }
                is PaymentInfoUiEvent.ShowNoProsAvailableDialog -> {
                    showNoProsAvailableDialog(paymentInfoUiEvent.message)
                }
                is PaymentInfoUiEvent.ShowBookingSubmitError -> {
                    showBookingSubmitError(paymentInfoUiEvent.throwable, paymentInfoUiEvent.token)
                }
                is PaymentInfoUiEvent.ShowPriceBreakdownBottomSheet -> findNavController().navigate(
                    PaymentInfoRedesignFragmentDirections.showPriceDetailsBottomSheetFragment(
                        viewModel.task.value?.taskName ?: "",
                        paymentInfoUiEvent.date,
                        paymentInfoUiEvent.invoice,
                    )
                )
                is PaymentInfoUiEvent.SetContinueButton -> {
                    binding.priceDetailsContinueContainer.priceDetailsContinueBtn.text = paymentInfoUiEvent.continueButtonString
                }
                PaymentInfoUiEvent.ShowPaymentFragErrorState -> {
                    paymentFragment?.showPaymentFragmentErrorState()
                    scrollToView(binding.paymentFragmentHolder)
                }
                PaymentInfoUiEvent.CreditCardFieldsValidationFailed -> {
                    paymentFragment?.showCardWidgetErrorState()
                    scrollToView(binding.paymentFragmentHolder)
                }
                PaymentInfoUiEvent.TermsAndConditionsError -> {
                    termsAndConditionsError = true
                    binding.paymentTermsAndConditionsView.termsAndConditionsCheckbox.buttonTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.error_red))
                    val shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.checkbox_shake).apply {
                        duration = 300
                    }
                    binding.paymentTermsAndConditionsView.termsAndConditionsCheckbox.startAnimation(shakeAnimation)
                    scrollToView(binding.paymentTermsAndConditionsView.root)
                }
                is PaymentInfoUiEvent.ServiceRequestSuccess -> {
                    // Copies only selected fields from the loaded service request into the flow's
                    // request and then loads its task.
                    viewModel.serviceRequest.matchTypeId = paymentInfoUiEvent.serviceRequest.matchTypeId
                    viewModel.serviceRequest.taskXMName = paymentInfoUiEvent.serviceRequest.taskXMName
                    // Repeat bookings keep the phone number they already have instead of taking
                    // the loaded one.
                    if (!viewModel.isRepeatBooking) {
                        viewModel.serviceRequest.conDayTimePhone = paymentInfoUiEvent.serviceRequest.conDayTimePhone
                    }
                    viewModel.serviceRequest.conFirstName = paymentInfoUiEvent.serviceRequest.conFirstName
                    viewModel.serviceRequest.conLastName = paymentInfoUiEvent.serviceRequest.conLastName
                    viewModel.loadServiceRequestTask()
                }
                PaymentInfoUiEvent.ShowHappinessGuarantee -> showHappinessGuaranteeOverlay()

                // Forwards the current task and path flags so the view model can create the
                // booking with the chosen payment method.
                PaymentInfoUiEvent.CreateBookingWithPaymentMethod -> {
                    paymentViewModel.onEvent(PaymentInfoEvent.OnCreateBookingWithPaymentMethod(
                        taskOId = viewModel.serviceRequest.taskOId,
                        isBookAgain = viewModel.isBookAgain,
                        isCombinedResultsPath = viewModel.isCombinedResultsPath,
                        serviceOid = viewModel.serviceRequest.serviceOId,
                    ))
                }
                PaymentInfoUiEvent.NavigateToResults -> {
                    navigateToResults()
                }
                is PaymentInfoUiEvent.OnRequestBookingWithNewPaymentMethod -> {
                    // A new payment method needs a token from the payment fragment first; the
                    // token arrives later through the card, Google Pay or Affirm callbacks.
                    requestCreditCardToken(paymentMethod = paymentInfoUiEvent.paymentMethod)
                }
                is PaymentInfoUiEvent.OnRequestBookingWithExistingPaymentMethod -> {
                    // Stores the last used card's digits and issuer (null when no card is given)
                    // before requesting discounts.
                    viewModel.last4CC = paymentInfoUiEvent.lastUsedCard?.lastFourDigits
                    viewModel.creditCardType = paymentInfoUiEvent.lastUsedCard?.paymentIssuer
                    paymentViewModel.onEvent(PaymentInfoEvent.CallGetDiscounts)
                }
                // Submits with an empty token string instead of a newly created one.
                PaymentInfoUiEvent.SubmitPaymentForExistingCard -> submitPayment("")
                // Closing the modal by dismissing or cancelling it navigates to the exit.
                PaymentInfoUiEvent.ShowCheckEmailModal -> {
                    MessageModalBuilder(requireContext())
                        .setTitle(getString(R.string.check_your_email))
                        .setBody(getString(R.string.pay_a_pro_link_sent_paragraph))
                        .setColorScheme(ModalColorScheme.Default)
                        .setOnDismissListener { navigateToExit() }
                        .setOnCancelListener { navigateToExit() }
                        .setPrimaryCtaButton(getString(R.string.close)) { }
                        .show()
                }

                is PaymentInfoUiEvent.ShowProScreeningInfo -> {
                    showVettedProsBottomSheet(paymentInfoUiEvent.data)
                }
            }
        }.launchIn(this)
    }

    /**
     * Starts tokenization for the chosen method and records that method on the shared view model
     * so that later steps know how the user paid.
     */
    private fun requestCreditCardToken(paymentMethod: PaymentMethod?) {
        // Saves the selected payment method
        paymentMethod?.let { paymentFragment?.setUserSelectedPaymentMethod(it) }

        // A null or unhandled payment method shows the payment error state and scrolls to it
        // instead of starting tokenization.
        when (paymentMethod) {
            PaymentMethod.CREDIT_CARD -> {
                viewModel.savedPaymentType = PaymentMethod.CREDIT_CARD
                viewModel.last4CC = paymentFragment?.getLastFourDigits()
                viewModel.creditCardType = paymentFragment?.getCardType()
                paymentFragment?.onPayWithCardClicked()
            }
            PaymentMethod.GOOGLE_PAY -> {
                viewModel.savedPaymentType = PaymentMethod.GOOGLE_PAY
                paymentFragment?.onPayWithGooglePayClicked()
            }
            PaymentMethod.AFFIRM -> {
                viewModel.savedPaymentType = PaymentMethod.AFFIRM
                paymentViewModel.onEvent(PaymentInfoEvent.OnContinueWithAffirmEvent)
                // The Affirm checkout gets a fixed channel entry in its metadata map.
                paymentFragment?.onAffirmCheckoutClicked(
                    metadata = mapOf("channel" to "Angi Mobile App")
                )
            }
            else -> {
                paymentFragment?.showPaymentFragmentErrorState()
                scrollToView(binding.paymentFragmentHolder)
            }
        }
    }

    /**
     * The overlay appears only when the host activity is a FixedPricePathNavigationActivity;
     * otherwise nothing is shown.
     */
    private fun navigateToResults() {
        // Navigate to results
        val okButtonListener = View.OnClickListener {
            // The results screen starts only when the user taps OK on the overlay, with the
            // current service request and a true flag.
            startActivity(
                MatchedResultsActivity.createIntent(
                    requireActivity(),
                    viewModel.serviceRequest, true
                )
            )
        }

        // Show HA
        (requireActivity() as? FixedPricePathNavigationActivity)?.showHAOverlay(
            headerText = getString(R.string.matching_you_to_pros),
            bodyText = getString(R.string.payment_info_timeout_body),
            buttonLabel = getString(R.string.ok),
            topImage = null,
            buttonListener = okButtonListener
        )
    }

    /**
     * Hides the keyboard first so the target is not covered. The payment holder is scrolled to its
     * bottom edge and the terms view to its top; any other view only hides the keyboard.
     */
    private fun scrollToView(view: View) {
        KeyboardExentionFunctions.hideKeyboard(requireActivity() as Activity)
        when (view) {
            binding.paymentFragmentHolder -> binding.scrollview.smoothScrollTo(0, view.bottom)
            binding.paymentTermsAndConditionsView.root -> binding.scrollview.smoothScrollTo(0, view.top)
        }
    }

    /**
     * The list, title and item decoration all come from the screening data sent by the view model.
     */
    private fun showVettedProsBottomSheet(data: SimpleScreenData) =
        ListBottomSheetDialog(requireContext())
            .updateItems(VettedProsBottomSheetItems(data))
            .apply { setTitleText(data.title) }
            .apply { useBottomSheetItemDecoration() }
            .show()

    /**
     * Every way of closing the overlay sends the same close event; only showing it and learn more
     * send their own events.
     */
    private fun showHappinessGuaranteeOverlay() {
        showHappinessOverlay(
            overlayShownCallback = { paymentViewModel.onEvent(PaymentInfoEvent.HappinessOverlayShown) },
            learnMoreCallback = { paymentViewModel.onEvent(PaymentInfoEvent.HappinessLearnMoreClicked) },
            closeXCallback = { paymentViewModel.onEvent(PaymentInfoEvent.CloseHappinessOverlay) },
            closeBtnCallback = { paymentViewModel.onEvent(PaymentInfoEvent.CloseHappinessOverlay) },
            closeBackgroundCallback = { paymentViewModel.onEvent(PaymentInfoEvent.CloseHappinessOverlay) }
        )
    }

    /**
     * Updates each time the payment UI state or the amount due changes. The child payment fragment
     * is built on the first emission that has an amount; later emissions only update its amount
     * and Affirm visibility.
     */
    internal fun CoroutineScope.observePaymentInfoUiState() {
        combine(
            paymentViewModel.paymentInfoUiState.filterNotNull(),
            viewModel.amountDue.asFlow()
        ) { paymentInfoUiState, amountDue ->
            val affirmModel = AffirmModel.newInstance(
                serviceRequest = viewModel.serviceRequest,
                businessUserUId = null
            )
            // Whether Affirm is offered depends on the amount, the task frequency answer and the
            // booking time, and it is recalculated on each emission.
            val showAffirm = paymentViewModel.shouldShowAffirm(
                amountDue,
                viewModel.currentTaskInterview()?.frequencyAnswer,
                viewModel.currentUserSelectedBookingTime()
            )
            // Requires isAdded so that the child transaction is never committed from a detached
            // fragment, and the null check makes sure the child is created only once.
            if (paymentFragment == null && amountDue != null && isAdded) {
                paymentFragment = PaymentFragment.newInstance(
                    price = amountDue,
                    paymentMethod = paymentInfoUiState.paymentMethod,
                    affirmModel = affirmModel,
                    pageViewName = "FP Payment Info_Affirm Information",
                    showAffirm = showAffirm,
                    keyType = AffirmPromoContract.LoanManagerPublicKey.KeyType.BookNow
                )
                paymentFragment?.paymentFragmentHost = this@PaymentInfoRedesignFragment
                paymentFragment?.setAffirmListener(this@PaymentInfoRedesignFragment)
                paymentFragment?.let {
                    childFragmentManager.beginTransaction()
                        .replace(binding.paymentFragmentHolder.id, it, "PAYMENT_FRAGMENT")
                        .commit()
                }
            } else {
                // A null amount leaves the existing payment fragment as it is.
                amountDue?.let {
                    paymentFragment?.updateAmountDue(
                        amountDue = it,
                        showAffirm = showAffirm
                    )
                }
            }

            // The payment options become visible with the first state and then stay visible.
            binding.paymentOptionsContainer.isVisible = true
            binding.payNothingForThisJobLayout.root.isVisible = paymentInfoUiState.showPayNothing

            binding.promoCodeInput.isVisible = paymentInfoUiState.showPromoCode

            binding.loginPromptContainer.isVisible = paymentInfoUiState.showLoginPrompt
            // The login prompt and the price footer replace each other, so exactly one of them is
            // visible.
            binding.priceDetailsContinueContainer.root.isVisible = !paymentInfoUiState.showLoginPrompt
            if (paymentInfoUiState.showResetPassword) {
                showResetPassword()
            }
            if (paymentInfoUiState.showWelcomeBackOverlay) {
                showWelcomeBackOverlay(viewModel.serviceRequest.conFirstName)
            }
            // The callback blocks back presses, so it is enabled exactly when the state says the
            // back button is not allowed.
            backPressedCallback.isEnabled = !paymentInfoUiState.backButtonEnabled
        }.launchIn(this)
    }

    /**
     * Sets the login prompt texts from string resource ids and shows either the email link button
     * or the try again button, never both.
     */
    internal fun CoroutineScope.observeLoginState() {
        paymentViewModel.loginPromptState.onEach { loginPromptState ->
            binding.loginPromptView.apply {
                logInToContinueTextView.text = getString(loginPromptState.title)
                logInHelpfulTextView.text = getString(loginPromptState.subtitle)
                logInHelpfulTextView.isVisible = loginPromptState.showSubtitle
                emailMeALinkButton.isVisible = !loginPromptState.showTryAgainButton

                tryAgainButton.isVisible = loginPromptState.showTryAgainButton
            }
        }.launchIn(this)
    }

    /**
     * Unlike the other observers this collects in place and suspends, which is why it has to be
     * called last.
     */
    internal suspend fun observeFAQEvents() {
        binding.accordionView.clickedItem.onEach { item ->
            if (!item.isVisible) {
                // Only clicks on items whose isVisible is false are logged.
                paymentViewModel.onEvent(PaymentInfoEvent.OnFAQItemClick(item.title))
            }
        }.collect()
    }

    /**
     * The greeting uses the first name when present and a generic greeting when the name is null
     * or blank.
     */
    private fun showWelcomeBackOverlay(firstName: String?) {
        // The popup is declared before it is assigned because the OK click and background-click
        // lambdas capture it. They run only later, when it already holds the shown popup; the
        // background click (which dismisses the popup) drops the reference.
        var popup: PopupView? = null
        popup =
            PopupView.showViewAsPopupWithTransparentBackground(
                rootView = binding.root,
                layoutId = R.layout.magic_link_welcome_back_popover,
                viewInflatedListener = { view: View ->
                    val okButton = view.findViewById<SpinnerButtonPrimary>(R.id.btnOk)
                    okButton.setOnClickListener {
                        popup?.popupWindow?.dismiss()
                    }
                    view.findViewById<TextView>(R.id.labelWelcomeBack).text = if (firstName.isNullOrBlank()) "Hi, welcome back!" else "Hi $firstName, welcome back!"
                },
                backgroundClickedListener = {
                    popup = null
                }
            )
    }

    /**
     * The result comes back through passwordLauncher, which saves whether the reset succeeded and
     * reloads the UI state. The reset flag and the deep link URL go into the intent as extras.
     */
    private fun showResetPassword() {
        passwordLauncher.launch(
            SetPasswordActivity.createIntent(requireContext(), getString(R.string.reset_password))
                .putExtra("reset_password_key", true)
                .putExtra("payment_reset_deep_link_key", safeArgs.deepLinkUrl)

        )
        // Called right after the launch so the slide animations apply to the transition into the
        // password screen.
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * With time windows the text shows the day plus a start to end time range; without them it
     * shows one start time in the customer's time zone.
     */
    private fun setAppointmentTime(date: Date) {
        binding.serviceDetailsView.appointmentTime.text = if (viewModel.timeWindows != null) {
            // The window start is parsed with a pattern that includes milliseconds and a zone
            // offset, and the day is formatted as a weekday, short month and day.
            val day = viewModel.timeWindows?.timeWindowStart.toDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ").time
                .toStringDate("EEEE, MMM d")
            val timeWindowStart = viewModel.timeWindows?.timeWindowStart?.formatToDate(
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"), "h:mm a"
            )
            val timeWindowEnd = viewModel.timeWindows?.timeWindowEnd?.formatToDate(
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"), "h:mm a"
            )
            getString(R.string.project_details_flex_scheduling_message, day, "$timeWindowStart - $timeWindowEnd")
        } else {
            // The user's chosen booking time wins over the invoice start date passed in.
            getString(
                R.string.project_details_flex_scheduling_message_start_at,
                DateUtility.getDateAsString(viewModel.currentUserSelectedBookingTime() ?: date, "EEEE, MMMM d @ h:mma", viewModel.serviceRequest.conTimeZoneLong)
            )
        }
    }

    /**
     * Does nothing when no task interview is available; otherwise it requests the invoices with
     * the stored coupon and the member flag, and the results arrive as SubmitInvoiceSuccess.
     */
    private fun submitInvoice() {
        viewModel.currentTaskInterview()?.let { taskInterview ->
            paymentViewModel.onEvent(
                PaymentInfoEvent.SubmitDynamicInvoice(
                    taskInterview,
                    viewModel.serviceRequest,
                    viewModel.userSelectedBookingTime.value,
                    viewModel.coupon,
                    viewModel.dynamicTaskInterview.value?.interviewData?.toInterviewElements(),
                    viewModel.dynamicSurveyElements.value,
                    viewModel.dynamicTaskInterview.value,
                    viewModel.isMember,
                )
            )
        }
    }

    /**
     * The server message is used when present and the default text otherwise; OK goes back through
     * the activity and the negative button does nothing.
     */
    private fun showNoProsAvailableDialog(errorMessage: String?) {
        showCustomAlert(
            header = getString(R.string.fpp_no_pros_available_header),
            body = errorMessage ?: getString(R.string.fpp_no_pros_available_body),
            positiveBtn = getString(R.string.ok),
            listener = object : CommonHADialogFragment.CommonHADialogListener {
                override fun onClickPositiveBtn() {
                    activity?.onBackPressed()
                }

                override fun onClickNegativeBtn() {
                }
            }
        )
    }

    /**
     * Logs the load failure first. The custom dialog appears only when the host activity does not
     * handle the error, meaning the call returned false or the host is not an SMBaseActivity.
     */
    private fun showNetworkError(throwable: Throwable, tryAgain: () -> Unit) {
        paymentViewModel.onEvent(PaymentInfoEvent.LogLoadTimeFailure)
        Timber.w(throwable, "Payment Info Fragment error $throwable")
        val message = getString(R.string.fpp_booking_estimate_network_error)
        val exit: () -> Unit = { navigateToExit() }
        // The retry callback comes from the event; exit navigates away from the flow.
        if ((activity as? SMBaseActivity)?.handleNetworkError(
                throwable,
                tryAgain,
                exit,
                message,
                message
            ) != true) {
            activity?.let { ErrorDialogUtility.showClientError(it, message, exit) }
        }
    }

    /**
     * Same fallback as showNetworkError, except that a retry resubmits the payment with the same
     * token.
     */
    private fun showBookingSubmitError(throwable: Throwable, token: String) {
        Timber.w(throwable, "Payment Info Fragment error $throwable")
        val message = getString(R.string.fpp_booking_creation_network_error)
        val exit: () -> Unit = { navigateToExit() }
        // A cause whose message is the HTTP 422 status text is treated as a card token error:
        // loading stops and the card widget shows its error instead of a retry dialog.
        if (throwable.cause?.message == "422 Unprocessable Entity") {
            onCardTokenError(null)
        } else if ((activity as? SMBaseActivity)?.handleNetworkError(throwable, {
                submitPayment(token)
            }, exit, message, message) != true) {
            activity?.let { ErrorDialogUtility.showClientError(it, message, exit) }
        }
    }

    /**
     * Collects all booking data from the shared view model and sends it with the token;
     * usingDiscounts is true whenever any coupon is stored.
     */
    private fun submitPayment(token: String) {
        paymentViewModel.onEvent(
            PaymentInfoEvent.SubmitPayment(
                token = token,
                couponCode = viewModel.coupon,
                usingDiscounts = viewModel.coupon != null,
                purchasePlan = viewModel.selectedPurchasePlan.value,
                taskInterview = viewModel.taskInterview.value,
                invoiceStatus = viewModel.invoiceStatus.value,
                task = viewModel.task.value,
                serviceRequest = viewModel.serviceRequest,
                dynamicQuestionAnswers = viewModel.dynamicTaskInterview.value?.interviewData?.toInterviewElements() ?: emptyList(),
                dynamicInterviewElements = viewModel.dynamicSurveyElements.value,
                timeWindows = viewModel.timeWindows
            )
        )
    }

    /**
     * Called whenever a payment action ends or the payment method changes so the submit button can
     * be used again.
     */
    private fun enableSubmitButton() {
        paymentViewModel.onEvent(PaymentInfoEvent.EnableSubmitButton)
    }

    /**
     * Any frequency answer other than the two one-time values, null included, counts as recurring,
     * and the opt-in counts only when it is exactly true.
     */
    private fun updateTermsAndConditions() {
        viewModel.taskInterview.value?.let { taskInterview ->
            paymentViewModel.onEvent(
                PaymentInfoEvent.SetTermsAndConditions(
                    isRecurring = taskInterview.frequencyAnswer != "Once" && taskInterview.frequencyAnswer != "one_time",
                    isOptIn = membershipViewModel.membershipOptIn == true
                )
            )
        }
    }

    /**
     * The binding is released here, so binding access after this point throws.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Card and Google Pay tokens both go straight to the same payment submission.
     */
    override fun onCreditCardTokenCreated(token: String) = submitPayment(token)

    override fun onCardValidationError() = onCardTokenError(null)

    /**
     * Stops the continue loading state and marks the card widget as failed; the error message
     * argument is not used here.
     */
    override fun onCardTokenError(errorMessage: String?) {
        paymentViewModel.updateContinueLoadingState(false)
        paymentFragment?.showCardWidgetErrorState()
    }

    override fun onGooglePayTokenCreated(token: String) = submitPayment(token)

    /**
     * Selecting a method records it, re-enables submit and refreshes the terms, since the terms
     * state can depend on the payment method.
     */
    override fun onGooglePaySelected() {
        paymentViewModel.onEvent(PaymentInfoEvent.OnPaymentMethodSelected(PaymentMethod.GOOGLE_PAY))
        enableSubmitButton()
        updateTermsAndConditions()
    }

    override fun onCreditCardSelected() {
        paymentViewModel.onEvent(PaymentInfoEvent.OnPaymentMethodSelected(PaymentMethod.CREDIT_CARD))
        enableSubmitButton()
        updateTermsAndConditions()
    }

    override fun onCreditCardErrorCleared() {
        enableSubmitButton()
    }

    /**
     * Unlike the card and Google Pay cases, submit is not re-enabled here.
     */
    override fun onAffirmCheckoutSelected() {
        paymentFragment?.onAffirmSelected()
        paymentViewModel.onEvent(PaymentInfoEvent.OnPaymentMethodSelected(PaymentMethod.AFFIRM))
        updateTermsAndConditions()
    }

    /**
     * The error text is shown inside the payment fragment and submit becomes usable again.
     */
    override fun onAffirmCheckoutError() {
        paymentFragment?.showAffirmErrorText(showError = true, "There was a problem checking out with Affirm, please try again")
        enableSubmitButton()
    }

    /**
     * Clears any Affirm error and re-enables submit so the user can pick again.
     */
    override fun onAffirmCheckoutCancel() {
        paymentViewModel.onEvent(PaymentInfoEvent.AffirmCheckoutCancel)
        paymentFragment?.showAffirmErrorText(showError = false, errorMessage = null)
        enableSubmitButton()
    }

    /**
     * Clears any Affirm error before submitting the Affirm token.
     */
    override fun onAffirmCheckoutSuccess(token: String) {
        paymentFragment?.showAffirmErrorText(showError = false, errorMessage = null)
        submitPayment(token)
    }

    /**
     * Requests new invoices with the typed code; observeInvoiceState stores the code only if the
     * returned validation says it is valid.
     */
    override fun onClickApplyBtn(input: String) {
        KeyboardExentionFunctions.hideKeyboard(requireActivity())
        viewModel.currentTaskInterview()?.let { taskInterview ->
            paymentViewModel.onEvent(
                PaymentInfoEvent.SubmitDynamicInvoice(
                    taskInterview,
                    viewModel.serviceRequest,
                    viewModel.userSelectedBookingTime.value,
                    input,
                    viewModel.dynamicTaskInterview.value?.interviewData?.toInterviewElements(),
                    viewModel.dynamicSurveyElements.value,
                    viewModel.dynamicTaskInterview.value,
                    viewModel.isMember,
                )
            )
        }
    }

    /**
     * The coupon is cleared before the invoices are requested again without a code, so submit
     * events sent in the meantime do not carry the removed coupon.
     */
    override fun onClickRemoveBtn() {
        KeyboardExentionFunctions.hideKeyboard(requireActivity())
        // Clearing this first also makes isCouponApplied and usingDiscounts false for any later
        // submit.
        viewModel.coupon = null
        viewModel.currentTaskInterview()?.let { taskInterview ->
            paymentViewModel.onEvent(
                PaymentInfoEvent.SubmitDynamicInvoice(
                    taskInterview,
                    viewModel.serviceRequest,
                    viewModel.userSelectedBookingTime.value,
                    null,
                    viewModel.dynamicTaskInterview.value?.interviewData?.toInterviewElements(),
                    viewModel.dynamicSurveyElements.value,
                    viewModel.dynamicTaskInterview.value,
                    viewModel.isMember,
                )
            )
        }
    }

    /**
     * Only logged; the promo view itself shows the entry field.
     */
    override fun onShowPromoCodeClick() {
        paymentViewModel.onEvent(PaymentInfoEvent.OnPromoCodeClick)
    }

    override fun onCancelClicked() {
        paymentViewModel.onEvent(PaymentInfoEvent.OnCancelCreditCard)
    }

    override fun onUpdateClicked() {
        paymentViewModel.onEvent(PaymentInfoEvent.OnUpdateCreditCard)
    }

    /**
     * Cancelling Google Pay only re-enables submit, with no error state.
     */
    override fun onGooglePayCancelled() {
        enableSubmitButton()
    }

    /**
     * Shows the Google Pay error inside the payment fragment and does not re-enable submit.
     */
    override fun onGooglePayError() {
        paymentFragment?.showGooglePayErrorState()
    }
}
