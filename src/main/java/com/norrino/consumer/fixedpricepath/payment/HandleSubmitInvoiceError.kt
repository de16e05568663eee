/*
 * Turns a failed invoice submission into a UI event for the view model, then clears its service
 * price loading flag.
 */
package com.norrino.consumer.fixedpricepath.payment

import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import com.norrino.webservice.exception.HttpClientException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal suspend fun FlowCollector<Pair<HandyInvoiceResponseDto, HandyInvoiceResponseDto>>.handleSubmitInvoiceError(
    e: Throwable,
    viewModel: PaymentInfoViewModel,
    event: PaymentInfoEvent.SubmitDynamicInvoice,
) {
    // A 422 client error shows the server's message in the no-pros dialog; any other failure shows
    // a network error whose retry resubmits the same event.
    if (e is HttpClientException && e.httpStatusCode == 422) {
        val errMsg = e.responseBody.message
        viewModel.sendEvent(PaymentInfoUiEvent.ShowNoProsAvailableDialog(errMsg))
    } else {
        viewModel.sendEvent(PaymentInfoUiEvent.ShowNetworkError(e) {
            viewModel.submitDynamicInvoice(event)
        })
    }

    // Runs after either branch, so loading always stops.
    viewModel._servicePriceLoadingState.update { it.copy(isLoading = false) }
}
