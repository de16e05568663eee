/*
 * Contract that takes MessageItemAction values through processAction and returns, per Long message
 * index, a Flow of AsyncUiState carrying a String media URL.
 */
package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import com.obridex.androidmessaging.v2.core.ui.model.AsyncUiState
import com.obridex.androidmessaging.v2.messages.ui.thread.state.MessageItemAction

import kotlinx.coroutines.flow.Flow

interface MessageItemViewModel {
    fun processAction(action: MessageItemAction)
    fun fetchMediaUrl(messageIndex: Long): Flow<AsyncUiState<String>>
}
