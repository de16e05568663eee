/*
 * Builds and caches two Split clients, one for the config's matching key and one for its anonymous
 * matching key, and returns them as a SplitClients pair. Each getInstance call fetches a fresh
 * config from SplitConfigFactory. Otherwise the old clients are destroyed, both factories are
 * rebuilt, and the new pair replaces the cached state.
 */
package com.belnomex.experiementmanager.data.split

import android.content.Context
import android.util.Log
import com.belnomex.experiementmanager.data.split.model.SplitConfig
import io.split.android.client.SplitClient
import io.split.android.client.SplitClientConfig
import io.split.android.client.SplitFactoryBuilder
import io.split.android.client.api.Key

// $COVERAGE-OFF$
internal class SplitClientFactory(
    private val splitConfigFactory: SplitConfigFactory,
    private val appContext: Context
) {

    /**
     * Holds the authed client, the config both clients were built from, and the anonymous client,
     * in that order. The middle element is what the next config is compared against.
     */
    private var splitClientConfig: Triple<SplitClient, SplitConfig, SplitClient>? = null

    // The clients last handed out; once they are shut down, the cached clients are not reused.
    private var splitClients: SplitClients? = null

    suspend fun getInstance(): SplitClients {
        val splitConfig = splitConfigFactory.create()
        // Reuse is allowed only when the new config equals the cached one, the anonymous client
        // is ready and the clients were not shut down. Otherwise both factories are rebuilt.
        return (splitClientConfig
            .takeIf { it?.second == splitConfig && it?.third?.isReady == true && splitClients?.isShutdown != true }
            ?.let { (authedUserClient, _, deviceClient) -> SplitClients(authedUserClient, deviceClient) }
            ?: run {
                // On the first call nothing is cached, so no clients are destroyed.
                splitClientConfig?.let { (oldAuthedUserClient, _, oldAnonymousClient) ->
                    oldAuthedUserClient.destroy()
                    oldAnonymousClient.destroy()
                }
                val authedUserKey = Key(splitConfig.matchingKey)
                // The debug-logging flag only affects the authed factory; the anonymous factory
                // keeps the builder's default settings.
                val authedUserFactory = SplitFactoryBuilder.build(
                    splitConfig.apiKey,
                    authedUserKey,
                    SplitClientConfig.builder()
                        .logLevel(if (splitConfig.isDebugLoggingEnabled) Log.DEBUG else -100)
                        .build(),
                    appContext
                )
                val anonymousKey = Key(splitConfig.anonymousMatchingKey)
                val anonymousFactory = SplitFactoryBuilder.build(
                    splitConfig.apiKey,
                    anonymousKey,
                    SplitClientConfig.builder().build(),
                    appContext
                )

                val anonymousClient = anonymousFactory.client()
                // The cache is written here, before the pair is returned, so the next call
                // compares against this config and these clients.
                val authedUserClient = authedUserFactory.client().also {
                    splitClientConfig = Triple(it, splitConfig, anonymousClient)
                }
                SplitClients(authedUserClient, anonymousClient)
            }).also { splitClients = it }
    }
}
// $COVERAGE-ON$
