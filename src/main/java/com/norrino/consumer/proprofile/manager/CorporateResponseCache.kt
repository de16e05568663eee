/*
 * Process-wide cache of corporate-account answers per provider id, reached through getInstance.
 * Ids are narrowed to Int keys, and any id outside Int range throws IllegalArgumentException.
 */
package com.norrino.consumer.proprofile.manager

import androidx.collection.SparseArrayCompat

class CorporateResponseCache private constructor(){
    private val corporateResponses: SparseArrayCompat<CorporateResponseDTO>
    init{
        corporateResponses = SparseArrayCompat()
    }

    fun addToCache(spId: Long, response: CorporateResponseDTO){
        this.corporateResponses.put(safeLongToInt(spId), response)
    }

    /**
     * A miss returns a new DTO with corporateAccount true, so callers that need to tell a miss
     * apart use containedInCorporateCache.
     */
    fun isCorporatePro(spid: Long): CorporateResponseDTO{
        return this.corporateResponses.get(safeLongToInt(spid)) ?: CorporateResponseDTO(true)
    }

    fun containedInCorporateCache(spId: Long): Boolean{
        return this.corporateResponses[safeLongToInt(spId)] != null
    }

    /**
     * Example: 2147483648 exceeds Integer.MAX_VALUE and throws, while 42 returns 42.
     */
    @Throws(IllegalArgumentException::class)
    fun safeLongToInt(l: Long): Int {
        if (l < java.lang.Integer.MIN_VALUE || l > Integer.MAX_VALUE) {
            throw java.lang.IllegalArgumentException("$l cannot be cast to int without changing its value.")
        }
        return l.toInt()
    }

    companion object{
        private val instance: CorporateResponseCache = CorporateResponseCache()
        @JvmStatic
        fun getInstance(): CorporateResponseCache{
            return instance
        }
    }
}
