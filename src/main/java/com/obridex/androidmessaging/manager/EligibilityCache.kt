/*
 * Keeps eligibility responses in memory, keyed by the string form of a pro ID, so a Long ID 42 is
 * looked up under "42". A later addToCache for the same ID replaces the earlier response. The
 * shared instance comes from the companion's getInstance, and the map has no locking.
 */
package com.obridex.androidmessaging.manager

import com.obridex.androidmessaging.model.EligibilityDTO

class EligibilityCache {
    private val eligibilityResponses = hashMapOf<String, EligibilityDTO>()

    fun addToCache(spId: String, response: EligibilityDTO) {
        eligibilityResponses[spId] = response
    }

    /**
     * A pro with no cached response counts as not eligible.
     */
    fun isEligibilePro(spid: Long) : Boolean {
        return eligibilityResponses[spid.toString()]?.let {
            return@let it.eligible } ?: false
    }

    /**
     * Splits the IDs into uncached ones and cached responses: for [1, 2] with only "1" cached, the
     * result is ([2], {"1": response}).
     */
    fun checkEligibilityCache(spIds: List<Long>) : Pair<List<Long>, Map<String, EligibilityDTO>> {
        val returnMap = mutableMapOf<String, EligibilityDTO>()
        val notInCache = mutableListOf<Long>()

        spIds.forEach {
            if (eligibilityResponses.containsKey(it.toString())) {
                returnMap[it.toString()] = eligibilityResponses[it.toString()]!!
            } else {
                notInCache.add(it)
            }
        }

        return Pair(notInCache, returnMap)
    }

    companion object : NoArgSingletonHolder<EligibilityCache>({
        EligibilityCache()
    })
}
