/*
 * Folds an array of values into a pair. The last ServiceGuaranteeEligibilityDTO in the array
 * becomes first, the last GetDiscountsDTO becomes second, and every other element, nulls included,
 * is skipped.
 */
package com.norrino.consumer.submitpath.matchedresults.view

import com.norrino.consumer.payapro.model.ServiceGuaranteeEligibilityDTO
import com.norrino.consumer.referralsandcredits.model.GetDiscountsDTO

object CombineCarouselSingles : (Array<Any?>) -> Pair<ServiceGuaranteeEligibilityDTO, GetDiscountsDTO?>
{
    override fun invoke(it: Array<Any?>)
    : Pair<ServiceGuaranteeEligibilityDTO, GetDiscountsDTO?>
    {
        // When a type is absent, the defaults hold: eligibility built from false and 0L, and
        // discounts null. Example: [discounts, null] gives (default eligibility, discounts).
        var shouldShowListAndBookSheet: Pair<ServiceGuaranteeEligibilityDTO, GetDiscountsDTO?> =
            Pair(ServiceGuaranteeEligibilityDTO(false, 0L), null)
        it.forEach { booleanZip ->
            when (booleanZip) {
                is ServiceGuaranteeEligibilityDTO -> shouldShowListAndBookSheet =
                    shouldShowListAndBookSheet.copy(first = booleanZip)
                is GetDiscountsDTO -> shouldShowListAndBookSheet =
                    shouldShowListAndBookSheet.copy(second = booleanZip)
            }
        }
        return shouldShowListAndBookSheet
    }
}
