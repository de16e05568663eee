package com.belnomex.experiementmanager.data.split

import io.split.android.client.SplitClient

data class SplitClients(
    val authedUserClient: SplitClient?,
    val deviceClient: SplitClient
) {
    /**
     * Only the authed-user client is destroyed.
     */
    fun shutdown() {
        authedUserClient?.destroy()
    }
}
