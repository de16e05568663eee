/*
 * Adapts a generic flow collector so that each canned-message list reaches the wrapped collector
 * as a message item UI state. One analytics event is logged for each list.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import androidx.lifecycle.viewModelScope
import com.obridex.androidmessaging.v2.messages.data.analytics.MessageThreadAnalyticsEvent
import com.obridex.androidmessaging.v2.messages.data.canned.CannedMessageListDto
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.toUiState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CannedMessagesMapCollector<T>(
    private val collector: FlowCollector<MessageItemUiState>,
    private val viewModel: MessageThreadViewModel
) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Each value must be a CannedMessageListDto; anything else throws ClassCastException
        // before any logging or emitting.
        val value = value as CannedMessageListDto
        // Logging runs in its own coroutine, so the emit below does not wait for it.
        viewModel.viewModelScope.launch {
            viewModel.log(MessageThreadAnalyticsEvent.CannedMessagesDisplayed(value.eventName))
        }
        collector.emit(value.toUiState(viewModel::sendCannedMessage))
    }
}
