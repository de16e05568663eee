/*
 * Shows the payment section for a booking from the activity-wide view model: the total, an
 * expandable breakdown of invoice lines with a subtotal, and a pay-after-completion note.
 * setObservers registers LiveData observers on the booking details and collects the UI state while
 * the view is started; that state shows the whole section only for the handy-booking project type.
 * Tapping the toggle reports the current state to the view model and flips pricingDetailsShown,
 * and expanding rebuilds the rows from the latest booking. Each invoice line is sorted by its
 * exact label into the membership-discount row, the auxiliary container or the service container.
 */
package com.norrino.consumer.projectsredesign.view

import android.util.TypedValue
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.belnomex.ui.utility.viewBinding
import com.norrino.consumer.R
import com.norrino.consumer.databinding.FragmentProjectDetailsPaymentInfoBinding
import com.norrino.consumer.extensions.visibleIf
import com.norrino.consumer.handy.model.LineItemDTO
import com.norrino.consumer.payapro.model.ToolTipContent
import com.norrino.consumer.payapro.view.PaymentInfoInvoiceLineItem
import com.norrino.consumer.projectsredesign.viewmodel.BookNowProjectDetailsViewModel
import com.norrino.library.appproperty.AppPropertyManager
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProjectDetailsPaymentFragment : Hilt_ProjectDetailsPaymentFragment(R.layout.fragment_project_details_payment_info) {
    @Inject lateinit var appPropertyManager: AppPropertyManager

    /**
     * Scoped to the host activity, so the booking state is shared with the activity and its other
     * fragments.
     */
    override val viewModel: BookNowProjectDetailsViewModel by activityViewModels()

    private val binding by viewBinding(FragmentProjectDetailsPaymentInfoBinding::bind)

    // Whether the pricing details were last toggled shown; a booking update keeps the section so.
    private var pricingDetailsShown = false

    companion object {
        /**
         * Returns a fragment with no arguments, since all data comes from the shared view model.
         */
        fun newInstance() = ProjectDetailsPaymentFragment()

        /**
         * Categorizing line items into Membership Discount (AKA Key Member Discount), Trust & Support Fee, Estimated Tax, or Service Line Item(s) aka Default
         */
        enum class EnumLineItemCategory(val label: String) {
            MEMBERSHIP_DISCOUNT("Membership Discount"),
            TRUST("Trust & Support Fee"),
            TAXES("Estimated Tax");

            companion object {
                /**
                 * Compares the label exactly and case-sensitively, in declaration order, and
                 * returns (known category, is membership discount): "Estimated Tax" gives (true,
                 * false), "Membership Discount" gives (true, true) and any service name gives
                 * (false, false).
                 */
                fun checkForMatch(matchType: String): Pair<Boolean, Boolean> {
                    values().forEach { match ->
                        if (matchType == match.label) {
                            return Pair(true, match == MEMBERSHIP_DISCOUNT)
                        }
                    }
                    return Pair(false, false)
                }
            }
        }
    }

    /**
     * Runs updateView first so the LiveData observers exist before the UI state is collected; the
     * collection restarts each time the view lifecycle reaches STARTED and is cancelled when it
     * drops below.
     */
    override fun setObservers() {
        updateView()
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeUiState(this)
            }
        }
    }

    fun observeUiState(scope: CoroutineScope) {
        viewModel.uiState
            .onEach {
                binding.root.visibleIf(it.projectType == ProjectType.HANDY_BOOKING)
            }.launchIn(scope)
    }

    private fun updateView() {
        viewModel._handyBookingDetails.observe(this) {
            binding.paymentInfoLayout.totalValue.text = it.invoice?.total
        }
        setupPABC()
    }

    override fun setup() {
        binding.paymentInfoLayout.togglePricingDetailsText.setOnClickListener {
            // Passes the section's visibility on screen rather than pricingDetailsShown, so the
            // toggle follows what the user actually sees.
            onTogglePricingDetailsVisibility(binding.paymentInfoLayout.pricingLineItemsSection.isVisible)
        }
    }

    private fun onTogglePricingDetailsVisibility(isCurrentlyShown: Boolean) {
        // The view model receives the state from before the flip.
        viewModel.showPaymentInfoClicked(isCurrentlyShown)
        setPricingDetailsVisibility(!isCurrentlyShown)
    }

    private fun setPricingDetailsVisibility(showPricingDetails: Boolean) {
        // Stored before populating because the booking observer reads it to set the section's
        // visibility.
        pricingDetailsShown = showPricingDetails
        if (showPricingDetails) {
            // Rows are built only on expanding; collapsing just hides the section and leaves its
            // rows in place.
            populateStandardPricingPayment()
            setPricingDetailsElementsVisibilityAndTextSize(
                R.string.hide_payment_details,
                R.drawable.ic_caret_up,
                View.VISIBLE,
                14f,
            )
        } else {
            setPricingDetailsElementsVisibilityAndTextSize(
                R.string.see_payment_details,
                R.drawable.ic_caret_down,
                View.GONE,
                16f
            )
        }
    }

    private fun populateStandardPricingPayment() {
        // clear pricing container before populating
        viewModel._handyBookingDetails.observe(this) {
            // The auxiliary container and discount row are reset only when the service container
            // already has rows, so a rebuild normally starts from empty with the discount row
            // hidden until a matching line shows it again.
            if (binding.paymentInfoLayout.standardPricingServiceItems.childCount > 0) {
                binding.paymentInfoLayout.standardPricingServiceItems.removeAllViews()
                binding.paymentInfoLayout.standardPricingAuxItems.removeAllViews()
                binding.paymentInfoLayout.keyMemberText.visibility = View.GONE
                binding.paymentInfoLayout.keyMemberValue.visibility = View.GONE
                binding.paymentInfoLayout.keyMemberDivider.visibility = View.GONE
            }

            // Reapplies the last toggled state, so a booking update that arrives while collapsed
            // keeps the section hidden.
            binding.paymentInfoLayout.pricingLineItemsSection.isVisible = pricingDetailsShown
            // A booking with no invoice or no line items lists none, with a zero subtotal.
            val invoiceList = it.invoice?.lineItems.orEmpty()

            var subtotal = 0.0
            invoiceList.forEach { invoiceLine ->
                val (isRecurringOrTaxFee, isKeyMemberCharacteristic) = EnumLineItemCategory.checkForMatch(invoiceLine.label)
                if (isRecurringOrTaxFee) {
                    if (isKeyMemberCharacteristic) {
                        // handling for "Key Member Discount"
                        val lineItemPrice =
                            invoiceLine.amount.replace(Regex("[$,.]"), "").toDouble()
                        binding.paymentInfoLayout.apply {
                            keyMemberText.visibility = View.VISIBLE
                            keyMemberValue.visibility = View.VISIBLE
                            keyMemberDivider.visibility = View.VISIBLE
                            keyMemberValue.text =
                                NumberFormat.getCurrencyInstance(Locale.US)
                                    .format(BigDecimal((lineItemPrice / 100).toString()))
                        }
                    } else {
                        // handling for "Trust & Support Fee" and "Estimated Tax"
                        createStandardPricingLineItem(invoiceLine, false)
                    }
                } else {
                    // Only uncategorized service lines add to the subtotal, and trust, tax and
                    // discount lines are left out. For "$40.00" and "$25.50" the subtotal is 4000
                    // + 2550 = 6550 cents, shown as $65.50.
                    val invoiceLineItemPrice =
                        invoiceLine.amount.replace(Regex("[$,.]"), "").toDouble()
                    subtotal += invoiceLineItemPrice
                    // even if line items are not "Recurring", all subitems considered recurring for text labeling purposes
                    createStandardPricingLineItem(invoiceLine, true, viewModel.paymentRecurringString)
                }
            }
            // Passing the double's string into BigDecimal formats the decimal as written rather
            // than its binary expansion.
            binding.paymentInfoLayout.subtotalValue.text =
                NumberFormat.getCurrencyInstance(Locale.US).format(BigDecimal((subtotal / 100).toString()))
        }
    }

    /**
     * Builds one invoice row and appends it to the service container when isServiceLineItem is
     * true, otherwise to the auxiliary container. Only service rows carry recurring text.
     */
    private fun createStandardPricingLineItem(
        invoiceLine: LineItemDTO,
        isServiceLineItem: Boolean,
        recurringString: String? = null
    ) {

        var tooltipContent: ToolTipContent?
        invoiceLine.helpText?.let {
            tooltipContent = ToolTipContent(invoiceLine.label, it)
        } ?: run {
            tooltipContent = null // No help text, so set tooltipContent to null
        }

        // Null when the fragment has no context, in which case init is skipped.
        val lineItem = context?.let { PaymentInfoInvoiceLineItem(it) }
        // Price is passed in dollars: "$12.99" gives 1299 / 100 = 12.99.
        val lineItemPrice =
            invoiceLine.amount.replace(Regex("[$,.]"), "").toDouble() / 100

        lineItem?.init(
            invoiceLine.label,
            null,
            lineItemPrice,
            tooltipContent,
            blackLayout = R.layout.hap_black_invoice_line_item,
            basePrice = null,
            recurringText = recurringString,
            isStandardPrice = true,
            textSize = 14f
        )

        if (isServiceLineItem) {
            binding.paymentInfoLayout.standardPricingServiceItems.addView(lineItem)
        } else {
            binding.paymentInfoLayout.standardPricingAuxItems.addView(lineItem)
        }


    }

    /**
     * Applies one of the two presets from setPricingDetailsVisibility: the toggle label, the
     * caret, the section visibility and the total font size in sp (14 when expanded, 16 when
     * collapsed).
     */
    private fun setPricingDetailsElementsVisibilityAndTextSize(
        @StringRes togglePricingDetailsString: Int,
        @DrawableRes togglePricingDrawable: Int,
        standardPricingContainerVisibility: Int,
        totalTVFontSize: Float
    ) {
        binding.paymentInfoLayout.togglePricingDetailsText.text = getString(togglePricingDetailsString)
        // Arguments are the left, top, right and bottom drawables, and 0 clears a side, so the
        // caret is the only drawable and sits to the right of the text.
        binding.paymentInfoLayout.togglePricingDetailsText.setCompoundDrawablesWithIntrinsicBounds(
            0, 0,
            togglePricingDrawable, 0
        )
        binding.paymentInfoLayout.pricingLineItemsSection.visibility = standardPricingContainerVisibility
        binding.paymentInfoLayout.totalText.setTextSize(TypedValue.COMPLEX_UNIT_SP, totalTVFontSize)
        binding.paymentInfoLayout.totalValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, totalTVFontSize)
    }

    /**
     * Set up Pay After Booking Complete (PABC) text
     */
    private fun setupPABC() {
        // Text is set once, and the observer below only switches visibility.
        binding.pabcLayout.text = getString(R.string.pay_after_booking_complete)
        viewModel._handyBookingDetails.observe(
            this
        ) {
            // The note is hidden for bookings that are past the appointment, cancelled or
            // repeating, and shown for all others.
            if (it.isPostAppointment || it.isCancelled || it.isRepeating) {
                binding.pabcLayout.visibility = View.GONE
            } else {
                binding.pabcLayout.visibility = View.VISIBLE
            }
        }
    }
}
