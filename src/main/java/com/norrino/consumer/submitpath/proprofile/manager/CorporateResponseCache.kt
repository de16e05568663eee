/*
 * Keeps one process-wide map from a pro id to its corporate lookup result, keyed by the id
 * narrowed to Int.
 */
package com.norrino.consumer.submitpath.proprofile.manager

import androidx.collection.SparseArrayCompat

class CorporateResponseCache private constructor() {
    private val corporateResponses: SparseArrayCompat<CorporateResponseDTO> =
        SparseArrayCompat<CorporateResponseDTO>()

    fun addToCache(spId: Long, response: CorporateResponseDTO) {
        corporateResponses.put(spId.safeLongToInt(), response)
    }

    /**
     * A miss returns a new CorporateResponseDTO(true), never null; use containedInCorporateCache
     * to tell a stored answer from this default.
     */
    fun isCorporatePro(spid: Long): CorporateResponseDTO? =
        corporateResponses[spid.safeLongToInt()] ?: CorporateResponseDTO(true)

    fun containedInCorporateCache(spId: Long): Boolean =
        corporateResponses[spId.safeLongToInt()] != null

    companion object {
        @JvmStatic
        val instance: CorporateResponseCache = CorporateResponseCache()
    }

    /**
     * Throws IllegalArgumentException for ids outside Int range instead of letting them wrap; for
     * example, 3000000000 is greater than 2147483647 and is rejected.
     */
    fun Long.safeLongToInt(): Int {
        require(this in Int.MIN_VALUE..Int.MAX_VALUE) { "$this cannot be cast to int without changing its value." }
        return this.toInt()
    }
}
