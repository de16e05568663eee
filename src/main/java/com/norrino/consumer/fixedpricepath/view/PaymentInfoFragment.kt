/*
 * Drives the payment step of a fixed-price booking as the passive view of a PaymentInfoContract
 * presenter, which is built from an injected factory once the host activity exists. Data comes in
 * through the viewModel's LiveData and flows, is zipped together, and is handed to
 * InvoiceStatusHandler, which calls back into the render helpers for totals, line items and the
 * standard-pricing summary. A child PaymentFragment collects card, Google Pay or
 * continueWithAffirm payment. Every token it produces goes to presenter.onTokenCreated, and its
 * errors come back here to stop the button spinners and re-enable the submit buttons. The binding
 * exists only between onCreateView and onDestroyView, and the presenter only after
 * onActivityCreated, so code that runs outside that window must check before touching either.
 */
package com.norrino.consumer.fixedpricepath.view

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.norrino.consumer.R
import com.norrino.consumer.HaBaseFragment
import com.norrino.consumer.SMBaseActivity
import com.norrino.consumer.NorriNoEULA
import com.norrino.consumer.common.calendarview.toDate
import com.norrino.consumer.common.calendarview.toStringDate
import com.norrino.consumer.common.pagersnaphelper.PagerSnapHelperScrollListener
import com.norrino.consumer.databinding.FixedPricePaymentInfoBinding
import com.norrino.consumer.databinding.FixedPricePaymentInfoLoginPromptBinding
import com.norrino.consumer.databinding.IncludePaymentInfoPricingDetailsBinding
import com.norrino.consumer.decline_payment.CommonHADialogFragment
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.extensions.gone
import com.norrino.consumer.extensions.hideKeyboard
import com.norrino.consumer.extensions.visible
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.fixedpricepath.factory.FixedPricePathPresenterFactory
import com.norrino.consumer.fixedpricepath.flexscheduling.formatToDate
import com.norrino.consumer.fixedpricepath.model.FullInvoiceDto
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.fixedpricepath.model.LineItemCategory
import com.norrino.consumer.fixedpricepath.model.LineItemDto
import com.norrino.consumer.fixedpricepath.model.zippedPaymentInfoLiveData
import com.norrino.consumer.membershippos.MembershipFragment
import com.norrino.consumer.membershippos.MembershipInterface
import com.norrino.consumer.membershippos.MembershipUiEvents
import com.norrino.consumer.membershippos.MembershipViewModel
import com.norrino.consumer.membershippos.ValidationFieldsErrorState
import com.norrino.consumer.payapro.model.AffirmModel
import com.norrino.consumer.payapro.model.PaymentMethodResponseDTO
import com.norrino.consumer.payapro.model.ToolTipContent
import com.norrino.consumer.payapro.view.AffirmPromoContract
import com.norrino.consumer.payapro.view.PaymentInfoInvoiceLineItem
import com.norrino.consumer.payapro.view.PromoCodeView
import com.norrino.consumer.projectsredesign.extension.beginDelayedTransition
import com.norrino.consumer.projectsredesign.view.TaskNameModifier
import com.norrino.consumer.settings.view.SetPasswordActivity
import com.norrino.consumer.submitpath.fragments.payment.AffirmPaymentFragment
import com.norrino.consumer.submitpath.fragments.payment.PaymentFragment
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity
import com.norrino.consumer.utility.DateUtility
import com.norrino.consumer.utility.ErrorDialogUtility
import com.norrino.consumer.utility.SafeLet
import com.norrino.consumer.utility.view.PopupView
import com.norrino.consumer.utility.view.SpinnerButton
import com.stripe.android.view.CardMultilineWidget
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements four listener interfaces besides the contract view, so the child PaymentFragment,
 * invoice line items, the promo code input and the continueWithAffirm flow all report back to this
 * one object, which forwards the events to the presenter.
 */
