/*
 * Declares a closed set of messages, one subtype per screen action, each carrying only the values
 * needed to act on it. Because the class is sealed, a Kotlin `when` over MyProsEvent can cover
 * every case without an else branch, and adding a subtype breaks such a `when` until it handles
 * the new case. Subtypes with no payload are objects, each a single shared instance; the rest are
 * data classes, compared by value.
 */
package com.norrino.consumer.mypros.ui

import com.norrino.consumer.common.listbottomsheet.ListBottomSheetItem
import com.norrino.consumer.entity.ServiceProvider
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.handy.view.HandyBookingDetailsViewObject
import com.norrino.consumer.mypros.domain.MyProsPro
import com.norrino.consumer.payapro.model.PaymentInfoDTO
import com.norrino.consumer.submitpath.home2020.bookagain.BookAgainTask
import java.time.ZonedDateTime

sealed class MyProsEvent {

    object NavigateToStartAProject : MyProsEvent()

    object NavigateToHowItWorks : MyProsEvent()

    data class UpdateProBottomSheet(val option: ListBottomSheetItem) : MyProsEvent()

    /**
     * headerTextRes is nullable, so a receiver must handle the case where no header resource is
     * given.
     */
    data class ShowProBottomSheet(
        val headerTextRes: Int?,
        val options: List<ListBottomSheetItem>
    ) : MyProsEvent()

    data class NavigateToProProfile(
        val sp: ServiceProvider,
        val sr: ServiceRequest
    ) : MyProsEvent()

    object NavigateToNewProject : MyProsEvent()

    data class NavigateToCallPro(
        val phoneNumber: String
    ) : MyProsEvent()

    data class NavigateToProMessageThread(
        val spId: String
    ) : MyProsEvent()

    /**
     * The four favorite and unfavorite outcomes share one shape; no range check is made on
     * itemPosition here.
     */
    data class FavoriteProOnError(
        val itemPosition: Int,
        val headerText: String
    ) : MyProsEvent()

    data class FavoriteProSuccessful(
        val itemPosition: Int,
        val headerText: String
    ) : MyProsEvent()

    data class UnFavoriteProOnError(
        val itemPosition: Int,
        val headerText: String
    ) : MyProsEvent()

    data class UnFavoriteProSuccessful(
        val itemPosition: Int,
        val headerText: String
    ) : MyProsEvent()

    data class ShowUnFavoriteConfirmationDialog(
        val itemPosition: Int,
        val pro: MyProsPro
    ) : MyProsEvent()

    /**
     * The pro ID is a Long here, while NavigateToProMessageThread takes it as a String.
     */
    data class NavigateToAdProWeb(
        val spId: Long
    ) : MyProsEvent()

    data class NavigateToLeadProWeb(
        val spId: Long
    ) : MyProsEvent()

    object NavigateToSignIn : MyProsEvent()

    data class NavigateToManageBooking(
        val bookingDetailsVO: HandyBookingDetailsViewObject
    ) : MyProsEvent()

    data class NavigateToBookAgain(
        val bookAgainTask: BookAgainTask,
    ) : MyProsEvent()

    data class NavigateToProjectDetailsLegacy(
        val sr: ServiceRequest
    ) : MyProsEvent()

    /**
     * Unlike the legacy variant, this identifies the request by srOid and a few fields instead of
     * a whole ServiceRequest; appointmentExternalId may be null.
     */
    data class NavigateToProjectDetails(
        val srOid: Long,
        val createdDateTime: ZonedDateTime,
        val isMarketPlace: Boolean,
        val appointmentExternalId: String?
    ) : MyProsEvent()

    data class NavigateToRateAndTip(
        val bookingDetailsViewObject: HandyBookingDetailsViewObject
    ) : MyProsEvent()

    data class NavigateToPrePricedConfirmation(
        val sr: ServiceRequest,
    ) : MyProsEvent()

    data class NavigateToCombinedMatchDetails(
        val sr: ServiceRequest,
    ) : MyProsEvent()

    data class NavigateToConsumerInitiatedPayAPro(
        val sp: ServiceProvider,
        val sr: ServiceRequest,
    ) : MyProsEvent()

    data class NavigateToPaymentRequestedByPro(
        val paymentDto: PaymentInfoDTO
    ) : MyProsEvent()
}
