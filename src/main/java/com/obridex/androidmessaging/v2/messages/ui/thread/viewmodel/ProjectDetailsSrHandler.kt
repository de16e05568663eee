package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Handles a tapped service request id by launching work in the view model scope.
 */
internal class ProjectDetailsSrHandler(
    private val model: MessageThreadViewModel,
    private val conversationSid: String
) : (String) -> Unit {
    override fun invoke(srOid: String) {
        // Returns at once. The load runs in viewModelScope and is cancelled when the view model is
        // cleared.
        model.viewModelScope.launch {
            model.loadProjectDetails(srOid, conversationSid)
        }
    }
}
