/*
 * Defines the closed set of events a project details view can be asked to handle, each naming a
 * navigation, call, overlay or error plus the data it needs. Because the class is sealed, a when
 * expression over these events must cover every subclass, so adding one forces those branches to
 * be updated. Cases without data are singleton objects; the rest are data classes compared by
 * value.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.project

import androidx.annotation.StringRes
import com.affirm.android.Affirm
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.proprofile.SourceView
import com.norrino.consumer.submitpath.matchedresults.combinedmatch.repository.CombinedMatchProjectPro

sealed class ProjectDetailsEvent {
    /**
     * Carries both spId and pro; nothing here keeps them consistent.
     */
    data class ShowProProfile(
        val spId: Long,
        val serviceRequest: ServiceRequest,
        val pro: ServiceProviderResultInterface,
        val proType: ProType,
        val sourceView: SourceView
    ) : ProjectDetailsEvent()

    object GoToProjects : ProjectDetailsEvent()

    data class GoToMessages(val pro: ServiceProviderResultInterface) : ProjectDetailsEvent()

    data class GoToAffirmPrequalFlow(
        val request : Affirm.PromoRequestData
    ) : ProjectDetailsEvent()

    data class GoToCallScreen(
        val phoneNumber: String
    ) : ProjectDetailsEvent()

    data class NavigateToConsumerInitiatedPayAPro(
        val pro: ServiceProviderResultInterface,
        val serviceRequest: ServiceRequest
    ) : ProjectDetailsEvent()

    /**
     * Differs from NavigateToConsumerInitiatedPayAPro only by the added PaymentStatus.
     */
    data class NavigateToPaymentRequestedByPro(
        val pro: ServiceProviderResultInterface,
        val serviceRequest: ServiceRequest,
        val paymentStatus: PaymentStatus
    ) : ProjectDetailsEvent()

    data class ShowCarouselOverlay(val referralAmount: String) : ProjectDetailsEvent()
    object ShowHGOverlay : ProjectDetailsEvent()
    object ShowAffirmInfoOverlay : ProjectDetailsEvent()
    data class ShowAffirmPrequalView(val amount: String, val isPrequal: Boolean) : ProjectDetailsEvent()
    /**
     * Both callbacks default to null, so handlers must cope with no retry or cancel action.
     */
    data class ShowNetworkError(
        val t: Throwable,
        @StringRes val messageResId: Int,
        val onRetry: (() -> Unit)? = null,
        val onCancel: (() -> Unit)? = null
    ) : ProjectDetailsEvent()
    data class ShowPhoneCallHUD(val pro: CombinedMatchProjectPro) : ProjectDetailsEvent()
}
