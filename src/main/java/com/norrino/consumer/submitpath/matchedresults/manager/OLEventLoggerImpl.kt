/*
 * Posts lead events to a webservice as fire-and-forget requests. Each public method gets a
 * webservice from the factory, sends an OLEventRequestDTO with an event code, the srOid and a pro
 * id, and runs it on the io scheduler. It logs the response and drops any error through
 * onErrorComplete, so callers never see a failure. Only the presented event keeps state: a shared
 * set of "srOid::spId" keys, added after a successful response, filters out pros already reported
 * for that srOid.
 */
package com.norrino.consumer.submitpath.matchedresults.manager

import android.content.Context

import java.util.Collections

import com.norrino.consumer.entity.OpportunityPro
import com.norrino.consumer.submitpath.matchedresults.webservice.OLEventLoggerWebservice
import com.norrino.consumer.submitpath.matchedresults.webservice.OLEventRequestDTO
import com.norrino.library.utils.SchedulerProvider

import io.reactivex.Completable

import timber.log.Timber

class OLEventLoggerImpl(
    private val webserviceFactory: OLEventLoggerWebservice.Factory,
    private val context: Context,
    private val schedulerProvider: SchedulerProvider
) : OLEventLogger {

    /**
     * Keys are added on the io thread and read on the caller's thread, hence the synchronized
     * wrapper. A key enters only after the post succeeds, so a failed post lets that pro be sent
     * again on a later call. Two calls made before the first response arrives can both send the
     * same pro.
     */
    val presentedEventSent: MutableSet<String> = Collections.synchronizedSet(mutableSetOf<String>())

    override fun logConsSpPresentedEvent(srOid: Long,
                                         pros: Collection<OpportunityPro>) {
        // If the factory returns null, the safe calls skip every post and no key is recorded.
        val webservice = webserviceFactory.createWebservice(context)
        // Example: with srOid 7 and pros with spId 1 and 2, where "7::1" is already in the set,
        // only pro 2 is posted.
        val newProList = pros.filter { pro ->
            olPresentedKey(pro, srOid).let {
                !presentedEventSent.contains(it)
            }
        }
        newProList.forEach { pro ->
            webservice?.postOpLeadEvent(OLEventRequestDTO(oppLeadsEventCodeId = OLEvent.CONS_SP_PRESENTED.eventId,
                            srOid = srOid,
                            spId = pro.spId))
                ?.subscribeOn(schedulerProvider.io())
                ?.flatMapCompletable { response ->
                    Completable.fromAction {
                        // The key is recorded here, once the response arrives, not when the
                        // request is issued.
                        presentedEventSent.add(olPresentedKey(pro, srOid))
                        Timber.d("OL Event Recorded $response")
                    }
                }
                ?.onErrorComplete()
                ?.subscribe()
        }
    }

    /**
     * Nothing is remembered here, so repeated calls post repeated CONS_OPT_IN_TL events.
     */
    override fun logConsOptInTinderList(srOid: Long, proId: Long) {
        webserviceFactory.createWebservice(context)
            ?.postOpLeadEvent(OLEventRequestDTO(oppLeadsEventCodeId = OLEvent.CONS_OPT_IN_TL.eventId,
                            srOid = srOid,
                            spId = proId))
            ?.subscribeOn(schedulerProvider.io())
            ?.flatMapCompletable { response ->
                Completable.fromAction {
                    Timber.d("OL Event Recorded $response")
                }
            }
            ?.onErrorComplete()
            ?.subscribe()
    }

    override fun logConsOptIn(srOid: Long, proId: Long) {
        webserviceFactory.createWebservice(context)
            ?.postOpLeadEvent(OLEventRequestDTO(oppLeadsEventCodeId = OLEvent.CONS_OPT_IN.eventId,
                            srOid = srOid,
                            spId = proId))
            ?.subscribeOn(schedulerProvider.io())
            ?.flatMapCompletable { response ->
                Completable.fromAction {
                    Timber.d("OL Event Recorded $response")
                }
            }
            ?.onErrorComplete()
            ?.subscribe()
    }

    /**
     * Sends two separate requests from one webservice, CONS_OPT_IN and then LEAD_CREATED. Both are
     * subscribed at once without chaining, so one can fail while the other succeeds.
     */
    override fun logConsOptInAndLeadCreated(srOid: Long, proId: Long) {
        val webservice = webserviceFactory.createWebservice(context)

        webservice?.postOpLeadEvent(OLEventRequestDTO(oppLeadsEventCodeId = OLEvent.CONS_OPT_IN.eventId,
            srOid = srOid,
            spId = proId))
            ?.subscribeOn(schedulerProvider.io())
            ?.flatMapCompletable { response ->
                Completable.fromAction {
                    Timber.d("OL Event Recorded $response")
                }
            }
            ?.onErrorComplete()
            ?.subscribe()

        webservice?.postOpLeadEvent(OLEventRequestDTO(oppLeadsEventCodeId = OLEvent.LEAD_CREATED.eventId,
            srOid = srOid,
            spId = proId))
            ?.subscribeOn(schedulerProvider.io())
            ?.flatMapCompletable { response ->
                Completable.fromAction {
                    Timber.d("OL Event Recorded $response")
                }
            }
            ?.onErrorComplete()
            ?.subscribe()
    }

    /**
     * Same pattern with the CONS_RQFA_TL code. Errors are dropped and nothing is cached.
     */
    override fun logRequestQuoteFromAllOptIn(srOid: Long, proId: Long) {
        webserviceFactory.createWebservice(context)
            ?.postOpLeadEvent(OLEventRequestDTO(oppLeadsEventCodeId = OLEvent.CONS_RQFA_TL.eventId,
                            srOid = srOid,
                            spId = proId))
            ?.subscribeOn(schedulerProvider.io())
            ?.flatMapCompletable { response ->
                Completable.fromAction {
                    Timber.d("OL Event Recorded $response")
                }
            }
            ?.onErrorComplete()
            ?.subscribe()
    }

    /**
     * Joins srOid and spId with "::", so the same pro under a different srOid counts as new.
     */
    private fun olPresentedKey(pro: OpportunityPro, srOid: Long) = "$srOid::${pro.spId}"
}
