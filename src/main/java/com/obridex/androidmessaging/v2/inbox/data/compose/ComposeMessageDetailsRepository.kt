package com.obridex.androidmessaging.v2.inbox.data.compose

/**
 * The host app's list of pros the user can message.
 */
interface ComposeMessageDetailsRepository {
    suspend fun getComposeMessageDetails(): Result<List<ComposeMessageDetails>>
}
