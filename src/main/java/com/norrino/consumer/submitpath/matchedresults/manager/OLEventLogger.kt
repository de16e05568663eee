package com.norrino.consumer.submitpath.matchedresults.manager

import com.norrino.consumer.entity.OpportunityPro

/**
 * Interface for log OL events programmatically.
 *
 */
interface OLEventLogger {

    /**
     * Consumer opt-in.
     */
    fun logConsOptIn(srOid: Long, proId: Long)

    /**
     * Consumer opt-in and lead created.
     */
    fun logConsOptInAndLeadCreated(srOid: Long, proId: Long)

    /**
     * Consumer presented service provider.
     */
    fun logConsSpPresentedEvent(srOid: Long, pros: Collection<OpportunityPro>)

    /**
     * Consumer opt-in tinder list.
     */
    fun logConsOptInTinderList(srOid: Long, proId: Long)

    /**
     * Request quote from all opt-in.
     */
    fun logRequestQuoteFromAllOptIn(srOid: Long, proId: Long)
}
