/*
 * Drives an invite-a-friend screen by logging analytics, exposing combined button and amount
 * state, and emitting one-off events such as overlays, share text and navigation. A tap on invite
 * disables the button, then branches on login state. Logged-in users with both names get a
 * referral link, fetched on an IO scheduler and turned into share text. Other logged-in users see
 * a name alert, and everyone else sees an overlay offering login or account creation. Every branch
 * re-enables the button, and RxJava work sits in a composite cleared with the view model.
 */
package com.norrino.consumer.referralsandcredits

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.referralsandcredits.model.GetReferralLinkResponseDTO
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class InviteAFriendViewModel @Inject constructor(
    val eventLogger: EventLogger,
    val schedulerProvider: SchedulerProvider,
    val consumerManager: ConsumerManager,
    val authenticationRepository: AuthenticationRepository,
    val referralRepository: ReferralRepository
): ViewModel() {

    private var disposables: CompositeDisposable = CompositeDisposable()
    private var keepActivityAliveOnRestart = true

    /**
     * Both start null so the UI can tell unset from empty, and the init block fills the amount.
     */
    private val setAmountTextViews: MutableStateFlow<String?> = MutableStateFlow(null)
    private val setInviteButtonEnabled: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /**
     * Both sources are state flows, which always hold a value, so combine emits at once and again
     * whenever either changes.
     */
    private val _uiState = setInviteButtonEnabled.combine(setAmountTextViews) { setInviteButtonEnabled, setAmountTxtVW->
        InviteAFriendUIState(setInviteButtonEnabled, setAmountTxtVW)
    }
    /**
     * Shared only while collected, and collectors see the all-null state until the first combined
     * value arrives.
     */
    var uiState: StateFlow<InviteAFriendUIState> = _uiState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        InviteAFriendUIState(null, null)
    )

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, so the screen
     * must be collecting before it triggers actions.
     */
    private val _events = MutableSharedFlow<InviteAFriendStateEvent>()
    val events: SharedFlow<InviteAFriendStateEvent>
        get() = _events

    init {
        eventLogger.onPageView("Referral Info Sheet")
        setAmountTextViews.value = referralRepository.getReferralGetAmountInDollarsNoDecimals()
    }

    override fun onCleared() {
        // Disposes any pending referral link request so its callbacks cannot fire after the view
        // model is gone.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Emits from a coroutine because emit can suspend while collectors are busy, which keeps
     * callers non-suspending.
     */
    private fun setEvent(event: InviteAFriendStateEvent) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    private fun onLoggedInInviteClicked() {
        val currentConsumer = consumerManager.cachedConsumer
        // A null cached consumer makes both checks true, so it is handled like a missing name.
        if (currentConsumer?.firstName.isNullOrEmpty() || currentConsumer?.lastName.isNullOrEmpty()) {
            eventLogger.onPageView("Referral No Name Overlay")
            setEvent(InviteAFriendStateEvent.ShowCompleteConsumerInformationAlert)
            // Re-enabled here because no request is made on this path.
            setInviteButtonEnabled.value = true
        } else {
            eventLogger.event("Referral Info Sheet_Share Dialogue")
            val single = referralRepository.getReferralLink()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doFinally { setInviteButtonEnabled.value = true }
            disposables.add(
                single
                    .subscribe(
                        { dto: GetReferralLinkResponseDTO->
                            val sb = StringBuilder()
                            sb.append("Hey! Use this link: \n")
                            sb.append(dto.referralLink)
                            sb.append("\nfor $")
                            sb.append(referralRepository.getReferralGiveAmountInDollarsNoDecimals())
                            sb.append(" off your first home project when you use the Angi app.")
                            setEvent(InviteAFriendStateEvent.ShowShareSheet(sb.toString()))
                        }
                    ) { e ->
                        eventLogger.event("Referral Info Sheet_Something Went Wrong")
                        // Passes the raw throwable with a short action phrase for the screen's
                        // error display.
                        setEvent(InviteAFriendStateEvent.ShowNetworkError(e, "sending your invite"))
                    }
            )
            keepActivityAliveOnRestart = false
        }
    }

    private fun onLoggedOutInviteClicked() {
        eventLogger.event("Referral Unknown User Overlay")
        keepActivityAliveOnRestart = true
        setEvent(InviteAFriendStateEvent.ShowUnknownUserOverlay(referralRepository.getReferralGiveAmountInDollarsNoDecimals()))
        setInviteButtonEnabled.value = true
    }

    /**
     * Disables the button first, so each path below is responsible for turning it back on.
     */
    fun onInviteButtonClicked() {
        eventLogger.event("Referral Info Sheet_Invite")
        setInviteButtonEnabled.value = false
        // Logged-in users for whom isALMigratedUserHash is true take the logged-out path.
        if (authenticationRepository.isLoggedIn() && !authenticationRepository.isALMigratedUserHash()) {
            onLoggedInInviteClicked()
        } else {
            onLoggedOutInviteClicked()
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int) {
        // Replays the invite tap after any activity result that leaves the user passing the same
        // login check, so the flow resumes without a second tap.
        if (authenticationRepository.isLoggedIn() && !authenticationRepository.isALMigratedUserHash()) {
            onInviteButtonClicked()
        }
    }

    fun onHAAlertNoNameAddNameClicked() {
        eventLogger.event("Referral No Name Overlay_Confirm")
        setEvent(InviteAFriendStateEvent.LaunchEditProfileActivity)
    }

    fun onHAAlertNoNameCloseClicked() {
        // Only logs, and no event or state change follows.
        eventLogger.event("Referral No Name Overlay_Close")
    }

    fun onReferralUnknownUserPopupXClicked() {
        // Only logs, and no event or state change follows.
        eventLogger.event("Referral Unknown User Overlay_X")
    }

    fun onReferralUnknownLogInClicked() {
        eventLogger.event("Referral Unknown User Overlay_Log In")
        setEvent(InviteAFriendStateEvent.LaunchLoginActivity)
    }

    fun onReferralUnknownCreateAccountClicked() {
        eventLogger.event("Referral Unknown User Overlay_Create Account")
        setEvent(InviteAFriendStateEvent.LaunchCreateAccount)
    }
}
