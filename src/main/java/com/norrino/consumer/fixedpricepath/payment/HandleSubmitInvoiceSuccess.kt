/*
 * Applies a successful invoice submission to the view model. Non-members get both invoices stored
 * with the plan template id for the membership offer. Existing members get the booking value set
 * and a not-offered event logged. Both paths then send a success event with the two invoices and
 * clear the loading flag.
 */
package com.norrino.consumer.fixedpricepath.payment

import com.norrino.consumer.fixedpricepath.model.BookingConfirmationEventValue
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.consumer.fixedpricepath.view.PaymentInfoPresenter
import com.norrino.consumer.webservice.bff.GetInvoiceResponseDTO
import kotlinx.coroutines.flow.update

internal fun PaymentInfoViewModel.handleSubmitInvoiceSuccess(
    response: Pair<HandyInvoiceResponseDto, HandyInvoiceResponseDto>,
    submitDynamicInvoice: PaymentInfoEvent.SubmitDynamicInvoice,
) {
    if (!submitDynamicInvoice.isMember) {
        val invoices = GetInvoiceResponseDTO(
            response.first.invoiceDto,
            response.second.invoiceDto
        )
        // When planTemplateId is null, the membership state is left unchanged.
        planTemplateId?.let {
            _membershipPosState.update { _ ->
                Pair(it, invoices)
            }
        }
    } else {
        // user is an existing member
        bookingConfirmationEventValue = BookingConfirmationEventValue.EXISTING_MEMBER
        eventLogger.event(
            "FP Payment Info_POS Offered",
            mapOf(
                "POSoffered" to false,
                "DefaultSelection" to PaymentInfoPresenter.Companion.POSDefaultSelectionEventValue.EXISTING_MEMBER.getValue(),
            )
        )
    }

    sendEvent(PaymentInfoUiEvent.SubmitInvoiceSuccess(response.first.invoiceDto, response.second.invoiceDto))

    _servicePriceLoadingState.update { it.copy(isLoading = false) }
}
