package com.belnomex.experiementmanager.data.split

import io.split.android.client.SplitClient

data class SplitClients(
    val authedUserClient: SplitClient?,
    val deviceClient: SplitClient
) {
    /**
     * True once shutdown() has run; the factory then builds new clients instead of handing these
     * back.
     */
    var isShutdown = false
        private set

    /**
     * Only the authed-user client is destroyed.
     */
    fun shutdown() {
        authedUserClient?.destroy()
        isShutdown = true
    }
}
