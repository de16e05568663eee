/*
 * Answers whether pros may be messaged and keeps the answers in an in-memory map for the
 * singleton's lifetime. A batch lookup splits the requested IDs into cached hits and misses, makes
 * at most one network call for the misses, and merges the two maps. The single-ID lookup goes
 * through the batch path. Only successful remote responses are written to the cache, and nothing
 * in this class evicts entries.
 */
package com.norrino.consumer.messaging.v2.data.eligibility

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.messaging.v2.data.api.ConversationsApi
import com.norrino.library.utils.DispatcherProvider
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProMessagingEligibilityRepository @Inject constructor(
    private val conversationsApi: ConversationsApi,
    private val authenticationRepository: AuthenticationRepository,
    private val dispatcherProvider: DispatcherProvider,
) {

    /**
     * Holds both true and false answers, so a pro already known to be ineligible is not fetched
     * again; concurrent callers may read and write it at the same time.
     */
    private val cache = ConcurrentHashMap<String, Boolean>()

    // Single pro — delegates to batch
    suspend fun isProEligibleToMessage(proId: String): Result<Boolean> =
        getBatchProEligibility(listOf(proId)).mapCatching { it[proId] ?: false }

    // Batch — cache-aware, only fetches IDs not already cached, single network call for misses
    suspend fun getBatchProEligibility(proIds: List<String>): Result<Map<String, Boolean>> =
        withContext(dispatcherProvider.io) {
            runCatching {
                // If splitting the IDs against the cache fails, every requested ID is fetched
                // remotely instead.
                val cachedEntries = fetchFromCache(proIds).getOrNull() ?: return@runCatching fetchFromRemote(proIds).getOrThrow()
                val (cached, missingIds) = cachedEntries

                val fetched = if (missingIds.isNotEmpty()) {
                    // A failed fetch for the missing IDs makes the whole result a failure.
                    fetchFromRemote(missingIds).getOrThrow()
                } else {
                    emptyMap()
                }

                // Example: for [a, b, c] with a=true cached, only [b, c] is fetched; a response of
                // b=false gives {a=true, b=false}, and c, absent from both, stays out of the
                // result and uncached.
                cached + fetched
            }
        }

    // ── Caching ──────────────────────────────────────────────────────────────

    private fun fetchFromCache(proIds: List<String>): Result<Pair<Map<String, Boolean>, List<String>>> =
        runCatching {
            val found = mutableMapOf<String, Boolean>()
            val missing = mutableListOf<String>()
            proIds.forEach { id ->
                val cached = cache[id]
                if (cached != null) found[id] = cached else missing.add(id)
            }
            found to missing
        }

    /** Writes the given [eligibilityMap] into the in-memory cache. */
    private fun saveToCache(eligibilityMap: Map<String, Boolean>) {
        cache.putAll(eligibilityMap)
    }

    // ── Network ──────────────────────────────────────────────────────────────

    private suspend fun fetchFromRemote(proIds: List<String>): Result<Map<String, Boolean>> {
        return runCatching {
            // With no cached auth entity this throws, which becomes a failed Result and skips the
            // cache write.
            val auth = requireNotNull(authenticationRepository.cachedAuthEntity)
            val consumerId = auth.entityId.toString()
            conversationsApi.getBatchEligibility(
                consumerId,
                proIds,
                consumerId,
                auth.entityHash,
            )
        }.mapCatching { response ->
            response.eligibilityMap.mapValues { (_, eligibility) -> eligibility.eligible }
        }.also { result ->
            // On success, write the remote response into the cache.
            result.getOrNull()?.let { saveToCache(it) }
        }
    }
}
