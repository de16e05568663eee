/*
 * Caches pro-list wrappers by service request id in a shared singleton map, narrowing each Long id
 * to Int with a range check that throws when the id does not fit.
 */
package com.norrino.consumer.submitpath.proprofile.manager

import androidx.collection.SparseArrayCompat

import com.norrino.consumer.submitpath.matchedresults.model.SrProsWrapperDTO

class ProInfoCache {
    private val proInfoResponses: SparseArrayCompat<SrProsWrapperDTO> =
        SparseArrayCompat<SrProsWrapperDTO>()

    fun addToCache(srOid: Long, response: SrProsWrapperDTO) {
        proInfoResponses.put(srOid.safeLongToInt(), response)
    }

    fun hasProInfo(srOid: Long): Boolean {
        // Checks whether the key is present, because getProInfo hides misses.
        return proInfoResponses.get(srOid.safeLongToInt()) != null
    }

    fun getProInfo(srOid: Long): SrProsWrapperDTO? {
        // A miss yields an empty SrProsWrapperDTO rather than null, so a caller cannot tell a miss
        // from a stored empty value; use hasProInfo for that.
        return  proInfoResponses.get(srOid.safeLongToInt()) ?: SrProsWrapperDTO()
    }

    companion object {
        @JvmStatic
        val instance: ProInfoCache = ProInfoCache()
    }

    private fun Long.safeLongToInt(): Int {
        require(this in Int.MIN_VALUE..Int.MAX_VALUE) { "$this cannot be cast to int without changing its value." }
        return this.toInt()
    }
}
