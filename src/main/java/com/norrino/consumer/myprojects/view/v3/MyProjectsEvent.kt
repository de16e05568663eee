/*
 * Defines a closed set of event types for the My Projects view, each carrying the data one action
 * needs: showing an error or contact options, navigating to another screen, refreshing a tab, or
 * confirming a mark-as-done. Because the class is sealed, a `when` over an event can cover every
 * subtype without an else branch. Singleton objects stand for events that need no data.
 */
package com.norrino.consumer.myprojects.view.v3

import androidx.annotation.StringRes
import com.affirm.android.Affirm
import com.belnomex.ui.components.bottomsheet.ListBottomSheetItem
import com.norrino.consumer.R
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.myprojects.repository.MyProjectsProject
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainTask
import java.time.ZonedDateTime

sealed class MyProjectsEvent {
    /**
     * The retry function travels with the error, so whoever shows the error can rerun the failed
     * work without knowing what it was. The data class equality includes this function object.
     * When no text resource is given, the download error title is used.
     */
    data class ShowNetworkError(
        val throwable: Throwable,
        val retry: () -> Unit,
        @StringRes val errorTextResId: Int = R.string.download_sr_error_title
    ) : MyProjectsEvent()

    data class ShowContactPro(val proName: String, val options: List<ListBottomSheetItem>) :
        MyProjectsEvent()

    data class NavigateToProMessageThread(val spId: String, val isAdBurn: Boolean) :
        MyProjectsEvent()

    data class NavigateToProjectDetailsLegacy(val sr: ServiceRequest) : MyProjectsEvent()

    /**
     * appointmentExternalId has no default, so each caller must pass it, even as null. The three
     * flags default to false, so a plain call opens the details screen with none of these options
     * set.
     */
    data class NavigateToProjectDetails(
        val sr: ServiceRequest,
        val createdDateTime: ZonedDateTime,
        val goToPhotos: Boolean = false,
        val isMarketPlace: Boolean = false,
        val goToProReschedule: Boolean = false,
        val appointmentExternalId: String?
    ) : MyProjectsEvent()

    data class NavigateToBookAgain(val bookAgainTask: BookAgainTask) : MyProjectsEvent()

    data class NavigateToProPaymentRequest(
        val sp: ServiceProvider,
        val sr: ServiceRequest,
        val paymentStatus: PaymentStatus
    ) : MyProjectsEvent()

    /**
     * Objects like this hold no state, and every use refers to the same instance.
     */
    object NavigateToNewProject : MyProjectsEvent()

    data class NavigateToCalendarScreen(
        val description: String,
        val apptStartTimeEpoc: Long,
        val apptEndTimeEpoc: Long
    ) : MyProjectsEvent()

    data class NavigateToWriteReview(
        val sr: ServiceRequest,
        val srWasMarkedClosed: Boolean
    ) : MyProjectsEvent()

    data class NavigateToCombinedMatchDetails(val sr: ServiceRequest) : MyProjectsEvent()

    data class NavigateToPrePricedConfirmation(val sr: ServiceRequest) : MyProjectsEvent()

    object GoToSignInScreen : MyProjectsEvent()

    object GoToCreateAccountScreen : MyProjectsEvent()

    object GoToStartAProject : MyProjectsEvent()

    data class NavigateToSmsPro(val phoneNumber: String) : MyProjectsEvent()

    data class NavigateToCallPro(val phoneNumber: String) : MyProjectsEvent()

    data class NavigateToAffirmPrequalFlow(val request: Affirm.PromoRequestData) : MyProjectsEvent()

    data class NavigateToManageBooking(val bookingDetailsViewObject: HandyBookingDetailsViewObject) :
        MyProjectsEvent()

    data class NavigateToRateAndTip(val bookingDetailsViewObject: HandyBookingDetailsViewObject) :
        MyProjectsEvent()

    data class RefreshData(val tab: ProjectsTab) : MyProjectsEvent()

    data class ConfirmMarkAsDone(val proj: MyProjectsProject) : MyProjectsEvent()

    /**
     * Carries no project, so it cannot tell which pending ConfirmMarkAsDone it closes.
     */
    object DismissConfirmMarkAsDone : MyProjectsEvent()
}