@AndroidEntryPoint
class PaymentInfoFragment :
    Hilt_PaymentInfoFragment(R.layout.fixed_price_payment_info),
    PaymentInfoContract.View,
    PaymentFragment.PaymentFragmentHost,
    PaymentInfoInvoiceLineItem.TipListener,
    PromoCodeView.PromoViewListener,
    AffirmPaymentFragment.AffirmListener {

    /**
     * Holds the view binding for the current view only. It is set in onCreateView and cleared in
     * onDestroyView, so the fragment does not keep a destroyed view hierarchy alive.
     */
    private var _binding: FixedPricePaymentInfoBinding? = null
    /**
     * requireNotNull makes any access before onCreateView or after onDestroyView throw at once,
     * instead of writing to a stale view.
     */
    private val binding: FixedPricePaymentInfoBinding
        get() = requireNotNull(_binding)

    /**
     * Included layout that holds the totals, the promo code input and both line-item containers:
     * the classic one and the standard-pricing one.
     */
    internal val pricingDetailsBinding: IncludePaymentInfoPricingDetailsBinding
        get() = binding.pricingDetails

    private val loginPromptBinding: FixedPricePaymentInfoLoginPromptBinding
        get() = binding.loginPromptView

    /**
     * Created in onCreate and re-registered in every onResume. Its handler does nothing, so while
     * it is enabled back presses are consumed and have no effect.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback
    /**
     * Shared at activity scope, so the child MembershipFragment placed by setUpPOSFragment sees
     * the same opt-in state and events as this fragment.
     */
    private val membershipViewModel: MembershipInterface by activityViewModels<MembershipViewModel>()

    @Inject
    lateinit var fixedPricePathPresenterFactory: FixedPricePathPresenterFactory

    /**
     * Assigned only inside onActivityCreated, and only when an activity is attached. Lifecycle
     * paths that may run without it check isInitialized first.
     */
    private lateinit var presenter: PaymentInfoContract.Presenter

    private lateinit var paymentFragment: PaymentFragment
    /**
     * Stays null until a password-reset result arrives in onActivityResult. Its value at the
     * moment the presenter is built is what the presenter receives.
     */
    private var resetPasswordResult: Boolean? = null
    /**
     * Remembers the last expand/collapse request, so assignStandardPricing can redraw the same
     * state in the other pricing layout.
     */
    private var showPricingDetails = false
    /**
     * Set to ERROR by showTermsAndConditionsErrorState. The next checkbox click sees ERROR and
     * restores the tint saved in originalCheckboxTintList before recording CHECKED or UNCHECKED.
     */
    private var checkboxState = PaymentCheckboxState.UNCHECKED
    /**
     * Saved before any error tint is applied, so the red error colour can later be undone.
     */
    private var originalCheckboxTintList: ColorStateList? = null

    /**
     * Kept so hideWelcomeBackOverlay can dismiss the popup from outside the popup's own listener.
     * It is null whenever no overlay is showing.
     */
    private var welcomeBackOverlay: PopupView? = null

    /**
     * Passed as currencySymbol to every invoice line item built here. A null value passes through
     * unchanged to PaymentInfoInvoiceLineItem.init.
     */
    internal var currency: String? = null

    /**
     * Chooses which layout setPricingDetailsVisibility toggles: the standard-pricing container
     * when true, the classic line-item list when false.
     */
    internal var isStandardPricing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback starts disabled (false), so back navigation works normally until the
        // presenter calls blockBackButton.
        backPressedCallback = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // Swallows back presses while enabled
            }
        }
    }

    /**
     * Builds the presenter here rather than in onCreate because it needs the activity, the nav
     * args and the activity-scoped membership view model.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.let {
            // Lazy delegate: the arguments bundle is parsed only when args is first read, inside
            // the factory call below.
            val args by navArgs<PaymentInfoFragmentArgs>()
            // Uses the raw deep-link argument, with an empty string when the key is missing, so
            // the factory always receives a non-null id.
            val bookingId = arguments?.getString("FPP_DEEP_LINK_STRING").orEmpty()
            // resetPasswordResult is read at this moment. A result that arrives later is not seen
            // by this presenter instance.
            presenter = fixedPricePathPresenterFactory.createPaymentInfoPresenter(
                viewModel,
                membershipViewModel,
                args.isFromDeepLink,
                resetPasswordResult,
                bookingId
            )

            // The standard-pricing test is requested before onViewCreated, so its result can reach
            // assignStandardPricing before the first invoice is rendered.
            presenter.isStandardPricingABTest()
            presenter.onViewCreated(this)

            // Observers are registered only after the presenter exists. The zipped invoice
            // observer skips InvoiceStatusHandler while the presenter is missing, but it still
            // clears the spinner.
            initViewModelObservers()
            setOnClickListeners()
            showNegotiatePrice()
            // The submit buttons stay disabled until the first task and invoice pair arrives, or
            // until showPaymentFrag runs. Both paths call enableSubmitButtons.
            disableSubmitButtons()

            // Captured after the layout is inflated and before any error state can recolour the
            // checkbox.
            originalCheckboxTintList = binding.termsAndConditionsCheckbox.buttonTintList

            // Restores a coupon already stored in the view model. It fills the input, shows the
            // entry state and asks the presenter to apply the code again, so the totals reflect
            // it.
            if (!viewModel.getCoupon().isNullOrBlank()) {
                viewModel.getCoupon()?.let { pricingDetailsBinding.promoCodeInput.setCouponCodeText(it) }
                pricingDetailsBinding.promoCodeInput.showEnterPromoCode()
                presenter.onSetCouponCode(viewModel.getCoupon())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A horizontal list with a PagerSnapHelper behaves like a pager: every fling settles on
        // exactly one booking card.
        binding.bookingInfoRv.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        binding.bookingInfoRv.isNestedScrollingEnabled = false
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.bookingInfoRv)
        // Draws the circular page indicator under the carousel.
        binding.bookingInfoRv.addItemDecoration(CirclePageIndicatorDecoration())

        // With snapOnScroll false, onSnapped fires only after a swipe settles on a new card, so
        // the presenter receives one event per completed swipe.
        binding.bookingInfoRv.addOnScrollListener(
            PagerSnapHelperScrollListener(
                pagerSnapHelper = snapHelper,
                snapPosition = 1,
                snapOnScroll = false,
                onSnapListener = object : PagerSnapHelperScrollListener.OnChangeListener {
                    override fun onSnapped(position: Int) {
                        presenter.onServiceCarouselSwiped()
                    }
                }
            )
        )

        // Goes through the activity's back handling, so while backPressedCallback is enabled this
        // toolbar button is swallowed as well.
        binding.fixPricedToolbar.backBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.fixPricedToolbar.closeBtn.setOnClickListener {
            presenter.onExitScreenClicked()
        }

        // The divider under the toolbar appears as soon as the content scrolls down even one
        // pixel, and hides again at the top.
        binding.scrollview.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            binding.fixPricedToolbar.titleCtaDivider.visibleIf(scrollY > 0)
        }

        // Places the membership fragment on every view creation. replace swaps out any fragment
        // already in the holder instead of stacking a second one.
        setUpPOSFragment()
        // repeatOnLifecycle starts both collectors each time the view reaches STARTED and cancels
        // them when it drops below, so events are not handled while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeMembershipEvents(this)
                observeLoadingState(this)
            }
        }
    }

    /**
     * Turns the two membership price events into opt-in true or false. All other event types are
     * ignored. Collection runs in the caller's scope, so it stops when that scope is cancelled.
     */
    internal fun observeMembershipEvents(scope: CoroutineScope) {
        membershipViewModel.membershipUiEvents.onEach {
            when (it) {
                // The key-member price state means the user opted in.
                MembershipUiEvents.NotifyKeyMemberPriceState -> {
                    onOptInSelection(true)
                }
                MembershipUiEvents.NotifyRegularPriceState -> {
                    onOptInSelection(false)
                }
                else -> Unit
            }
        }.launchIn(scope)
    }

    /**
     * The tag is the class name, so the fragment can be looked up later through
     * childFragmentManager.
     */
    private fun setUpPOSFragment() {
        val membershipFragment = MembershipFragment()
        childFragmentManager
            .beginTransaction()
            .replace(
                binding.membershipPosHolder.id,
                membershipFragment,
                MembershipFragment::class.java.name
            )
            .commit()
    }

    /**
     * The presenter gets its resume hook before the back callback is registered again.
     */
    override fun onResume() {
        super.onResume()
        presenter.onResume()
        val dispatcher = requireActivity().onBackPressedDispatcher
        // Removing the callback first prevents it from being registered twice with the dispatcher
        // after repeated pause and resume cycles. Passing this as the owner also ties its removal
        // to the fragment's lifecycle.
        backPressedCallback.remove()
        dispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned here, because onViewCreated and onActivityCreated read it
        // through the non-null getter.
        _binding = FixedPricePaymentInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The keyboard is hidden while the view still exists. The presenter is detached only if it was
     * ever created, since onActivityCreated builds it only when an activity is attached.
     */
    override fun onDestroyView() {
        hideKeyboard()
        if (::presenter.isInitialized) {
            presenter.onViewDestroyed()
        }
        // Cleared after the presenter is detached, so its teardown can still reach the views, and
        // before super returns.
        _binding = null
        super.onDestroyView()
    }

    override fun setTaskName(taskName: String) {
        binding.taskNameText.text = taskName
    }

    override fun setAddress(address: String) {
        binding.addressText.text = address
    }

    /**
     * Two formats. With time windows set, the text shows the window start's weekday and date plus
     * a range such as "9:00 AM - 11:00 AM". Without them, it shows a single start time in the
     * service request's timezone.
     */
    override fun setAppointmentTime(appointmentTime: Date) {
        binding.appointmentTimeText.text = if (viewModel.getTimeWindows() != null) {
            getString(
                R.string.project_details_flex_scheduling_message,
                viewModel.getTimeWindows()?.timeWindowStart.toDate("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                    .time.toStringDate("EEEE, MMM d"),
                viewModel.getTimeWindows()?.timeWindowStart?.formatToDate(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"), "h:mm a") + " - " + viewModel.getTimeWindows()?.timeWindowEnd?.formatToDate(
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"), "h:mm a"
                )
            )
        } else {
            // A booking time the user picked overrides the appointment time supplied by the
            // caller.
            val time = viewModel.currentUserSelectedBookingTime() ?: appointmentTime
            getString(
                R.string.project_details_flex_scheduling_message_start_at,
                DateUtility.getDateAsString(time, "EEEE, MMMM d @ h:mma", viewModel.getServiceRequest().conTimeZoneLong)
            )
        }
    }

    /**
     * Returns null unless both the invoice duration and the interview are present. The minutes are
     * shown as hours with at most one decimal: 90 gives "1.5" and 120 gives "2".
     */
    internal fun getFormattedFrequencyString(
        invoice: FullInvoiceDto?,
        handyTaskInterview: HandyTaskInterview?
    ): String? {
        return SafeLet.safeLet(
            invoice?.invoiceDurationMinutes,
            handyTaskInterview
        ) { duration, interview ->
            getString(
                R.string.project_details_flex_scheduling_frequency,
                interview.prettyFrequencyAnswer,
                (DecimalFormat("###.#").format(duration.toDouble() / 60))
            )
        }
    }

    override fun setFrequency(frequency: String) {
        binding.frequencyText.text = frequency
    }

    /**
     * A null preDiscountTotal hides the struck-through figure. Otherwise the figure is shown with
     * a strike-through next to the new total.
     */
    override fun setTotal(total: String, preDiscountTotal: String?) {
        if (preDiscountTotal == null) {
            pricingDetailsBinding.preDiscountTotalText.visibility = View.GONE
        } else {
            pricingDetailsBinding.preDiscountTotalText.visibility = View.VISIBLE
            pricingDetailsBinding.preDiscountTotalText.text = preDiscountTotal
            // The strike flag is OR-ed into the existing paint flags, so other flags on the
            // TextView are kept.
            pricingDetailsBinding.preDiscountTotalText.paintFlags =
                pricingDetailsBinding.preDiscountTotalText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        pricingDetailsBinding.totalText.text = total
    }

    internal fun setSubTotal(subtotal: String) {
        pricingDetailsBinding.subtotalValue.text = subtotal
    }

    /**
     * Stops the spinners while staying on the page, and logs the load-time failure before any
     * dialog appears.
     */
    override fun showNetworkError(throwable: Throwable, tryAgain: () -> Unit) {
        stopLoadingSpinner(true)
        presenter.logLoadTimeFailure()

        Timber.w(throwable, "Payment Info Fragment error $throwable")
        val errorMessage = getString(R.string.fpp_booking_estimate_network_error)
        val exit = { navigateToExit() }

        // The activity's network-error handler is tried first. The fallback client-error dialog
        // appears when the activity is not an SMBaseActivity or its handler does not return true.
        if ((activity as? SMBaseActivity)
                ?.handleNetworkError(throwable, tryAgain, exit, errorMessage, errorMessage) != true
        ) {
            activity?.let { ErrorDialogUtility.showClientError(it, errorMessage, exit) }
        }
    }

    /**
     * Falls back to the generic body text when the presenter gives no message. OK performs a back
     * press, which leaves the screen unless backPressedCallback is enabled.
     */
    override fun showNoProsAvailableDialog(errorMessage: String?) {
        showCustomAlert(
            header = getString(R.string.fpp_no_pros_available_header),
            body = errorMessage ?: getString(R.string.fpp_no_pros_available_body),
            positiveBtn = getString(R.string.ok),
            listener = object : CommonHADialogFragment.CommonHADialogListener {
                override fun onClickPositiveBtn() {
                    activity?.onBackPressed()
                }

                override fun onClickNegativeBtn() {
                    // no-op
                }
            }
        )
    }

    /**
     * Tints the checkbox red, shakes it for 300 ms and scrolls it into view. checkboxState becomes
     * ERROR, so the next click restores the original tint.
     */
    override fun showTermsAndConditionsErrorState() {
        stopLoadingSpinner(true)
        binding.termsAndConditionsCheckbox.buttonTintList = ColorStateList.valueOf(
            ContextCompat.getColor(binding.termsAndConditionsCheckbox.context, R.color.error_red)
        )
        val checkboxShake = AnimationUtils
            .loadAnimation(context, R.anim.checkbox_shake)
            .apply { duration = 300L }
        binding.termsAndConditionsCheckbox.startAnimation(checkboxShake)
        checkboxState = PaymentCheckboxState.ERROR
        scrollToView(binding.termsAndConditionsText)
    }

    /**
     * Disables all three payment triggers together, so no payment path can start while the others
     * are locked.
     */
    private fun disableSubmitButtons() {
        binding.submitButton.isEnabled = false
        binding.continueWithAffirm.isEnabled = false
        binding.fppGooglePayButtonContainer.isEnabled = false
    }

    override fun enableSubmitButtons() {
        binding.submitButton.isEnabled = true
        binding.continueWithAffirm.isEnabled = true
        binding.fppGooglePayButtonContainer.isEnabled = true
    }

    override fun onCreditCardTokenCreated(token: String) =
        presenter.onTokenCreated(token)

    /**
     * Re-enables the buttons before any dialog, so the user can try again after dismissing it.
     */
    override fun showBookingSubmitError(throwable: Throwable, tryAgainHandler: () -> Unit) {
        stopLoadingSpinner(true)
        enableSubmitButtons()
        Timber.w(throwable, "Payment Info Fragment error $throwable")
        val errorMessage = getString(R.string.fpp_booking_creation_network_error)
        val exit = { navigateToExit() }

        // A cause whose message equals UNPROCESSABLE_CREDIT_CARD is treated as a card problem and
        // shown on the card widget, with no dialog. Every other error follows the same
        // activity-or-dialog route as showNetworkError.
        if (throwable.cause?.message == UNPROCESSABLE_CREDIT_CARD) {
            onCardTokenError(null)
        } else if ((activity as? SMBaseActivity)
                ?.handleNetworkError(throwable, tryAgainHandler, exit, errorMessage, errorMessage) != true
        ) {
            activity?.let { ErrorDialogUtility.showClientError(it, errorMessage, exit) }
        }
    }

    override fun onCardValidationError() = onCardTokenError(null)

    /**
     * The message is not used. The error is shown only through the card widget's error state, and
     * the buttons are re-enabled so the user can correct the card.
     */
    override fun onCardTokenError(message: String?) {
        stopLoadingSpinner(true)
        paymentFragment.showCardWidgetErrorState()
        enableSubmitButtons()
    }

    override fun onCreditCardErrorCleared() {
        enableSubmitButtons()
    }

    override fun onGooglePayTokenCreated(token: String) =
        presenter.onTokenCreated(token)

    override fun onGooglePayCancelled() {
        enableSubmitButtons()
    }

    override fun onGooglePayError() {
        stopLoadingSpinner(true)
        enableSubmitButtons()
        paymentFragment.showGooglePayErrorState()
    }

    /**
     * Tells the presenter first, then shows only the Google Pay button, then refreshes the terms
     * text for the new payment method.
     */
    override fun onGooglePaySelected() {
        presenter.onGooglePaySelected()
        showGooglePayButton()
        updateTermsAndConditions()
    }

    override fun showPaymentFragErrorState() {
        stopLoadingSpinner(true)
        paymentFragment.showPaymentFragmentErrorState()
        scrollToView(binding.paymentFragmentHolder)
    }

    /**
     * Mirrors onGooglePaySelected for cards: presenter first, then only the regular submit button,
     * then the terms.
     */
    override fun onCreditCardSelected() {
        presenter.onCreditCardSelected()
        showSubmitButton()
        updateTermsAndConditions()
    }

    override fun showSubmitButton() {
        binding.continueWithAffirm.visibility = View.GONE
        binding.fppGooglePayButtonContainer.visibility = View.GONE
        binding.submitButtonContainer.visibility = View.VISIBLE
    }

    /**
     * Shows the regular submit button only when both the Google Pay container and the
     * continueWithAffirm button are gone, so it never appears next to them.
     */
    override fun showSubmitButtonIfOthersHidden() {
        if (binding.fppGooglePayButtonContainer.isGone &&
            binding.continueWithAffirm.isGone
        ) binding.submitButtonContainer.visibility = View.VISIBLE
    }

    private fun showGooglePayButton() {
        binding.fppGooglePayButtonContainer.visibility = View.VISIBLE
        binding.continueWithAffirm.visibility = View.GONE
        binding.submitButtonContainer.visibility = View.GONE
    }

    /**
     * A null params value opens the terms screen without extra parameters.
     */
    override fun navigateToTermsAndConditions(params: String?) {
        activity?.let {
            if (params != null) {
                startActivity(NorriNoEULA.createIntent(it, params))
            } else {
                startActivity(NorriNoEULA.createIntent(it))
            }
        }
    }

    /**
     * stayOnPage false is passed to the spinner stop. The host activity must be a
     * FixedPricePathNavigationActivity, because the cast throws for any other activity.
     */
    override fun navigateToResults(serviceRequest: ServiceRequest) {
        stopLoadingSpinner(stayOnPage = false)
        activity?.let { activity ->
            (activity as FixedPricePathNavigationActivity).showHAOverlay(
                headerText = getString(R.string.matching_you_to_pros),
                bodyText = getString(R.string.payment_info_timeout_body),
                buttonLabel = getString(R.string.ok),
                secondaryButtonLabel = null,
                buttonListener = View.OnClickListener {
                    // Matched results open only when the overlay's button is tapped, not when the
                    // overlay first appears.
                    startActivity(
                        MatchedResultsActivity.createIntent(activity, serviceRequest, true)
                    )
                },
            )
        }
    }

    /**
     * Saves the requested state first, so a later assignStandardPricing call redraws it. Each
     * branch then toggles its own containers, label, plus/minus icon and, in standard pricing, the
     * size of the total header.
     */
    override fun setPricingDetailsVisibility(showPricingDetails: Boolean) {
        this.showPricingDetails = showPricingDetails
        if (isStandardPricing) {
            if (showPricingDetails) {
                pricingDetailsBinding.togglePricingDetailsText.text = getString(R.string.sp_order_summary_close)
                pricingDetailsBinding.standardPricingContainer.visibility = View.VISIBLE
                pricingDetailsBinding.standardPricingTotalDivider.visibility = View.VISIBLE
                pricingDetailsBinding.togglePricingDetailsText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_minus_blue,
                    0
                )
                pricingDetailsBinding.totalHeaderText.setTextAppearance(R.style.Headline_14)
            } else {
                pricingDetailsBinding.togglePricingDetailsText.text = getString(R.string.sp_order_summary_open)
                pricingDetailsBinding.standardPricingContainer.visibility = View.GONE
                pricingDetailsBinding.standardPricingTotalDivider.visibility = View.GONE
                pricingDetailsBinding.togglePricingDetailsText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_plus_blue_16,
                    0
                )
                pricingDetailsBinding.totalHeaderText.setTextAppearance(R.style.Headline_16)
            }
        } else {
            if (showPricingDetails) {
                pricingDetailsBinding.lineItemsLinearLayout.visibility = View.VISIBLE
                pricingDetailsBinding.horizontalDivider2.visibility = View.VISIBLE
                pricingDetailsBinding.togglePricingDetailsText.text = getString(R.string.hide_pricing_details)
                pricingDetailsBinding.togglePricingDetailsText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_minus_blue,
                    0
                )
            } else {
                pricingDetailsBinding.lineItemsLinearLayout.visibility = View.GONE
                pricingDetailsBinding.horizontalDivider2.visibility = View.GONE
                pricingDetailsBinding.togglePricingDetailsText.text = getString(R.string.show_pricing_details)
                pricingDetailsBinding.togglePricingDetailsText.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_plus_blue_16,
                    0
                )
            }
        }
    }

    /**
     * Shows the spinner and a transparent cover over the pricing area, and also shows the
     * full-screen UI blocker, so nothing can be tapped while prices load.
     */
    override fun showPricingDetailsLoadingState(showLoadingState: Boolean) {
        pricingDetailsBinding.pricingDetailsSpinnerView.visibleIf(showLoadingState)
        pricingDetailsBinding.pricingDetailsTransparentView.visibleIf(showLoadingState)
        binding.fppPaymentInfoUIBlocker.visibleIf(showLoadingState)

        // Runs after the visibility changes above, because the member load-time logging reads the
        // spinner's current visibility.
        if (viewModel.isMember()) manageMemberLoadTimeLogging()
    }

    /**
     * The price spinner and the total text swap places: exactly one of them is visible.
     */
    override fun showPriceLoadingState(showLoadingState: Boolean) {
        pricingDetailsBinding.priceSpinnerView.visibleIf(showLoadingState)
        pricingDetailsBinding.totalText.visibleIf(!showLoadingState)
    }

    /**
     * Both the close button and the close action log the same presenter event and dismiss the
     * popup. A missing view id leaves that control without a listener.
     */
    override fun showCheckEmailModal(show: Boolean) {
        val popup = PopupView.showViewAsPopupWithTransparentBackground(
            binding.root,
            R.layout.magic_link_sent_popover,
            closeOnBackgroundClick = true
        )

        popup.callerView.findViewById<View>(R.id.closeButton)
            ?.setOnClickListener {
                presenter.onEmailMeALinkPopupCloseXButtonClicked()
                popup.popupWindow.dismiss()
            }

        popup.callerView.findViewById<View>(R.id.close_action)
            ?.setOnClickListener {
                presenter.onEmailMeALinkPopupCloseXButtonClicked()
                popup.popupWindow.dismiss()
            }
    }

    /**
     * Enabling the callback makes both the system back and the toolbar back button do nothing.
     */
    override fun blockBackButton() {
        backPressedCallback.isEnabled = true
    }

    override fun enabledBackButton() {
        backPressedCallback.isEnabled = false
    }

    /**
     * The token comes back asynchronously through onGooglePayTokenCreated or onGooglePayError.
     */
    override fun requestGooglePayToken() {
        paymentFragment.onPayWithGooglePayClicked()
    }

    override fun requestCreditCardToken() {
        paymentFragment.onPayWithCardClicked()
    }

    /**
     * The POS repository is reset before navigating. The A/B result picks which confirmation
     * destination is used.
     */
    override fun navigateToConfirmation(abTestResult: Boolean) {
        presenter.resetPOSRepository()
        val action = if (abTestResult) {
            PaymentInfoFragmentDirections.navigateToConfirmationRedesign()
        } else {
            PaymentInfoFragmentDirections.navigateToConfirmation()
        }
        findNavController().navigate(action)
    }

    /**
     * Both card getters read the child fragment, so they may be called only after showPaymentFrag
     * has created it.
     */
    override fun getCardType(): String {
        return paymentFragment.getCardType()
    }

    override fun getLast4CC(): String {
        return paymentFragment.getLastFourDigits()
    }

    /**
     * Hides the login prompt and builds the affirmModel from the current service request, then
     * waits for the amount due before attaching the payment fragment.
     */
    override fun showPaymentFrag(show: Boolean, existingPaymentMethod: PaymentMethodResponseDTO?) {
        binding.loginPromptContainer.visibility = View.GONE

        val affirmModel: AffirmModel = AffirmModel.newInstance(
            serviceRequest = viewModel.getServiceRequest(),
            businessUserUId = null
        )

        // The first non-null amount creates and attaches the PaymentFragment, while the fragment
        // is still added. Every later emission only updates its amount and the shouldShowAffirm
        // flag.
        viewModel.getAmountDue().observe(viewLifecycleOwner) { amountDue ->
            if (!::paymentFragment.isInitialized && amountDue != null && isAdded) {
                paymentFragment =
                    PaymentFragment.newInstance(
                        price = amountDue,
                        paymentMethod = existingPaymentMethod,
                        affirmModel = affirmModel,
                        pageViewName = "FP Payment Info_Affirm Information",
                        showAffirm = presenter.shouldShowAffirm(),
                        keyType = AffirmPromoContract.LoanManagerPublicKey.KeyType.BookNow
                    )
                // The host and listener are wired before the transaction, so callbacks that arrive
                // during attachment reach this fragment.
                paymentFragment.paymentFragmentHost = this
                paymentFragment.setAffirmListener(this)
                // commitNow attaches the child synchronously, so paymentFragment can be used as
                // soon as this observer returns.
                childFragmentManager.beginTransaction()
                    .replace(R.id.paymentFragmentHolder, paymentFragment, "PAYMENT_FRAGMENT")
                    .commitNow()
            } else if (::paymentFragment.isInitialized) {
                paymentFragment.updateAmountDue(amountDue, presenter.shouldShowAffirm())
            }
        }

        binding.paymentStuff.visibility = if (show) View.VISIBLE else View.GONE

        enableSubmitButtons()
    }

    override fun showLoginPrompt() {
        binding.loginPromptContainer.visibility = View.VISIBLE
    }

    /**
     * Try-again state: shows the helper text, swaps the email-link button for tryAgainButton and
     * asks the user to verify their identity.
     */
    override fun showTryAgainState() {
        showLoginPrompt()
        showLogInHelpfulTextView(true)
        showLoginSecondaryButton()
        loginPromptBinding.logInToContinueTextView.text = getString(R.string.verify_identity_to_continue)
        loginPromptBinding.logInHelpfulTextView.text = getString(R.string.login_with_magic_link)
    }

    /**
     * Expired-link state: hides the helper text and relabels tryAgainButton to send another link.
     */
    override fun showExpiredLinkState() {
        showLoginPrompt()
        showLogInHelpfulTextView(false)
        showLoginSecondaryButton()
        loginPromptBinding.logInToContinueTextView.text = getString(R.string.pay_a_pro_link_expired_header)
        loginPromptBinding.tryAgainButton.text = getString(R.string.email_me_another_link_button_text)
    }

    /**
     * The two login buttons are exclusive: tryAgainButton replaces emailMeALinkButton.
     */
    private fun showLoginSecondaryButton() {
        loginPromptBinding.emailMeALinkButton.visibility = View.GONE
        loginPromptBinding.tryAgainButton.visibility = View.VISIBLE
    }

    private fun showLogInHelpfulTextView(show: Boolean) {
        loginPromptBinding.logInHelpfulTextView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The title is filled in as soon as the layout inflates. A tap on the background calls
     * hideWelcomeBackOverlay, which also clears the stored reference.
     */
    override fun showWelcomeBackOverlay(firstName: String?) {
        welcomeBackOverlay = PopupView.showViewAsPopupWithTransparentBackground(
            binding.root,
            R.layout.magic_link_welcome_back_popover,
            viewInflatedListener = { view ->
                view.findViewById<TextView>(R.id.welcomeBackTitle)?.text =
                    getString(R.string.welcome_back_first_name, firstName)
            },
            backgroundClickedListener = { hideWelcomeBackOverlay() }
        )
    }

    /**
     * Both extras go to the reset screen, and its result returns to onActivityResult under
     * PAYMENT_RESET_PASSWORD_RESULT. The slide animation overrides the activity's default
     * transition.
     */
    override fun showResetPassword(deepLinkUrl: String) {
        startActivityForResult(
            SetPasswordActivity.createIntent(
                requireContext(),
                getString(R.string.reset_password)
            )
                .apply {
                    putExtra(
                        PAYMENT_RESET_PASSWORD_KEY,
                        true
                    )
                    putExtra(
                        PAYMENT_RESET_DEEP_LINK_KEY,
                        deepLinkUrl
                    )
                },
            PAYMENT_RESET_PASSWORD_RESULT
        )

        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * Only this request code is handled. Any result code other than CHANGE_PASSWORD_SUCCESS stores
     * false, and no result at all leaves the value null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PAYMENT_RESET_PASSWORD_RESULT) {
            resetPasswordResult =
                (resultCode == SetPasswordActivity.CHANGE_PASSWORD_SUCCESS)
        }
    }

    override fun onCancelClicked() {
        presenter.onCancelClicked()
    }

    override fun onUpdateClicked() {
        presenter.onUpdateClicked()
    }

    /**
     * Removes the divider above the membership holder and shows the holder. The delayed transition
     * animates that layout change.
     */
    override fun createMembershipPOSFragment() {
        pricingDetailsBinding.horizontalDivider3.gone()
        binding.membershipPosHolder.visible()
        binding.root.beginDelayedTransition()
    }

    /**
     * Load-time success is logged before the opt-in is forwarded, so each membership price event
     * also closes an open load-time measurement.
     */
    private fun onOptInSelection(optIn: Boolean) {
        presenter.logLoadTimeSuccess()
        presenter.onMembershipOptInClicked(optIn)
    }

    /**
     * With key branding enabled, the key-branded popup is shown. Otherwise the savings overlay is
     * shown with the discount and fee inserted into three paragraphs. Its close action and primary
     * button both only dismiss it.
     */
    override fun showMembershipLearnMoreOverlay(
        discountPercentage: String,
        accessFee: String,
        isAngiKeyBrandingEnabled: Boolean
    ) {
        if (isAngiKeyBrandingEnabled) {
            showAngiKeyPopUp(discountPercentage, accessFee)
        } else {
            val popupView = PopupView.showViewAsPopupWithTransparentBackground(
                binding.root,
                layoutId = R.layout.membership_savings_overlay,
            )
            popupView.callerView.findViewById<TextView>(R.id.membershipSubheader).text =
                context?.getString(R.string.join_and_save_20_today, discountPercentage)
            popupView.callerView.findViewById<TextView>(R.id.paragraphText1).text =
                context?.getString(R.string._20_off_fixed_price_services_for_an_entire_year, discountPercentage)
            popupView.callerView.findViewById<TextView>(R.id.paragraphText3).text =
                context?.getString(R.string.only_19_99_per_year, accessFee)

            popupView.callerView.findViewById<ImageView>(R.id.close_action).setOnClickListener {
                popupView.popupWindow.dismiss()
            }
            popupView.callerView.findViewById<Button>(R.id.primaryButton).setOnClickListener {
                popupView.popupWindow.dismiss()
            }
        }
    }

    /**
     * Validation is delegated to the shared membership view model, which owns the POS form fields.
     */
    override fun validateMembershipPOS(): ValidationFieldsErrorState {
        return membershipViewModel.validateFields()
    }

    /**
     * The four terms variants differ only in their string resources. All of them show the text and
     * colour the link phrases through getHighlightedTextSpannable.
     */
    override fun showTermsAndConditionsForNonRecurringBooking(optIn: Boolean) {
        binding.termsAndConditionsText.visibility = View.VISIBLE
        val text = getString(
            if (optIn) {
                R.string.fpp_non_recurring_membership_opt_in_terms_and_conditions
            } else {
                R.string.fpp_non_recurring_terms_and_conditions
            }
        )
        binding.termsAndConditionsText.text = getHighlightedTextSpannable(text)
    }

    override fun showTermsAndConditionsForNonRecurringBookingBookNow(optIn: Boolean) {
        binding.termsAndConditionsText.visibility = View.VISIBLE
        val text = getString(
            if (optIn) {
                R.string.fpp_non_recurring_membership_opt_in_terms_and_conditions_angi
            } else {
                R.string.fpp_non_recurring_terms_and_conditions_angi
            }
        )
        binding.termsAndConditionsText.text = getHighlightedTextSpannable(text)
    }

    override fun showTermsAndConditionsForRecurringBooking(optIn: Boolean) {
        binding.termsAndConditionsText.visibility = View.VISIBLE
        binding.termsAndConditionsText.text = if (optIn.not()) {
            getHighlightedTextSpannable(R.string.fpp_recurring_terms_and_conditions)
        } else {
            getHighlightedTextSpannable(R.string.fpp_recurring_membership_opt_in_terms_and_conditions)
        }
    }

    override fun showTermsAndConditionsForRecurringBookingBookNow(optIn: Boolean) {
        binding.termsAndConditionsText.visibility = View.VISIBLE
        binding.termsAndConditionsText.text = if (optIn.not()) {
            getHighlightedTextSpannable(R.string.fpp_recurring_terms_and_conditions_angi)
        } else {
            getHighlightedTextSpannable(R.string.fpp_recurring_membership_opt_in_terms_and_conditions_angi)
        }
    }

    override fun showTermsAndConditionsForAffirmBooking(optIn: Boolean) {
        binding.termsAndConditionsText.visibility = View.VISIBLE
        binding.termsAndConditionsText.text = if (optIn.not()) {
            getHighlightedTextSpannable(R.string.fpp_affirm_terms_and_conditions)
        } else {
            getHighlightedTextSpannable(R.string.fpp_affirm_membership_opt_in_terms_and_conditions)
        }
    }

    override fun showPayNothingForThisJobBanner() {
        binding.dueAfterInfo.visibility = View.VISIBLE
    }

    /**
     * Validates every card field of the child fragment's Stripe CardMultilineWidget. On failure it
     * shows the widget error and scrolls to it. Returns false when the child view or the widget
     * cannot be found.
     */
    override fun validateCreditCardFields(): Boolean {
        paymentFragment.view?.findViewById<CardMultilineWidget>(R.id.cardInputWidget)?.let {
            val cardFieldsValid = it.validateAllFields()
            if (!cardFieldsValid) {
                paymentFragment.showCardWidgetErrorState()
                scrollToView(binding.paymentFragmentHolder)
            }
            return cardFieldsValid
        }
        return false
    }

    /**
     * Only the payment holder and the terms text are scroll targets, and any other view is
     * ignored. On a 1800 px tall display, the payment holder scrolls to its bottom plus 600 and
     * the terms to their bottom plus 900. A zero display height skips the scroll.
     */
    private fun scrollToView(view: View) {
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        if (view === binding.paymentFragmentHolder) {
            if (metrics.heightPixels != 0) {
                binding.scrollview.smoothScrollTo(
                    0,
                    binding.paymentFragmentHolder.bottom + metrics.heightPixels / 3
                )
            }
        } else if (view === binding.termsAndConditionsText) {
            if (metrics.heightPixels != 0) {
                binding.scrollview.smoothScrollTo(
                    0,
                    binding.termsAndConditionsText.bottom + metrics.heightPixels / 2
                )
            }
        }
    }

    /**
     * Colours only the first occurrence of each phrase. In "Read the Fixed Price Terms and
     * Conditions", the span starts at index 9 and ends at 41, which is the start plus the 32
     * characters of the phrase.
     */
    private fun getHighlightedTextSpannable(text: String): SpannableString {
        val textToBeHighlighted = listOf(
            "Fixed Price Terms and Conditions",
            "annual membership"
        )
        val spannable = SpannableString(text)

        textToBeHighlighted.forEach { item ->
            if (text.contains(item)) {
                spannable.setSpan(
                    ForegroundColorSpan(requireContext().getColor(R.color.buttons_text_link_default)),
                    text.indexOf(item),
                    text.indexOf(item) + item.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannable
    }

    /**
     * Resolves the string resource, then applies the same highlighting.
     */
    private fun getHighlightedTextSpannable(textId: Int): SpannableString {
        return getHighlightedTextSpannable(requireContext().getString(textId))
    }

    /**
     * Lines without a display name are skipped. A BASE line paired with a membership line shows
     * the member price next to the struck-through original: an amount of 100.0 with a membership
     * line of -20.0 gives 80.0, with 100.0 struck through.
     */
    internal fun createLineItem(invoiceLine: LineItemDto, membershipLineItem: LineItemDto?) {
        invoiceLine.displayName?.let { displayName ->
            val toolTipContent =
                invoiceLine.tooltipContent?.let { invoiceLine.displayName?.let { title -> ToolTipContent(title, it) } }
            context?.let {
                PaymentInfoInvoiceLineItem(it).let { lineItem ->
                    var actualLineItemAmount = invoiceLine.amountInDollars
                    var strikeThroughLineItemText: Double? = null
                    // abs() below makes the subtraction work whether the membership amount arrives
                    // signed or unsigned.
                    val icon = if (invoiceLine.category == LineItemCategory.BASE.value &&
                        membershipLineItem != null
                    ) {
                        // difference in price between the line item and the membership line item will be the actual amount that our member will pay
                        actualLineItemAmount =
                            invoiceLine.amountInDollars - abs(membershipLineItem.amountInDollars)
                        strikeThroughLineItemText = invoiceLine.amountInDollars

                        if (presenter.isAngiKeyBrandingEnabled()) {
                            // Show the Angi Key icon for base price if the branding is enabled
                            ContextCompat.getDrawable(requireContext(), R.drawable.ic_angi_key)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    lineItem.init(
                        leftText = displayName,
                        currencySymbol = currency,
                        rightTextAmount = actualLineItemAmount,
                        toolTipContent = toolTipContent,
                        blackLayout = R.layout.hap_black_invoice_line_item,
                        leftIcon = icon,
                        recurringText = invoiceLine.recurring,
                        basePrice = strikeThroughLineItemText
                    )
                    // The tip listener lets this line's tooltip tap reach onTipClicks and from
                    // there the presenter.
                    lineItem.setTipListener(this)
                    pricingDetailsBinding.lineItemsLinearLayout.addView(lineItem)
                }
            }
        }
    }

    /**
     * A null line or a null display name adds nothing. Service lines go into the service container
     * and every other line into the auxiliary container. Standard-pricing lines never show an icon
     * or a struck-through base price.
     */
    private fun createStandardPricingLineItem(
        invoiceLine: LineItemDto?,
        isServiceLineItem: Boolean
    ) {
        invoiceLine?.displayName?.let { displayName ->
            val toolTipContent =
                invoiceLine.tooltipContent?.let { ToolTipContent(invoiceLine.displayName.toString(), it) }
            context?.let {
                PaymentInfoInvoiceLineItem(it).let { lineItem ->
                    val actualLineItemAmount = invoiceLine.amountInDollars
                    val icon = null
                    lineItem.init(
                        leftText = displayName,
                        currencySymbol = currency,
                        rightTextAmount = actualLineItemAmount,
                        toolTipContent = toolTipContent,
                        blackLayout = R.layout.hap_black_invoice_line_item,
                        leftIcon = icon,
                        recurringText = invoiceLine.recurring,
                        basePrice = null,
                        isStandardPrice = true
                    )
                    lineItem.setTipListener(this)
                    if (isServiceLineItem) pricingDetailsBinding.standardPricingServiceItems.addView(lineItem)
                    else pricingDetailsBinding.standardPricingAuxItems.addView(lineItem)
                }
            }
        }
    }

    private fun setOnClickListeners() {
        // The list counts as shown when either pricing container is visible, so the toggle works
        // in both layouts. The presenter decides the new state and calls
        // setPricingDetailsVisibility.
        pricingDetailsBinding.togglePricingDetailsText.setOnClickListener {
            presenter.onTogglePricingDetailsVisibility(
                isCurrentlyShown = pricingDetailsBinding.lineItemsLinearLayout.isVisible ||
                    pricingDetailsBinding.standardPricingContainer.isVisible,
                isStandardPricing = isStandardPricing
            )
        }
        binding.submitButton.setOnClickListener(submitButtonOnClickListener())

        // The button is disabled before the presenter runs, so a second tap during submission is
        // ignored. The error callbacks re-enable it.
        binding.fppGooglePayButtonContainer.setOnClickListener {
            binding.fppGooglePayButtonContainer.isEnabled = false
            presenter.onSubmitBookingClicked(binding.termsAndConditionsCheckbox.isChecked)
        }
        binding.continueWithAffirm.setOnClickListener {
            binding.continueWithAffirm.isEnabled = false
            presenter.onSubmitBookingClicked(binding.termsAndConditionsCheckbox.isChecked)
        }

        // A checked box enables the submit and continueWithAffirm buttons directly. Unchecking
        // only records the state and leaves the buttons as they were.
        binding.termsAndConditionsCheckbox.setOnClickListener {
            if (checkboxState == PaymentCheckboxState.ERROR) {
                binding.termsAndConditionsCheckbox.buttonTintList = originalCheckboxTintList
            }
            checkboxState = if (binding.termsAndConditionsCheckbox.isChecked) {
                binding.submitButton.isEnabled = true
                binding.continueWithAffirm.isEnabled = true
                PaymentCheckboxState.CHECKED
            } else {
                PaymentCheckboxState.UNCHECKED
            }
        }
        binding.termsAndConditionsText.setOnClickListener {
            presenter.onTermsAndConditionsClicked()
        }

        loginPromptBinding.emailMeALinkButton.setOnClickListener(emailMeALinkOnClickListener())
        loginPromptBinding.tryAgainButton.setOnClickListener(tryAgainOnClickListener())
        binding.negotiatePrice.setOnClickListener {
            presenter.onNegotiatePriceClicked()
        }
        binding.happinessGuaranteeLayout.imgInfo.setOnClickListener {
            presenter.onHappinessGuaranteeInfoClicked()
        }
    }

    /**
     * The submit button is disabled before the presenter call to block double submission, and the
     * keyboard is hidden afterwards.
     */
    private fun submitButtonOnClickListener() =
        View.OnClickListener {
            binding.submitButton.isEnabled = false
            presenter.onSubmitBookingClicked(binding.termsAndConditionsCheckbox.isChecked)
            hideKeyboard()
        }

    private fun emailMeALinkOnClickListener() =
        View.OnClickListener {
            presenter.onEmailMeALinkClicked()
        }

    private fun tryAgainOnClickListener() =
        View.OnClickListener {
            presenter.onTryAgainClicked()
        }

    /**
     * Every loading flag emitted by the view model toggles the pricing spinners, and through them
     * the member load-time logging. Collection stops when the given scope is cancelled.
     */
    internal fun observeLoadingState(scope: CoroutineScope) {
        viewModel.getLoadingState().onEach {
            showPricingDetailsLoadingState(it)
        }.launchIn(scope)
    }

    private fun initViewModelObservers() {
        viewModel.getTask().observe(viewLifecycleOwner) {
            it?.let {
                // The displayed task name is passed through TaskNameModifier using the task id.
                // The page-level loading indicator clears the first time a non-null task arrives.
                setTaskName(TaskNameModifier.getModifiedTaskName(it.taskOid.toInt().toLong(), it.taskName))
                showLoading(show = false)
            }
        }

        // The body runs only when both task and invoiceStatus are non-null. Once the presenter
        // exists, InvoiceStatusHandler renders the invoice (totals, coupon, line items, price
        // loading state). The spinner is cleared and the buttons are re-enabled whenever task and
        // status are both present.
        zippedPaymentInfoLiveData(
            viewModel.getTask(),
            viewModel.getInvoiceStatus(),
            viewModel.getMemberInvoiceStatus(),
            viewModel.getSelectedPurchasePlan(),
            liveData<Boolean?> { emit(membershipViewModel.membershipOptIn) }
        ).observe(viewLifecycleOwner) { paymentInfoWrapper ->
            SafeLet.safeLet(
                paymentInfoWrapper.task,
                paymentInfoWrapper.invoiceStatus
            ) { task, invoiceStatus ->
                if (::presenter.isInitialized) {
                    // InvoiceStatusHandler is built fresh for each emission with the whole
                    // wrapper, and is then invoked directly with the task and status pulled out of
                    // it.
                    InvoiceStatusHandler(this, paymentInfoWrapper)(task, invoiceStatus)
                }
                stopLoadingSpinner(true)
                enableSubmitButtons()
            }
        }
    }

    /**
     * Builds the standard-pricing summary from the first line of each category. The base line is
     * renamed to the task name and given the duration and frequency text. Membership fee,
     * technology fee and sales tax go into the auxiliary list, in that order.
     */
    internal fun generateStandardPricingOrderSummary(
        invoiceLineItems: List<LineItemDto>?,
        durationMinutes: String?,
        taskName: String?
    ) {
        val recurringString = getRecurringString(
            durationMinutes,
            viewModel.getTaskInterview().value?.prettyFrequencyAnswer
        )
        val baseLineItem = invoiceLineItems?.firstOrNull { lineItem ->
            lineItem.category == LineItemCategory.BASE.value
        }?.copy(
            displayName = taskName,
            recurring = recurringString
        )

        // The key-member discount in cents defaults to 0.0 when there is no such line or no
        // amount, and 0.0 keeps its row hidden.
        val keyMemberCoupon = invoiceLineItems?.firstOrNull { lineItem ->
            lineItem.category == LineItemCategory.MEMBERSHIP_DISCOUNT.value
        }?.amountInCents?.toDouble() ?: 0.0

        val membershipFee = invoiceLineItems?.firstOrNull { lineItem ->
            lineItem.category == LineItemCategory.MEMBERSHIP_FEE.value
        }

        val technologyFee = invoiceLineItems?.firstOrNull { lineItem ->
            lineItem.category == LineItemCategory.TRUST_FEE.value
        }?.let {
            // The fee amount is re-encoded as whole cents, and a missing amount becomes "0", so
            // the line still renders with a zero amount.
            it.copy(
                amountInCents = (it.amountInCents?.toLong() ?: 0L).toString()
            )
        }

        val salesTax = invoiceLineItems?.firstOrNull { lineItem ->
            lineItem.category == LineItemCategory.SALES_TAX.value
        }?.let {
            it.copy(
                amountInCents = (it.amountInCents?.toLong() ?: 0L).toString()
            )
        }

        createStandardPricingLineItem(baseLineItem, isServiceLineItem = true)

        // The coupon is converted from cents to dollars and formatted as US currency: 2500 cents
        // becomes "$25.00".
        if (keyMemberCoupon != 0.0) {
            pricingDetailsBinding.keyMemberText.visibility = View.VISIBLE
            pricingDetailsBinding.keyMemberValue.visibility = View.VISIBLE
            pricingDetailsBinding.keyMemberDivider.visibility = View.VISIBLE
            pricingDetailsBinding.keyMemberValue.text = NumberFormat.getCurrencyInstance(Locale.US).format(
                BigDecimal(java.lang.String.valueOf(keyMemberCoupon / 100))
            )
        }

        membershipFee?.let {
            createStandardPricingLineItem(it, isServiceLineItem = false)
        }

        technologyFee?.let {
            createStandardPricingLineItem(it, isServiceLineItem = false)
        }

        salesTax?.let {
            createStandardPricingLineItem(it, isServiceLineItem = false)
        }
    }

    /**
     * Hours come from minutes divided by 60 with at most one decimal, so 180 becomes "3". The
     * frequency "Once" gets only the time limit. Any other frequency adds " - " and the repeat
     * text with the frequency in lower case.
     */
    private fun getRecurringString(durationMinutes: String?, frequency: String?): String {
        val duration = durationMinutes?.toDouble()?.div(60)?.let {
            DecimalFormat("###.#").format(it)
        }
        return if (frequency == "Once") {
            getString(R.string.sp_order_summary_time_limit, duration.toString())
        } else {
            getString(R.string.sp_order_summary_time_limit, duration.toString()) +
                " - " + getString(
                R.string.sp_order_summary_repeat_time,
                frequency?.lowercase()
            )
        }
    }

    /**
     * Does nothing until the task interview is loaded. Any frequency other than "one_time" counts
     * as recurring, and opt-in counts only when membershipOptIn is exactly true, never when it is
     * null.
     */
    internal fun updateTermsAndConditions() {
        viewModel.getTaskInterview().value?.let { interview ->
            presenter.onSetTermsAndConditions(
                recurring = interview.frequencyAnswer != "one_time",
                optIn = membershipViewModel.membershipOptIn == true
            )
        }
    }

    /**
     * Safe to call repeatedly, since the reference is cleared after the first dismiss.
     */
    internal fun hideWelcomeBackOverlay() {
        welcomeBackOverlay?.popupWindow?.dismiss()
        welcomeBackOverlay = null
    }

    /**
     * The key-branded overlay inserts only the discount and the fee. Its close icon and primary
     * button both just dismiss it.
     */
    private fun showAngiKeyPopUp(discountPercentage: String, accessFee: String) {
        val popupView = PopupView.showViewAsPopupWithTransparentBackground(
            binding.root,
            layoutId = R.layout.memberships_savings_overlay_angi_key,
        )
        popupView.callerView.findViewById<TextView>(R.id.membershipOverlayHeaderText_ak).text =
            context?.getString(R.string.bullet_get_money_off_fixed_price_services_all_year_long_angi_key, discountPercentage)
        popupView.callerView.findViewById<TextView>(R.id.paragraphText3_ak).text =
            context?.getString(R.string.membership_join_for_only, accessFee)

        popupView.callerView.findViewById<ImageView>(R.id.close_action_ak).setOnClickListener {
            popupView.popupWindow.dismiss()
        }
        popupView.callerView.findViewById<Button>(R.id.primaryButton_ak).setOnClickListener {
            popupView.popupWindow.dismiss()
        }
    }

    private fun showNegotiatePrice() {
        binding.negotiatePrice.visibility = View.VISIBLE
    }

    /**
     * The flag is set once the spinner has been seen visible. It is cleared once success is
     * logged, so each load logs success only once.
     */
    private var wasMemberSpinnerVisible: Boolean = false
    /**
     * Called after each loading toggle. A call that sees the spinner visible arms the flag, and a
     * later call that sees it gone logs success and disarms it.
     */
    private fun manageMemberLoadTimeLogging() {
        if (pricingDetailsBinding.pricingDetailsSpinnerView.isVisible) wasMemberSpinnerVisible = true
        if ((wasMemberSpinnerVisible).and(pricingDetailsBinding.pricingDetailsSpinnerView.isGone)) {
            wasMemberSpinnerVisible = false
            presenter.logLoadTimeSuccess()
        }
    }

    /**
     * Both buttons get the spinner, so whichever one is visible shows progress. The casts assume
     * both are SpinnerButton views, and the spinner is skipped when the activity is not an
     * SMBaseActivity.
     */
    override fun startLoadingSpinner() {
        (activity as? SMBaseActivity)?.startLoadingSpinner(binding.submitButton as SpinnerButton)

        (activity as? SMBaseActivity)?.startLoadingSpinner(binding.continueWithAffirm as SpinnerButton)
    }

    /**
     * Stops the spinner on both buttons. stayOnPage is passed straight to the activity for each
     * button.
     */
    override fun stopLoadingSpinner(stayOnPage: Boolean) {
        (activity as? SMBaseActivity)?.stopLoadingSpinner(binding.submitButton as SpinnerButton, stayOnPage)

        (activity as? SMBaseActivity)?.stopLoadingSpinner(binding.continueWithAffirm as SpinnerButton, stayOnPage)
    }

    override fun onTipClicks(toolTipTitle: String) {
        presenter.onToolTipClicked(toolTipTitle)
    }

    /**
     * Resets the input to DEFAULT before showing it, and registers this fragment for its apply and
     * remove callbacks.
     */
    override fun showPromoCodeInput() {
        pricingDetailsBinding.promoCodeInput.setState(PromoCodeView.PromoViewState.DEFAULT)
        pricingDetailsBinding.promoCodeInput.visible()
        pricingDetailsBinding.promoCodeInput.setListener(this)
    }

    /**
     * Records that apply was tapped before the presenter validates the code.
     */
    override fun onClickApplyBtn(input: String) {
        viewModel.setHasClickedApplyCoupon(true)
        presenter.onSetCouponCode(
            coupon = input
        )
    }

    /**
     * A null coupon tells the presenter to remove the current code.
     */
    override fun onClickRemoveBtn() {
        presenter.onSetCouponCode(null)
    }

    /**
     * The error text is set only when one is given. A null error leaves any existing message
     * untouched.
     */
    override fun setCouponCodeState(state: PromoCodeView.PromoViewState, error: String?) {
        pricingDetailsBinding.promoCodeInput.setState(state)
        error?.let { pricingDetailsBinding.promoCodeInput.setError(message = it) }
    }

    // region AffirmPaymentFragment.AffirmListener
    override fun onAffirmCheckoutSelected() {
        // The child fragment switches to continueWithAffirm first, then the presenter, the visible
        // button and the terms follow.
        paymentFragment.onAffirmSelected()
        presenter.onAffirmSelected()
        showContinueWithAffirmButton()
        updateTermsAndConditions()
    }

    private fun showContinueWithAffirmButton() {
        binding.continueWithAffirm.visibility = View.VISIBLE
        binding.fppGooglePayButtonContainer.visibility = View.GONE
        binding.submitButtonContainer.visibility = View.GONE
    }

    /**
     * Shows the error text on the child fragment and re-enables the buttons so checkout can be
     * tried again.
     */
    override fun onAffirmCheckoutError() {
        paymentFragment.showAffirmErrorText(true, "There was a problem checking out with Affirm, please try again")
        stopLoadingSpinner(true)
        enableSubmitButtons()
    }

    /**
     * A cancel clears any error text and returns the screen to its idle state without showing an
     * error.
     */
    override fun onAffirmCheckoutCancel() {
        presenter.onAffirmCheckoutCancel()
        paymentFragment.showAffirmErrorText(false, null)
        stopLoadingSpinner(true)
        enableSubmitButtons()
    }

    /**
     * Clears any earlier error text, then hands the checkout token to the same presenter path as
     * card and Google Pay tokens.
     */
    override fun onAffirmCheckoutSuccess(token: String) {
        paymentFragment.showAffirmErrorText(false, null)
        presenter.onTokenCreated(token)
    }

    /**
     * The presenter is told about the checkout before the child fragment starts it, along with one
     * fixed channel entry.
     */
    override fun requestAffirmToken() {
        presenter.onContinueWithAffirm()
        paymentFragment.onAffirmCheckoutClicked(
            mapOf("channel" to "Angi Mobile App")
        )
    }

    /**
     * The key is read from a string resource, so it comes from the app's build resources rather
     * than from code.
     */
    override fun getAffirmApiKey(): String {
        return requireContext().getString(R.string.book_now_affirm_api_key)
    }
    // endregion

    override fun showHappinessOverlay() {
        // The last three callbacks all close the overlay through the same presenter method.
        showHappinessOverlay(
            presenter::onHappinessOverlayShown,
            presenter::onHappinessLearnMoreClicked,
            presenter::onCloseHappinessOverlay,
            presenter::onCloseHappinessOverlay,
            presenter::onCloseHappinessOverlay
        )
    }

    /**
     * Stores the flag, then redraws the saved expanded or collapsed state in the layout that
     * matches the new pricing mode.
     */
    override fun assignStandardPricing(isStandardPricing: Boolean) {
        this.isStandardPricing = isStandardPricing
        setPricingDetailsVisibility(showPricingDetails)
    }

    companion object {
        /**
         * Request code that onActivityResult matches to pick out the password-reset result.
         */
        const val PAYMENT_RESET_PASSWORD_RESULT = 1089
        const val PAYMENT_RESET_PASSWORD_KEY = "reset_password_key"
        const val PAYMENT_RESET_DEEP_LINK_KEY = "payment_reset_deep_link_key"
        /**
         * Compared for exact equality against the cause message in showBookingSubmitError.
         */
        const val UNPROCESSABLE_CREDIT_CARD = "422 Unprocessable Entity"
    }
}
