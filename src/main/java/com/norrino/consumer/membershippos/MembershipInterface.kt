/*
 * Defines what the price-choice screen needs from its view model. It covers state flows to render,
 * a shared flow of one-shot selection events, the current selection and branding, and actions for
 * input, loading, validation and reset.
 */
package com.norrino.consumer.membershippos

import com.norrino.consumer.membership.PlanTemplateDTO
import com.norrino.consumer.webservice.bff.GetInvoiceResponseDTO
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface MembershipInterface {
    val uiState: StateFlow<UiState>

    /**
     * A SharedFlow rather than state, so selection changes arrive as events and are not kept as a
     * current value.
     */
    val membershipUiEvents: SharedFlow<MembershipUiEvents>

    val loadingState: StateFlow<LoadingState>

    val userSelection: POSUserType?

    val isAngiKeyBranding: Boolean

    val membershipOptIn: Boolean?

    fun onEvent(event: MembershipEvents)

    fun finishLoading()

    fun setData(planTemplate: PlanTemplateDTO?, invoice: GetInvoiceResponseDTO?)

    fun defaultSelection()

    fun validateFields(): ValidationFieldsErrorState

    fun reset()
}
