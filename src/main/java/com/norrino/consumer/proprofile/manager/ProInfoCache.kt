/*
 * Caches provider-list responses per service request id in an Int-keyed sparse array, shared
 * through getInstance. Ids beyond Int range throw IllegalArgumentException.
 */
package com.norrino.consumer.proprofile.manager

import androidx.collection.SparseArrayCompat
import com.norrino.consumer.submitpath.matchedresults.model.SrProsWrapperDTO

/**
 * The constructor is public, so instances made directly keep maps separate from the shared one.
 */
class ProInfoCache {
    private val proInfoResponses = SparseArrayCompat<SrProsWrapperDTO>()

    fun addToCache(srOid: Long, response: SrProsWrapperDTO){
        this.proInfoResponses.put(safeLongToInt(srOid), response)
    }

    fun hasProInfo(srOid: Long): Boolean{
        return this.proInfoResponses.get(safeLongToInt(srOid)) != null
    }
    /**
     * A miss yields a fresh empty SrProsWrapperDTO rather than null and does not store it, so
     * hasProInfo stays false afterwards.
     */
    fun getProInfo(srOid: Long): SrProsWrapperDTO{
        return this.proInfoResponses.get(safeLongToInt(srOid)) ?: SrProsWrapperDTO()
    }

    @Throws(IllegalArgumentException::class)
    private fun safeLongToInt(l: Long): Int {
        if (l < java.lang.Integer.MIN_VALUE || l > Integer.MAX_VALUE) {
            throw java.lang.IllegalArgumentException("$l cannot be cast to int without changing its value.")
        }
        return l.toInt()
    }

    companion object{
        private val instance: ProInfoCache = ProInfoCache()
        @JvmStatic
        fun getInstance(): ProInfoCache{
            return instance
        }
    }
}
