/*
 * One-off events for the opt-in screen: three argument-free navigation or error signals, plus a
 * timer start that carries the remaining time.
 */
package com.norrino.consumer.ic.redone

sealed class IcOptInEvent {
    object NavigateToCombinedMatch : IcOptInEvent()
    object NavigateToInstantConnectInterstitial : IcOptInEvent()
    object ShowNetworkErrorDialogForClickedYes : IcOptInEvent()
    data class OnStartTimer(val timeLeft: Long) : IcOptInEvent()
}
