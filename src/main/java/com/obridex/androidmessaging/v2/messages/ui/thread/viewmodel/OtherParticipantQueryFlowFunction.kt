package com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel

// Suspending adapter of the Pair constructor
internal object OtherParticipantQueryFlowFunction {
    /**
     * Argument order is kept: providerId becomes first and pro becomes second.
     */
    suspend operator fun invoke(providerId: String, pro: String): Pair<String, String> =
        Pair(providerId, pro)
}
