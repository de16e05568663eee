/*
 * Reloads the pros of one service request and stores them through the repository's dao. The
 * project, the statuses and the payment requests are fetched concurrently. Messaging and payment
 * eligibility are fetched only after the project arrives, because they need its pro ids. Each pro
 * is then tagged with these results, written to the dao, and emitted as a single Success.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository

import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.consumer.webservice.combinedmatch.model.MyProjectsProDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CoroutineScope.refreshProsForSr(
    repository: CombinedMatchProjectDetailsRepository,
    srOid: Long,
    collector: FlowCollector<StatusResource<LoadProsResult>>
) {
    val projectFetcher = async {
        // getOrThrow lets a failed project fetch abort the refresh, so nothing is emitted.
        repository.getProject(srOid).getOrThrow()
    }
    val statusesFetcher = async {
        repository.deferredOlStatuses(srOid)
    }
    val paymentRequestsFetcher = async {
        // A failed payment request fetch counts as an empty list, so no pro gets
        // createPaymentRequest.
        repository.getPaymentRequests().getOrElse { emptyList() }
    }
    val projectDto = projectFetcher.await()
    // Potential leads come first, then leads; null and zero ids are dropped, but duplicates are
    // kept.
    val spIds = (projectDto.potLeads + projectDto.leads)
        .mapNotNull { it.spId }
        .filter { it != 0L }
    val messagingEligibilityFetcher = async {
        repository.deferredMessagingEligibility(spIds)
    }
    // On error, fall back to null so the refresh still completes.
    val payAProEligibilityFetcher = async {
        repository.getPayAProEligibility(spIds).getOrNull()
    }
    val messagingEligibilities = messagingEligibilityFetcher.await()
    val paymentRequests = paymentRequestsFetcher.await()
    val payAProEligibility = payAProEligibilityFetcher.await()
    val olStatusResponse = statusesFetcher.await()
    // The Boolean is true for potential leads and false for leads.
    val proDtos: List<Pair<Boolean, MyProjectsProDto>> = projectDto.potLeads.map { Pair(true, it) }
        .plus(projectDto.leads.map { Pair(false, it) })
    val availablePros = proDtos.map { (isPotLead, proDto) ->
        val isMessagingEligible = messagingEligibilities[proDto.spId.toString()] ?: false
        val proId = proDto.spId
        val makePaymentEligible = proId != null && payAProEligibility?.isProEligible(proId) == true
        // This is true only if some payment request for this srOid names this same pro.
        val createPaymentRequest = paymentRequests.any { it.srOid == srOid && proId != null && it.provider.proId == proId }
        proDto.toProjectPro(
            isPotLead,
            olStatusResponse,
            isMessagingEligible,
            makePaymentEligible,
            createPaymentRequest,
            srOid
        )
    }
    repository.combinedMatchProjectDetailsDao.addPros(availablePros)
    repository.combinedMatchProjectDetailsDao.deleteExtraPros(srOid, availablePros.map { it.spId })
    // The emit runs only after both dao writes return.
    collector.emit(Success(LoadProsResult(paymentRequests, availablePros)))
}
