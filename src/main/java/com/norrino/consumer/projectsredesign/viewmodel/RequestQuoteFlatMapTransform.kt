/*
 * Turns an upstream value into a lead-creation request for one entity and pro, emitting the
 * repository's Result downstream, shaped as a flat-map transform taking a collector and a value.
 */
package com.norrino.consumer.projectsredesign.viewmodel

import com.norrino.consumer.myprojects.repository.MyProjectsPro
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.webservice.combinedmatch.model.CreateLeadResponse

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class RequestQuoteFlatMapTransform(private val viewModel: BookNowProjectDetailsViewModel,
                                   private val entityId: Long,
                                   private val pro: MyProjectsPro) {

    /**
     * The value must be a ProjectDetailsDeepLink, because any other type, including null, makes
     * the cast below throw.
     */
    suspend operator fun invoke(collector: FlowCollector<Result<CreateLeadResponse>>, value: Any?) {
        // createLead runs only when emitAll collects this flow, inside the caller's coroutine.
        collector.emitAll(flow {
            emit(viewModel.projectsRepository.createLead(
                    entityId,
                    (value as ProjectDetailsDeepLink).srOid,
                    pro.spId,
                    experienceTypeId = pro.matchingExperienceTypeId
            ))
        })
    }
}
