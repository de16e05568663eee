/*
 * Adapts the cancellation-reasons response to the screen's interface, turning a missing
 * cancellationInfo, text or reason list into an empty string or empty list. Sub-reasons and child
 * page titles are found by the parent's position in the top-level list, while the flat list is
 * returned exactly as given at construction.
 */
package com.norrino.consumer.handy.view

import com.norrino.consumer.handy.model.HandyBookingCancellationReasonsDTO
import com.norrino.consumer.handy.model.ReasonDTO
import java.util.Locale

data class HandyBookingCancellationReasonsViewObject(
    private val handyBookingCancellationReasonsDTO: HandyBookingCancellationReasonsDTO,
    private val flattenedReasons: List<ReasonDTO>
) : CancellationReasonsViewObject {

    override fun isSuccess() = handyBookingCancellationReasonsDTO.success

    override fun getNavigationTitleText(): String {
        return handyBookingCancellationReasonsDTO.cancellationInfo?.navigationTitle ?: ""
    }

    override fun getBannerText(): String {
        return handyBookingCancellationReasonsDTO.notice ?: ""
    }

    override fun getTitle(): String {
        return handyBookingCancellationReasonsDTO.cancellationInfo?.title ?: ""
    }

    override fun getButtonLabel(): String {
        // Sentence-cases the navigation title, e.g. "CANCEL BOOKING" becomes "Cancel booking".
        return handyBookingCancellationReasonsDTO.cancellationInfo?.navigationTitle?.lowercase(
            Locale.getDefault()
        )?.capitalize() ?: ""
    }

    override fun getChildrenPageTitle(childIndex: Int): String {
        // A missing cancellationInfo or reason list gives "", but an index outside the list throws
        // instead of returning "".
        val reason = handyBookingCancellationReasonsDTO.cancellationInfo?.reasons?.get(childIndex)
        return if (reason?.childrenPageTitle != null) {
            reason.childrenPageTitle
        } else {
            ""
        }
    }

    override fun getParentCancellationReasons(): List<ReasonDTO> {
        return handyBookingCancellationReasonsDTO.cancellationInfo?.reasons ?: ArrayList()
    }

    override fun getChildCancellationReasons(parentReasonIndex: Int): List<ReasonDTO> {
        return handyBookingCancellationReasonsDTO.cancellationInfo?.reasons?.get(parentReasonIndex)?.subReasons
            ?: ArrayList()
    }

    override fun getCancellationReasons(): List<ReasonDTO> {
        return flattenedReasons
    }
}
