/*
 * A closed set of event types, each describing one UI action for the project details screen:
 * showing sheets, toasts, overlays or dialogs, navigating, or finishing the activity. Payload-free
 * cases are singleton objects, and cases that need data are data classes holding it. Because the
 * class is sealed, a `when` over an event can list every case without an else branch.
 */
package com.norrino.consumer.projectdetails.ui

import com.belnomex.ui.components.bottomsheet.ListBottomSheetDialog
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.norrino.consumer.R
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetItem
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest

/**
 * Adding a subclass here makes every exhaustive `when` over this type stop compiling until it
 * handles the new case.
 */
sealed class ProjectDetailsEvent {
    /**
     * The retry lambda is compared by reference in the generated equals, so two errors with equal
     * throwables but different callbacks are unequal.
     */
    data class ShowNetworkError(
        val throwable: Throwable,
        val retry: () -> Unit,
        val errorTextResId: Int = R.string.download_sr_error_title
    ) : ProjectDetailsEvent()
    /**
     * Objects have no payload and a single instance, so every emission of one is equal to every
     * other.
     */
    object ShowManageProjectBottomSheet : ProjectDetailsEvent()
    data class ShowContactPro(val proName: String, val options: List<ListBottomSheetItem>) : ProjectDetailsEvent()
    data class ShowGetHelpBottomSheet(val bottomSheet: ListBottomSheetDialog) : ProjectDetailsEvent()
    data class ShowDeleteProjectBottomSheet(val bottomSheet: ListBottomSheetDialog) : ProjectDetailsEvent()
    /**
     * Result carries either a success value or a failure throwable.
     */
    data class ShowDeleteFlowToast(val result: Result<Any?>) : ProjectDetailsEvent()
    object ShowMarkAsDoneConfirmationOverlay : ProjectDetailsEvent()
    object DismissConfirmMarkAsDoneOverlay : ProjectDetailsEvent()
    object ShowLoadingDialog : ProjectDetailsEvent()
    object DismissLoadingDialog : ProjectDetailsEvent()
    data class ShowHelpCenterOverlay(val isBookNow: Boolean) : ProjectDetailsEvent()
    object NavigateToHelpCenterCall : ProjectDetailsEvent()
    object NavigateToHelpCenter : ProjectDetailsEvent()
    object NavigateToNewProject : ProjectDetailsEvent()
    data class NavigateToCallPro(val phoneNumber: String) : ProjectDetailsEvent()
    data class NavigateToProProfile(val sp: ServiceProvider, val sr: ServiceRequest) : ProjectDetailsEvent()
    data class NavigateToProMessageThread(val spId: String, val isAdBurn: Boolean) : ProjectDetailsEvent()
    data class NavigateToWriteReviewForAdBurn(val sp: ServiceProvider, val sr: ServiceRequest, val isReviewV2Enabled: Boolean) : ProjectDetailsEvent()
    data class NavigateToWriteReviewDidYouHireThisPro(val sp: ServiceProvider, val sr: ServiceRequest) : ProjectDetailsEvent()
    data class NavigateToWriteReviewWhichProDidYouHire(val serviceRequest: ServiceRequest, val wasMarkedClosed: Boolean) : ProjectDetailsEvent()
    data class NavigateToCombineResultsFlow(val serviceRequest: ServiceRequest) : ProjectDetailsEvent()
    object LaunchDirectoryActivity : ProjectDetailsEvent()
    object LaunchAlDirectoryWebView : ProjectDetailsEvent()
    /**
     * Defaults to false, so NavigateBack() and NavigateBack(false) are equal.
     */
    data class NavigateBack(val toMyProjects: Boolean = false) : ProjectDetailsEvent()
    /**
     * Only headingText is required; bodyText defaults to null, type to SUCCESS, style to LIGHT and
     * duration to 0.
     */
    data class ShowAngiToast(
        val headingText: String,
        val bodyText: String? = null,
        val type: AngiToastType = AngiToastType.SUCCESS,
        val style: AngiToastStyle = AngiToastStyle.LIGHT,
        val duration: Int = 0
    ) : ProjectDetailsEvent()
    object FinishProjectDetailsActivity : ProjectDetailsEvent()
}
