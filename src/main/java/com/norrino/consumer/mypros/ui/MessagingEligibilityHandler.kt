/*
 * Extension on the view model that sends a SEND_MESSAGE bottom-sheet update only when the
 * response's map marks the pro eligible. The map is keyed by spId as a decimal string. A missing
 * entry or an ineligible one sends nothing.
 */
package com.norrino.consumer.mypros.ui

import com.norrino.consumer.myprojects.repository.EligibilityResponse
import com.norrino.consumer.mypros.domain.MyProsPro

private fun MyProsViewModel.handleMessagingEligibility(pro: MyProsPro, response: EligibilityResponse) {
    val proEligibility = response.eligibilityMap[pro.spId.toString()]
    if (proEligibility != null && proEligibility.eligible) {
        sendEvent(MyProsEvent.UpdateProBottomSheet(overflowCtaItem(
            pro,
            ProAdapterItemState.BottomSheetCTA.SEND_MESSAGE)))
    }
}
