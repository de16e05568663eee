package com.norrino.consumer.fixedpricepath.flexscheduling

import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import java.util.Date

/** One-off things the scheduling screen does: keep the chosen time, move on, or show a dialog. */
sealed class FlexSchedulingUiEvent {
    data class UpdateCachedItem(val item: TimeSelectionViewObject?) : FlexSchedulingUiEvent()
    object NavigateToPaymentRedesign : FlexSchedulingUiEvent()
    object NavigateBackToPaymentRedesign : FlexSchedulingUiEvent()
    data class ShowNoProsAvailableDialog(val message: String?) : FlexSchedulingUiEvent()
    data class ShowNetworkError(val throwable: Throwable) : FlexSchedulingUiEvent()
    data class ShowPricingScreen(val invoice: HandyInvoiceResponseDto, val date: Date) : FlexSchedulingUiEvent()
}
