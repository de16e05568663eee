/*
 * Defines the closed set of one-off commands the dynamic interview screen reacts to: navigation,
 * loading dialogs and spinners, errors, and showing questions or a priced invoice. As a sealed
 * class, a when over these events can cover every case without an else branch.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view

import androidx.annotation.StringRes
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Question
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import java.util.Date

sealed class DynamicInterviewFragmentEvent {
    object NavigateToScheduling : DynamicInterviewFragmentEvent()
    object ShowLegacyPricingScreen : DynamicInterviewFragmentEvent()
    object ShowHappinessGuarantee : DynamicInterviewFragmentEvent()
    /**
     * Either callback may be null, so whatever handles this event must allow an error with no
     * dismiss or retry action.
     */
    data class ShowError(
        val t: Throwable,
        val dismissCallback: (() -> Unit)?,
        val retryCallback: (() -> Unit)?
    ) : DynamicInterviewFragmentEvent()
    data class ShowDynamicInterview(val interview: List<Question>) : DynamicInterviewFragmentEvent()
    data class ShowNewPricingScreen(val invoice: HandyInvoiceResponseDto, val date: Date) : DynamicInterviewFragmentEvent()
    data class ShowLoadingDialog(@StringRes val stringId: Int) : DynamicInterviewFragmentEvent()
    object DismissLoadingDialog : DynamicInterviewFragmentEvent()
    data class RefreshInvoice(val triggerInvoiceUpdate: Boolean = true): DynamicInterviewFragmentEvent()
    object InitShowOrHideQuestions : DynamicInterviewFragmentEvent()
    object StartLoadingSpinner : DynamicInterviewFragmentEvent()
    data class StopLoadingSpinner(val stayOnPage: Boolean) : DynamicInterviewFragmentEvent()
}
