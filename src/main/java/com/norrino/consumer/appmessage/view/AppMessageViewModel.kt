/*
 * Loads the next in-app message off the main thread, publishes it as screen state, and turns
 * button and back presses into one-shot events plus analytics calls. loadAppMessage shows a
 * loading dialog, asks the manager for a message on the io dispatcher, then either closes the
 * screen on failure or stores state whose flags follow from the message type. Every handler reads
 * the current message back from that state, logs by type, and marks informational or marketing
 * messages as read before dismissing. Until loadAppMessage has stored a message, the handlers skip
 * all logging and saving.
 */
package com.norrino.consumer.appmessage.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.consumer.appmessage.repository.AppMessageRemindMeLaterRepository
import com.norrino.consumer.utility.SingleLiveEvent
import com.norrino.library.appmessaging.AppMessageManager
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.webservice.appmessage.AppMessage
import com.norrino.library.webservice.appmessage.Message
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppMessageViewModel @Inject constructor(
    private val eventLogger: EventLogger,
    private val appMessageManager: AppMessageManager,
    private val remindMeLaterRepository: AppMessageRemindMeLaterRepository,
    private val dispatcherProvider: DispatcherProvider


) : ViewModel() {
    private val _uiState: MutableLiveData<AppMessageUiState> by lazy { MutableLiveData<AppMessageUiState>() }
    private val _events: SingleLiveEvent<AppMessageEvent> by lazy { SingleLiveEvent<AppMessageEvent>() }

    val uiState: LiveData<AppMessageUiState>
        get() = _uiState
    val events: LiveData<AppMessageEvent>
        get() = _events

    /**
     * Derived from the UI state, so it stays null until loadAppMessage stores a non-null message.
     */
    private val shownMessage: Message? get() = _uiState.value?.message


    fun loadAppMessage() {
        viewModelScope.launch {
            _events.value = AppMessageEvent.ShowLoadingDialog

            // Any exception thrown while fetching is captured here instead of escaping the
            // coroutine.
            val messageToShow: Result<Message?> = runCatching {
                withContext(dispatcherProvider.io) {
                    appMessageManager.getNextMessageToShow()
                }
            }

            val exception = messageToShow.exceptionOrNull()
            // On failure the UI state is left as it was, and the whole message screen is closed as
            // well as the loading dialog.
            if (exception != null) {
                _events.value = AppMessageEvent.DismissLoadingDialog
                _events.value = AppMessageEvent.DismissMessage
                return@launch
            }

            val message = messageToShow.getOrNull()
            // A null result leaves the state unchanged and sends no dismiss event, so only the
            // loading dialog goes away.
            _events.value = AppMessageEvent.DismissLoadingDialog

            // If there is a message that must be shown...
            if (message != null) {
                // Update UI state
                _uiState.value = AppMessageUiState(
                    message = message,
                    hasRemindMeLink = message.typeId == TYPE_SUGGEST_UPDATE,
                    isDismissible = message.typeId !in listOf(TYPE_FORCED_UPDATE, TYPE_SUGGEST_UPDATE)
                )
            }

            // Runs after the state is set, so it logs the page for the message just stored.
            logPageName()
        }
    }


    fun onCloseButtonPressed() {
        logCloseEvent()
        shownMessage?.also { appMessage ->
            when (appMessage.typeId) {
                // Only informational and marketing messages are saved as read; update prompts are
                // not recorded.
                TYPE_INFORMATIONAL, TYPE_MARKETING -> appMessageManager.saveReadMessage(appMessage as AppMessage)
            }
        }
        _events.value = AppMessageEvent.DismissMessage
    }

    fun onUpdatePressed() {
        logUpdateAppEvent()
        _events.value = AppMessageEvent.NavigateToUpdateApp
    }

    fun onRemindMeLaterPressed() {
        logRemindLaterEvent()
        // Sets the remind-later flag without saving the message as read.
        remindMeLaterRepository.setRemindMeLater(true)
        _events.value = AppMessageEvent.DismissMessage
    }

    fun onDismissPressed() {
        logDismissEvent()
        shownMessage?.also { appMessage ->
            when (appMessage.typeId) {
                TYPE_INFORMATIONAL, TYPE_MARKETING ->
                    appMessageManager
                        .saveReadMessage(appMessage as AppMessage)
            }
        }
        _events.value = AppMessageEvent.DismissMessage
    }

    /**
     * Forced-update ignores back and keeps the screen open; suggest-update behaves as
     * remind-later, and informational or marketing as close, each with its own logging; with no
     * message or an unknown type the screen is simply dismissed.
     */
    fun onBackPressed() {
        val messageToShow = shownMessage

        if (messageToShow == null) {
            _events.value = AppMessageEvent.DismissMessage
        } else {
            when (messageToShow.typeId) {
                TYPE_FORCED_UPDATE -> Unit // Do nothing.
                TYPE_SUGGEST_UPDATE -> onRemindMeLaterPressed()
                TYPE_INFORMATIONAL, TYPE_MARKETING -> onCloseButtonPressed()
                else -> _events.value = AppMessageEvent.DismissMessage
            }
        }
    }

    // -------------------- Private Functions -----------------

    private fun logPageName() {
        // Types other than the four listed log no page view.
        shownMessage?.also { appMessage ->
            when (appMessage.typeId) {
                TYPE_FORCED_UPDATE -> eventLogger.onPageView("Forced Update")
                TYPE_SUGGEST_UPDATE -> eventLogger.onPageView("Suggest Update")
                TYPE_INFORMATIONAL -> eventLogger.onPageView("Informational Message")
                TYPE_MARKETING -> eventLogger.onPageView("Marketing Message")
            }
        }
    }

    private fun logRemindLaterEvent() {
        shownMessage?.also { appMessage ->
            if (appMessage.typeId == TYPE_SUGGEST_UPDATE) {
                eventLogger.event("Suggest Update_Remind Later")
            }
        }
    }

    private fun logUpdateAppEvent() {
        // Only the two update types log; other types reach update navigation silently.
        shownMessage?.also { appMessage ->
            when (appMessage.typeId) {
                TYPE_FORCED_UPDATE -> eventLogger.event("Forced Update_Update App")
                TYPE_SUGGEST_UPDATE -> eventLogger.event("Suggest Update_Update App")
            }
        }
    }

    /**
     * The close and dismiss logs are named only for informational and marketing messages.
     */
    private fun logCloseEvent() {
        shownMessage?.also { appMessage ->
            when (appMessage.typeId) {
                TYPE_INFORMATIONAL -> eventLogger.event("Informational Message_X")
                TYPE_MARKETING -> eventLogger.event("Marketing Message_X")
            }
        }
    }

    private fun logDismissEvent() {
        shownMessage?.also { appMessage ->
            when (appMessage.typeId) {
                TYPE_INFORMATIONAL -> eventLogger.event("Informational Message_Dismiss")
                TYPE_MARKETING -> eventLogger.event("Marketing Message_Dismiss")
            }
        }
    }
}
