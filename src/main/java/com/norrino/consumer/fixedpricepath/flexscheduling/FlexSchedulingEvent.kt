/*
 * Lists the user and lifecycle events of the flex scheduling flow as a sealed hierarchy, so a when
 * over them can be exhaustive.
 */
package com.norrino.consumer.fixedpricepath.flexscheduling

sealed class FlexSchedulingEvent {
    object OnActionClick : FlexSchedulingEvent()
    object OnBackClick : FlexSchedulingEvent()
    object OnBffCallEvent : FlexSchedulingEvent()
    object OnCloseClick : FlexSchedulingEvent()
    data class OnContinueClick(val selectedItem: TimeSelectionViewObject?) : FlexSchedulingEvent()
    object OnPageLoad : FlexSchedulingEvent()
    object OnViewLoggingEvent : FlexSchedulingEvent()
}
