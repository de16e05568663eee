package com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository

import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.webservice.combinedmatch.model.MyProjectsProDto
import com.norrino.consumer.webservice.combinedmatch.model.OppLeadStatusDto

private const val CAROUSEL_AFFIRM_NONMEMBER_CARD = 0
private const val CAROUSEL_AFFIRM_MEMBER_CARD = 1
private const val CAROUSEL_REFERRAL_CARD = 2
private const val CAROUSEL_HG_CARD = 3

fun MyProjectsProDto.toProjectPro(
    isPotLead: Boolean = false,
    olStatuses: List<OppLeadStatusDto> = listOf(),
    eligibleForMessaging: Boolean,
    eligibleForPayments: Boolean,
    hasRequestedPayment: Boolean,
    srOid: Long
): CombinedMatchProjectPro {
    // Missing DTO fields default: spId 0, empty name, 0 reviews; an unparseable rating such as
    // "n/a" becomes 0f.
    return CombinedMatchProjectPro(
        spId ?: 0,
        srOid,
        name ?: "",
        rating?.toFloatOrNull() ?: 0f,
        numberOfReviews ?: 0,
        phoneNumber,
        isCorporateAccount ?: false,
        when {
            // Branch order matters: consumer action beats pro opt-in, and any opt-in beats
            // presented. Non-OL pros get null.
            isPotLead
                    && isOL()
                    && hasConsumerTakenAction == true -> CombinedMatchOlStatus.CONS_OPT_IN
            isPotLead
                    && isOL()
                    && olStatuses.isSpOptedIn(
                spId = spId
            ) -> CombinedMatchOlStatus.PRO_OPT_IN
            // OL pros that are not pot leads are always DOUBLE_OPT_IN, whatever olStatuses says.
            !isPotLead
                    && isOL() -> CombinedMatchOlStatus.DOUBLE_OPT_IN
            isPotLead
                    && isOL()
                    && olStatuses.isSpPresented(
                spId = spId
            ) -> CombinedMatchOlStatus.PRESENTED_NO_OPT_IN
            isPotLead
                    && isOL() -> CombinedMatchOlStatus.NOT_PRESENTED_NO_OPT_IN
            else -> null
        },
        matchExperienceTypeId ?: 0,
        appointment?.startTime,
        eligibleForMessaging,
        eligibleForPayments,
        hasRequestedPayment,
        when {
            // Checked first, so any non-pot-lead pro is LEAD_CREATED even when not OL.
            !isPotLead -> ProRequestStatus.LEAD_CREATED
            // A pot lead that is not OL, or has no consumer action, falls to CAN_REQUEST.
            isPotLead
                    && isOL()
                    && hasConsumerTakenAction == true -> ProRequestStatus.AWAITING_RESPONSE
            else -> ProRequestStatus.CAN_REQUEST
        }
    )
}

fun MyProjectsProDto.isOL() =
    matchExperienceTypeId == MatchingExperienceType.OPPORTUNITY_LEADS.id

// Status code 7 marks a pro who has opted in
fun List<OppLeadStatusDto>.isSpOptedIn(
    spId: Long?
) = firstOrNull { it.spId == spId }
    ?.let { it.oppLeadStatusCode == 7 }
    ?: false

// Status code 20 marks a pro who has been presented
fun List<OppLeadStatusDto>.isSpPresented(
    spId: Long?
) = firstOrNull { it.spId == spId }
    ?.let { it.oppLeadStatusCode == 20 }
    ?: false
