/*
 * Asks SupportedMatchTypes about four MatchingExperienceType ids; only market and combined matches
 * count as valid.
 */
package com.norrino.consumer.services

import com.norrino.consumer.entity.MatchingExperienceType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SupportedMatchTypesTest {
    @Test
    fun onlyTheMatchTypesTheAppShowsAreValid() {
        assertTrue(SupportedMatchTypes.isValidMatchType(MatchingExperienceType.MARKET_MATCH.id))
        assertTrue(SupportedMatchTypes.isValidMatchType(MatchingExperienceType.COMBINED_MATCH.id))
        // Opportunity leads and the unknown type are both refused.
        assertFalse(SupportedMatchTypes.isValidMatchType(MatchingExperienceType.OPPORTUNITY_LEADS.id))
        assertFalse(SupportedMatchTypes.isValidMatchType(MatchingExperienceType.UNKNOWN.id))
    }
}
