/*
 * Holds the state for choosing between a member price and a regular price, computing the displayed
 * amounts from a plan template and an invoice. setData feeds the two source flows, and uiState
 * combines them with a base state into amounts and formatted strings once both are non-null. Price
 * clicks arrive through onEvent, which records the choice, logs it and sends a one-shot event on
 * membershipUiEvents. defaultSelection picks the initial option from that recorded choice or from
 * the computed prices. validateFields reports an error until a price has been clicked, and
 * loadingState is driven by onEvent and finishLoading.
 */
package com.norrino.consumer.membershippos

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.appproperty.isAngiKeyBrandingEnabled
import com.norrino.consumer.membership.PlanTemplateDTO
import com.norrino.consumer.webservice.bff.GetInvoiceResponseDTO
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import java.math.BigDecimal
import java.text.DecimalFormat
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MembershipViewModel @Inject constructor(
    private val appPropertyManager: AppPropertyManager,
    private val eventLogger: EventLogger
) : ViewModel(), MembershipInterface {
    /**
     * Set only by the price clicks in onEvent and null until then, which validateFields treats as
     * an error.
     */
    private var _membershipOptIn: Boolean? = null
    /**
     * Last manual choice; when non-null it overrides the price comparison in defaultSelection.
     */
    private var _userSelection: POSUserType? = null
    private val _planTemplate = MutableStateFlow<PlanTemplateDTO?>(null)
    private val _invoice = MutableStateFlow<GetInvoiceResponseDTO?>(null)
    /**
     * Base state onto which the combined flow copies its computed fields.
     */
    private val _uiState = MutableStateFlow(defaultUiState())
    override val loadingState = MutableStateFlow<LoadingState>(LoadingState.Idle)

    /**
     * Emits only after both the plan template and the invoice are non-null, and subscribers see
     * the default state before that. Because nulls are filtered out, later null values never reach
     * the combiner, which keeps the last non-null ones.
     */
    override val uiState: StateFlow<UiState> = combine(_uiState, _planTemplate.filterNotNull(), _invoice.filterNotNull())
    { uiState, planTemplate, invoice ->
        val decimalFormat = DecimalFormat().apply {
            // Fixes the output at two decimals, so 49.9 formats as 49.90 and 3 as 3.00, with
            // separators taken from the default locale.
            minimumFractionDigits = 2
            maximumFractionDigits = 2
        }

        // Calculate the regular user amount
        val baseAmountDue = invoice.invoiceWithoutTemplateID.baseAmountDue?.toString()?.let { BigDecimal(it) } ?: BigDecimal(0)

        // Calculate the member user amount
        val memberDiscountInDollars = invoice.invoiceWithTemplateID?.memberDiscountInDollars?.toString()?.let { BigDecimal(it) } // Convert Float to String then to BigDecimal
        // Null when the invoice has no template part or no discount, so no member price exists;
        // for example, base 50.00 minus discount 10.00 gives 40.00.
        val memberUserAmount = memberDiscountInDollars?.let {
            baseAmountDue.subtract(it) // Subtract discount from base amount to get member user price
        }

        // Update the state with the new information
        uiState.copy(
            regularUserAmount = baseAmountDue,  // Set regular user amount as BigDecimal
            memberUserAmount = memberUserAmount,  // Set member user amount as BigDecimal
            membersSave = decimalFormat.format(abs(invoice.invoiceWithTemplateID?.memberDiscountInDollars ?: 0f)),
            discountSavings = planTemplate.discount.amount.toString(),
            cost = decimalFormat.format(planTemplate.accessFee / 100.00).toString()  // Access fee is in cents
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = defaultUiState()
    )
    /**
     * With no replay, an event emitted while nothing collects is dropped.
     */
    override val membershipUiEvents = MutableSharedFlow<MembershipUiEvents>()
    override val membershipOptIn: Boolean?
        get() = _membershipOptIn

    override val userSelection: POSUserType?
        get() = _userSelection


    /**
     * Either argument may be null, and then uiState does not recompute for that source.
     */
    override fun setData(planTemplate: PlanTemplateDTO?, invoice: GetInvoiceResponseDTO?) {
        _planTemplate.value = planTemplate
        _invoice.value = invoice
    }

    /**
     * Selects the member price when the user picked it or, without a user choice,
     * when it is lower than the regular price, and logs that the offer was shown.
     */
     override fun defaultSelection() {
        // Check if the user has manually overridden the selection
        val userSelection = _userSelection
        val isMemberSelected = userSelection == POSUserType.MEMBER_USER // User manually selected member price
        // The price comparison applies only when no manual choice exists. It reads uiState.value,
        // so until the combined flow has produced a value it sees the default state, where both
        // amounts are zero and the check is false.
        val isMemberPriceLower = userSelection == null && this.isMemberPriceLower() // Fall back to default logic

        // Send the UI event based on the default selection logic or user override
        if (isMemberPriceLower || isMemberSelected) {
            sendEvent(MembershipUiEvents.NotifyKeyMemberPriceState)
        } else {
            sendEvent(MembershipUiEvents.NotifyRegularPriceState)
        }

        // The logged default is member only when the price comparison chose it, not when a manual
        // choice did.
        logDefaultSelection(isMemberPriceLower)
    }

    private fun logDefaultSelection(isMemberPriceLower: Boolean) {
        // Logs that the offer was shown, together with the member or regular label from
        // POSUserType.
        eventLogger.event("FP Payment Info_POS Offered", mapOf(
            "POSoffered" to true,
            "DefaultSelection" to if(isMemberPriceLower) POSUserType.MEMBER_USER.value else POSUserType.REGULAR_USER.value
        ))
    }

    private fun logMembershipSelectionChange() {
        // Reads the opt-in that onEvent has just set, so it must be called after that assignment.
        val eventName = if (_membershipOptIn == true) {
            "FP Payment Info_POS Member Price"
        } else {
            "FP Payment Info_POS Regular Price"
        }

        eventLogger.event(eventName)
    }

    /**
     * False when no member price exists; member 40.00 against regular 50.00 gives true, and equal
     * prices give false.
     */
    private fun isMemberPriceLower(): Boolean =
        uiState.value.memberUserAmount != null && uiState.value.memberUserAmount!! < uiState.value.regularUserAmount!!


    override fun onEvent(event: MembershipEvents) {
        when (event) {
            MembershipEvents.OnKeyMemberPriceClick -> {
                // Records the choice and the opt-in before logging, because the log reads the
                // opt-in.
                _userSelection = POSUserType.MEMBER_USER
                _membershipOptIn = true
                logMembershipSelectionChange()
                sendEvent(MembershipUiEvents.NotifyKeyMemberPriceState)

            }

            MembershipEvents.OnRegularPriceClick -> {
                _userSelection = POSUserType.REGULAR_USER
                _membershipOptIn = false
                logMembershipSelectionChange()
                sendEvent(MembershipUiEvents.NotifyRegularPriceState)
            }

            is MembershipEvents.SetLoadingState -> loadingState.update { event.state }
        }

    }

    /**
     * Clears the source flows and the base state, while the user selection and opt-in are kept.
     */
    override fun reset(){
        _uiState.update { defaultUiState() }
        _planTemplate.update { null }
        _invoice.update { null }
    }

    override fun validateFields(): ValidationFieldsErrorState {
        // Only a price click sets the opt-in, so defaultSelection alone leaves this in error.
        return if (membershipOptIn == null) {
            ValidationFieldsErrorState.ERROR
        } else ValidationFieldsErrorState.NON_ERROR
    }

    override fun finishLoading() {
        // A price load that is ending moves to PriceLoadingEnd, and any other state goes to Idle.
        val state = if(loadingState.value == LoadingState.PriceLoading)
            LoadingState.PriceLoadingEnd else LoadingState.Idle
        loadingState.update { state }
    }

    /**
     * Read from the app property manager on every access rather than cached.
     */
    override val isAngiKeyBranding: Boolean
        get() = appPropertyManager.isAngiKeyBrandingEnabled

    private fun sendEvent(event: MembershipUiEvents) {
        // Launched in viewModelScope so callers need not suspend; emit waits for collectors and is
        // cancelled along with the scope.
        viewModelScope.launch { membershipUiEvents.emit(event) }
    }
    /**
     * Both amounts start at zero and all strings start empty.
     */
    private fun defaultUiState() = UiState(BigDecimal(0), BigDecimal(0), "", "","")
}
