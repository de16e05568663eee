/*
 * Declares what the cancellation-reasons screen reads: display texts, a success flag, top-level
 * reasons, sub-reasons and child page titles looked up by parent index, and a flat list.
 */
package com.norrino.consumer.handy.view

import com.norrino.consumer.handy.model.ReasonDTO

interface CancellationReasonsViewObject {
    fun getTitle(): String
    fun getButtonLabel(): String
    fun getBannerText(): String
    fun getNavigationTitleText(): String

    fun getParentCancellationReasons(): List<ReasonDTO>
    fun getChildCancellationReasons(
        parentReasonIndex: Int
    ): List<ReasonDTO>
    fun getChildrenPageTitle(
        childIndex: Int
    ): String
    fun getCancellationReasons(): List<ReasonDTO>
    fun isSuccess(): Boolean
}
