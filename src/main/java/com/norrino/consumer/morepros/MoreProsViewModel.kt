/*
 * Turns a project tap on a web page into one navigation event. deeplinkOpened records whether the
 * deep link's entityId matches the cached auth entity. navigateToProjectDetails, callable from
 * JavaScript, combines that flag with the auth state to pick the event emitted on events. If
 * deeplinkOpened has not run, the flag stays false and a hard-authenticated user gets Dismiss. A
 * user who is not hard-authenticated is logged out and sent to login.
 */
package com.norrino.consumer.morepros

import android.webkit.JavascriptInterface

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MoreProsViewModel @Inject constructor(
    private val eventLogger: EventLogger,
    private val authenticationRepository: AuthenticationRepository,
    private val dispatcherProvider: DispatcherProvider,
): ViewModel(), MoreProsEventBridge {

    private var isEntityIdMatching: Boolean = false

    /**
     * With no replay or buffer, emit suspends until collectors take the event, and events emitted
     * while nothing collects are lost.
     */
    private val _events = MutableSharedFlow<MoreProsEvent>()
    val events: SharedFlow<MoreProsEvent> = _events.asSharedFlow()
    private var _srOid: String = ""

    val srOid: String
        get() = _srOid

    fun deeplinkOpened(entityId: Long?) {
        // A null entityId matches when no auth entity is cached, since both sides are then null.
        isEntityIdMatching = (authenticationRepository.cachedAuthEntity?.entityId == entityId)
    }

    fun logClose() {
        eventLogger.itemTappedEvent("close", "morePros")
    }

    @JavascriptInterface
    override fun navigateToProjectDetails(srOid: String) {
        // Set before the coroutine starts, so srOid shows the latest call even if its event is
        // never emitted.
        _srOid = srOid

        viewModelScope.launch(dispatcherProvider.io) {
            val event: MoreProsEvent
            if (authenticationRepository.isHardAuthenticated()) {
                event = if (isEntityIdMatching) {
                    // A non-numeric srOid ends this coroutine without
                    // emitting.
                    MoreProsEvent.NavigateToProjectDetails(srOid.toLongOrNull() ?: return@launch)
                } else {
                    MoreProsEvent.Dismiss
                }
            } else {
                authenticationRepository.logout()
                // Wait until the logout has taken effect before asking for a login
                authenticationRepository.isLoggedInFlow().filter { !it }.first()
                event = MoreProsEvent.NavigateToLogin
            }
            _events.emit(event)
        }
    }
}
