/*
 * Lists the user actions that the dynamic interview screen sends. All but one are singletons.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view

/** What the user did on the dynamic interview screen, handed to its view model. */
sealed class DynamicInterviewEvent {
    object OnPageLoad : DynamicInterviewEvent()
    object OnViewPrice : DynamicInterviewEvent()
    object OnBackButtonClick : DynamicInterviewEvent()
    object OnCloseClick : DynamicInterviewEvent()
    object OnHappinessGuarantee : DynamicInterviewEvent()
    object HappinessOverlayShown : DynamicInterviewEvent()
    object HappinessLearnMoreClicked : DynamicInterviewEvent()
    object CloseHappinessOverlay : DynamicInterviewEvent()
    /**
     * These three cover one alert dialog: its showing and each of its two buttons.
     */
    object UpdateDetailsAlertDialogShow : DynamicInterviewEvent()
    object UpdateDetailsAlertDialogPositiveClick : DynamicInterviewEvent()
    object UpdateDetailsAlertDialogNegativeClick : DynamicInterviewEvent()
    /**
     * This is the only event that carries data, the event name of the FAQ item that was tapped.
     */
    data class OnFAQItemClick(val faqItemEventName: String) : DynamicInterviewEvent()
}
