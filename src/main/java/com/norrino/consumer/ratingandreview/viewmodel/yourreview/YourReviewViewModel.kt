/*
 * Reports review-screen analytics through the injected EventLogger: a page view tagged with the
 * consumer and SP ids, plus two tap events.
 */
package com.norrino.consumer.ratingandreview.viewmodel.yourreview

import androidx.lifecycle.ViewModel
import com.norrino.library.logging.EventLogger
import javax.inject.Inject

class YourReviewViewModel @Inject constructor(
    private val eventLogger: EventLogger
) : ViewModel() {

    /**
     * Only a Hired model gets the hired page name; every other YourReviewModel subtype falls to
     * the non-hired name, including any subtype added later.
     */
    fun onPageView(data: YourReviewModel) {
        eventLogger.onPageView(
            when (data) {
                is YourReviewModel.Hired -> "Read Hired Review"
                else -> "Read Non-Hired Review"
            },
            mapOf(
                "consumerID" to data.consumerId,
                "SPID" to data.spId
            )
        )
    }

    fun onReviewStatusClick(isHired: Boolean) {
        eventLogger.event(
            if (isHired) "Read Hired Review_Status Tool Tip Tap"
            else "Read Non-Hired Review_Status Tool Tip Tap"
        )
    }

    fun onReviewCallClick() {
        eventLogger.event("Reviews Call ObriDex")
    }
}
