/*
 * Unit-tests how a MyProjectsProDto becomes a project pro, and above all how the opportunity-lead
 * status and the pro request status are chosen. The dto helper fills only the id, name, rating
 * text, experience id and consumer-acted flag, and leaves the rest fixed or null. The pro helper
 * turns messaging, payments and payment-request off and fixes srOid, so only the pot-lead flag and
 * the status list vary between cases.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository

import com.norrino.consumer.entity.MatchingExperienceType
import com.norrino.consumer.webservice.combinedmatch.model.MyProjectsProDto
import com.norrino.consumer.webservice.combinedmatch.model.OppLeadStatusDto
import org.junit.Assert.assertEquals
import org.junit.Test

class ToProjectProTest {

    /**
     * The experience is passed by its id, not as the enum, so the mapping has to resolve the id
     * back to a type.
     */
    private fun dto(spId: Long, experience: MatchingExperienceType, consumerActed: Boolean? = null) =
        MyProjectsProDto(spId, "Pro $spId", null, 3, "4.5", null, null, null, null,
            experience.id, null, null, consumerActed)

    private fun MyProjectsProDto.pro(isPotLead: Boolean, statuses: List<OppLeadStatusDto> = listOf()) =
        toProjectPro(isPotLead, statuses, eligibleForMessaging = false, eligibleForPayments = false,
            hasRequestedPayment = false, srOid = 9L)

    @Test
    fun opportunityLeadStatusFollowsTheConsumerThenTheProThenPresentation() {
        val ol = MatchingExperienceType.OPPORTUNITY_LEADS
        val optedIn = listOf(OppLeadStatusDto(2L, 7, 0))
        val presented = listOf(OppLeadStatusDto(3L, 20, 0))

        // A consumer who has acted wins even over an opt-in status: the result is CONS_OPT_IN, and
        // the request still awaits the pro's response.
        val consumerActed = dto(1L, ol, consumerActed = true).pro(isPotLead = true, statuses = optedIn)
        assertEquals(CombinedMatchOlStatus.CONS_OPT_IN, consumerActed.olStatus)
        assertEquals(ProRequestStatus.AWAITING_RESPONSE, consumerActed.proRequestStatus)

        // Without consumer action the cases fall through in order: an opt-in status gives
        // PRO_OPT_IN, a presented status gives PRESENTED_NO_OPT_IN, and an empty list gives
        // NOT_PRESENTED_NO_OPT_IN.
        assertEquals(CombinedMatchOlStatus.PRO_OPT_IN, dto(2L, ol).pro(true, optedIn).olStatus)
        assertEquals(CombinedMatchOlStatus.PRESENTED_NO_OPT_IN, dto(3L, ol).pro(true, presented).olStatus)
        assertEquals(CombinedMatchOlStatus.NOT_PRESENTED_NO_OPT_IN, dto(4L, ol).pro(true).olStatus)

        // A pro that is not a pot lead already has a lead, so it counts as double opt-in whatever
        // the statuses say.
        val lead = dto(5L, ol).pro(isPotLead = false)
        assertEquals(CombinedMatchOlStatus.DOUBLE_OPT_IN, lead.olStatus)
        assertEquals(ProRequestStatus.LEAD_CREATED, lead.proRequestStatus)
    }

    @Test
    fun nonOpportunityPotLeadHasNoOlStatusAndCanBeRequested() {
        // Outside opportunity leads, consumerActed gives no OL status, and the pot lead can still
        // be requested.
        val cc = dto(6L, MatchingExperienceType.CONSUMER_CHOICE, consumerActed = true).pro(isPotLead = true)
        assertEquals(null, cc.olStatus)
        assertEquals(ProRequestStatus.CAN_REQUEST, cc.proRequestStatus)
        // The rating text "4.5" must be parsed into the float 4.5f.
        assertEquals(4.5f, cc.compositeRating)
    }
}
