/*
 * Adapts the plan-cancellation DTO to CancellationReasonsViewObject, turning every missing text
 * into an empty string. The parent reasons come from the DTO. getCancellationReasons returns the
 * separately supplied list, and every child page lookup is empty whatever the index.
 */
package com.norrino.consumer.handy.view

import com.norrino.consumer.handy.model.HandyRecurringBookingCancellationReasonsDTO
import com.norrino.consumer.handy.model.ReasonDTO
import java.util.Locale

/**
 * The cancel-my-plan page: the DTO's texts, and the reasons flattened by the presenter. Plan
 * reasons have no second page.
 */
data class HandyRecurringBookingCancellationReasonsViewObject(
    private val recurringBookingCancellationReasonsDTO: HandyRecurringBookingCancellationReasonsDTO,
    private val reasons: List<ReasonDTO>
) : CancellationReasonsViewObject {

    override fun isSuccess() = true

    override fun getNavigationTitleText(): String = recurringBookingCancellationReasonsDTO.navigationTitle ?: ""

    override fun getBannerText(): String = recurringBookingCancellationReasonsDTO.notice ?: ""

    override fun getTitle(): String = recurringBookingCancellationReasonsDTO.title ?: ""

    /**
     * Lowercases the navigation title and then capitalises its first character, both in the device
     * locale. "CANCEL MY PLAN" becomes "Cancel my plan", and a null title gives "".
     */
    override fun getButtonLabel(): String =
        recurringBookingCancellationReasonsDTO.navigationTitle?.lowercase(Locale.getDefault())
            ?.replaceFirstChar { it.titlecase(Locale.getDefault()) } ?: ""

    override fun getChildrenPageTitle(childIndex: Int): String = ""

    override fun getParentCancellationReasons(): List<ReasonDTO> = recurringBookingCancellationReasonsDTO.reasons ?: emptyList()

    override fun getChildCancellationReasons(parentReasonIndex: Int): List<ReasonDTO> = emptyList()

    override fun getCancellationReasons(): List<ReasonDTO> = reasons
}
