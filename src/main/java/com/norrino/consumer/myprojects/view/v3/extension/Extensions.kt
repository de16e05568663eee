/*
 * Extension helpers for the project list decide whether the pre-priced message box appears, read
 * the advisor name, map a project and its pros into the ServiceRequest and ServiceProvider
 * entities, and inflate a view stub by id. toServiceRequest calls toServiceProvider once for each
 * entry in proResults.
 */
package com.norrino.consumer.myprojects.view.v3.extension

import android.view.View
import android.view.ViewStub
import com.norrino.consumer.MatchStatus
import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.myprojects.repository.ManageProjectStatus
import com.norrino.consumer.myprojects.repository.MyProjectsPro
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.myprojects.view.v3.ProjectAdapterItem
import com.norrino.consumer.webservice.myprojects.model.SrProjectStatus
import java.time.ZonedDateTime
import java.util.Date

/**
 * The message box is shown for pre-priced, non-cancelled projects that have a default message
 * and were created within the last 2 days.
 */
fun ProjectAdapterItem.Project.isMessageBoxVisible(): Boolean =
    isPrePriced() && !project.manageProjectInfo?.status.equals(ManageProjectStatus.CANCELLED.status) &&
        mpDefaultMessage.isNotEmpty() &&
        project.createdDateTime.isAfter(ZonedDateTime.now().minusDays(2))

/**
 * Pre-priced means a pre-priced package that the consumer has not yet marked completed;
 * isMessageBoxVisible depends on this check.
 */
fun ProjectAdapterItem.Project.isPrePriced() =
    project.isPrePricedPackage && project.srProjectStatus != SrProjectStatus.COMPLETED_BY_CONSUMER

// Name of the project advisor, or an empty string when there is none
val ProjectAdapterItem.Project.mpProjectAdvisorName
    get() = project.manageProjectInfo?.projectAdvisor?.name.orEmpty()

/**
 * The this@ labels take the project's value wherever the new ServiceRequest has a property of the
 * same name. The email is supplied by the caller.
 */
fun MyProjectsProject.toServiceRequest(conEmail: String?) = ServiceRequest().apply {
    serviceOId = srOid
    matchTypeId = this@toServiceRequest.matchTypeId
    matchedServiceProviders = proResults.map { it.toServiceProvider() }
    taskDescription = this@toServiceRequest.taskDescription
    taskOId = taskOid
    conAddr1 = addressLine1
    conAddr2 = addressLine2
    conCity = city
    conState = state
    conZip = zip
    // The zoned creation time becomes a Date through its instant, so the same moment is kept
    // whatever the zone.
    submittedDateTime = Date.from(createdDateTime.toInstant())
    this.conEmail = conEmail
    requestStatus = this@toServiceRequest.requestStatus
    this.isPrePricedPackage = this@toServiceRequest.isPrePricedPackage
}

// Maps the project pro entity to the ServiceProvider entity.
fun MyProjectsPro.toServiceProvider() = ServiceProvider().apply {
    id = spId
    // A pro counts as contacted only when a lead id exists; the check reads the nullable value
    // before leadId falls back to 0 below.
    isContacted = this@toServiceProvider.leadId != null
    companyName = this@toServiceProvider.companyName
    businessPhone = this@toServiceProvider.businessPhone
    // Missing counts, ratings, statuses and ids fall back to zero.
    ratingCount = numberOfReviews ?: 0
    compositeRating = this@toServiceProvider.compositeRating ?: 0.0
    leadStatus = this@toServiceProvider.leadStatus ?: 0
    leadId = this@toServiceProvider.leadId ?: 0
    leadType = leadTypeId ?: 0
    this.email = this@toServiceProvider.email
    matchExperienceTypeId = matchingExperienceTypeId?.toLong() ?: 0
    // Match status is always reported as accepted
    matchStatus = MatchStatus.ACCEPTED.matchStatus
    // Only the AD_BURN matching experience maps to AL; any other id, including null, gives HA.
    proSourceType = if (matchingExperienceTypeId == MatchingExperienceType.AD_BURN.id) {
        ProType.AL
    } else {
        ProType.HA
    }
}

fun View.inflateViewStub(stubId: Int) {
    // If no view with stubId is found, the safe call skips inflation.
    val matchNextStepViewStub = findViewById<ViewStub>(stubId)
    matchNextStepViewStub?.inflate()
}
