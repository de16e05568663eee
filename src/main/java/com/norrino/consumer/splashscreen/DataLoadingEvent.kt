/*
 * Declares a closed set of event values: cases that carry no data are singleton objects, and the
 * rest are data classes holding the values their case needs. Because the base class is sealed, a
 * Kotlin `when` over a DataLoadingEvent can be checked for exhaustiveness, so adding a case makes
 * such checks flag every branch list that lacks it. Data-class cases compare and hash by their
 * constructor properties.
 */
package com.norrino.consumer.splashscreen

import android.os.Bundle
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.model.FPPServiceRequestRepositoryDTO
import com.norrino.consumer.myprojects.DeepLinkDestination
import com.norrino.consumer.myprojects.MyProjectsDestination
import com.norrino.consumer.payapro.model.PaymentInfoDTO
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.projectsredesign.ProjectDetailsDeepLink
import com.norrino.consumer.submitpath.matchedresults.view.MatchedResultsActivity

sealed class DataLoadingEvent {
    /**
     * Object cases have exactly one instance each, so they are matched with `is` or by identity
     * and carry no per-event values.
     */
    object LaunchEditProfileActivity : DataLoadingEvent()
    object StartMyProjectsActivity : DataLoadingEvent()
    data class LaunchYourReviewHiredActivity(
        val consumerId: Long,
        val spId: Long,
        val spName: String,
        val comment: String,
        val rating: Double,
        val status: String,
        val isAdBurn: Boolean
    ) : DataLoadingEvent()

    data class LaunchYourReviewNotHiredActivity(
        val consumerId: Long,
        val spId: Long,
        val spName: String,
        val comment: String,
        val reasons: ArrayList<String>
    ) : DataLoadingEvent()

    data class LaunchWriteReviewActivity(
        val isFromNotification: Boolean,
        val serviceRequest: ServiceRequest,
        val showCallObriDex: Boolean
    ) : DataLoadingEvent()

    data class LaunchNewReviewActivity(
        val destination: MyProjectsDestination,
        val serviceRequest: ServiceRequest,
        val pro: ServiceProviderResultInterface
    ) : DataLoadingEvent()

    /**
     * serviceRequest defaults to null, so this case can be built with no argument at all.
     */
    data class LaunchHomeFragmentServiceRequest(val serviceRequest: ServiceRequest? = null) :
        DataLoadingEvent()

    data class LaunchPayAProActivity(
        val serviceRequest: ServiceRequest,
        val pro: ServiceProviderResultInterface,
        val paymentStatus: PaymentStatus
    ) : DataLoadingEvent()

    /**
     * Unlike LaunchPayAProActivity, this case carries an amount in whole cents as an Int instead
     * of a PaymentStatus, along with a nullable startScreen; an Int tops out at 2,147,483,647
     * cents.
     */
    data class LaunchPayAProActivity2(
        val serviceRequest: ServiceRequest,
        val pro: ServiceProviderResultInterface,
        val paymentAmountInCents: Int,
        val usingDiscounts: Boolean,
        val startScreen: String?
    ) : DataLoadingEvent()

    data class LaunchHomeFragment(
        val paymentInfo: PaymentInfoDTO
    ) : DataLoadingEvent()

    /**
     * Only pro and proIdToRequestQuote may be null; the request, destination and flag are always
     * supplied.
     */
    data class LaunchServiceRequestActivity(
        val serviceRequest: ServiceRequest,
        val pro: ServiceProviderResultInterface?,
        val proIdToRequestQuote: Long?,
        val deepLinkDestination: DeepLinkDestination,
        val combineMatchEnabled: Boolean
    ) : DataLoadingEvent()

    /**
     * The deep link is required even when serviceRequest is null.
     */
    data class LaunchProjectDetails(
        val serviceRequest: ServiceRequest?,
        val deepLink: ProjectDetailsDeepLink
    ) : DataLoadingEvent()

    /**
     * The URL may be null here, while LaunchLoginWithDeepLinkProcessActivity requires a non-null
     * string.
     */
    data class LaunchMoreProsActivity(val deepLinkUrl: String?) : DataLoadingEvent()

    /**
     * Bundle does not override equals, so two of these events are equal only when they share the
     * same Bundle instance or both hold null.
     */
    data class LaunchHomeActivity(
        val extras: Bundle? = null
    ) : DataLoadingEvent()

    data class LaunchPayAProNavigationActivity(
        val paymentInfo: PaymentInfoDTO,
        val fromMagicLink: Boolean
    ) : DataLoadingEvent()


    data class LaunchLoginWithDeepLinkProcessActivity(val deepLink: String) : DataLoadingEvent()
    object DoDeepLinkCheck : DataLoadingEvent()
    object LaunchPaymentsActivity : DataLoadingEvent()

    data class LaunchReceivedInvitationsActivity(
        val serviceRequest: ServiceRequest,
        val proProfileId: Long,
        val requestAQuoteId: Long
    ) : DataLoadingEvent()

    data class LaunchFixedPricePathNavigationActivity(
        val fppRepoData: FPPServiceRequestRepositoryDTO
    ) : DataLoadingEvent()

    data class LaunchProProfileViaMatchedResults(
        val matchedPro: ServiceProviderResultInterface,
        val serviceRequest: ServiceRequest,
        val isShowTinderList: Boolean,
    ) : DataLoadingEvent()

    data class LaunchIbRescheduleActivity(
        val serviceRequest: ServiceRequest,
        val deepLinkDestination: DeepLinkDestination
    ) : DataLoadingEvent()

    /**
     * copyVariant is typed by a type nested in MatchedResultsActivity, which ties this case to
     * that class.
     */
    data class LaunchMatchedResultsActivity(
        val serviceRequest: ServiceRequest,
        val isNewSr: Boolean,
        val fromDeepLink: Boolean,
        val copyVariant: MatchedResultsActivity.CopyVariant
    ) : DataLoadingEvent()
}
