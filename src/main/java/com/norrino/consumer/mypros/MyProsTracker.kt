/*
 * Turns My Pros screen actions into analytics calls on EventLogger: page views, item taps, a popup
 * shown and a summary of the loaded pro list. Each public method builds an event name, click
 * location and property map from fixed strings plus its arguments, then sends exactly one event.
 * Pro types go out through toAnalyticsValue. The sign-in tap first resolves the OIDC split
 * decision so it can tag the event with an auth type. No state is kept between calls, so the
 * methods can be called in any order.
 */
package com.norrino.consumer.mypros

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.abtesting.ABTestManagerV2
import com.norrino.consumer.abtesting.OIDC
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.events.itemTappedEvent
import com.norrino.consumer.events.itemTappedWithAuthTypeEvent
import com.norrino.consumer.events.promoPopupShownEvent
import com.norrino.consumer.mypros.domain.MyProsPro
import com.norrino.consumer.mypros.domain.ProType
import com.norrino.library.logging.EventLogger

import javax.inject.Inject

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull

class MyProsTracker @Inject constructor(
    private val eventLogger: EventLogger,
    private val authRepo: AuthenticationRepository,
    private val abTestManagerV2: ABTestManagerV2
) {
    /**
     * This when is exhaustive over ProType, so a new enum value will not compile until it gets an
     * analytics string here; each current value maps to a string spelled like its name.
     */
    private fun ProType.toAnalyticsValue(): String = when (this) {
        ProType.SERVICE -> "SERVICE"
        ProType.AD -> "AD"
        ProType.LEAD -> "LEAD"
    }

    fun viewCreated() {
        eventLogger.onPageView("My Pros")
    }

    fun signInTapped() {
        // Blocks until the OIDC split decision is known, so the event carries the auth type
        val authType = runBlocking {
            // firstOrNull takes the first emitted decision, or null if the flow completes without
            // one; null falls back to false, so no decision means PASSWORD.
            val decisionFlag = abTestManagerV2.getSplitDecision(activationEvents = emptyArray(), splitABTest = OIDC).firstOrNull() ?: false
            if (decisionFlag) AuthenticationType.OIDC else AuthenticationType.PASSWORD
        }
        eventLogger.itemTappedWithAuthTypeEvent(elementDescription = "CTA_Sign In", clickLocation = "My Pros", authType = authType)
    }

    fun howItWorksTapped() {
        eventLogger.itemTappedEvent(
            elementDescription = "How it works",
            clickLocation = "My Pros"
        )
    }

    fun startAProjectTapped() {
        eventLogger.itemTappedEvent(
            elementDescription = "Start a project",
            clickLocation = "My Pros"
        )
    }

    /**
     * Counts pros per type by comparing enum names, then lists only the types present, always in
     * AD, SERVICE, LEAD order whatever the input order. Example: [LEAD, AD, AD] sends numberOfPros
     * 3, proType "AD,LEAD", adProCount 2, leadProCount 1, serviceProCount 0. An empty list sends
     * all counts as 0 and a proType with no entries.
     */
    fun logProDetails(pros: List<MyProsPro>) {
        val adProsCount: Int = pros.count {
            it.proType.name == ProType.AD.name
        }
        val serviceProsCount: Int = pros.count {
            it.proType.name == ProType.SERVICE.name
        }
        val leadProsCount: Int = pros.count {
            it.proType.name == ProType.LEAD.name
        }
        val proTypes = mutableListOf<String>()
        if (adProsCount > 0) proTypes.add("AD")
        if (serviceProsCount > 0) proTypes.add("SERVICE")
        if (leadProsCount > 0) proTypes.add("LEAD")

        eventLogger.event(
            "My Pros_Pro Details", mapOf(
                "numberOfPros" to pros.size,
                "proType" to proTypes.joinToString(","),
                "leadProCount" to leadProsCount,
                "adProCount" to adProsCount,
                "serviceProCount" to serviceProsCount,
            )
        )
    }

    fun logXmSRLoaded() {
        eventLogger.onPageView("Home Advisor - XM SR Flow")
    }

    fun bookAgainTaskBottomSheetShownForAds() {
        eventLogger.event(
            "My Pros_Task Selection Modal Shown"
        )
    }

    fun bookAgainTaskBottomSheetTaskClicked(taskOid: Long) {
        eventLogger.itemTappedEvent(
            elementDescription = "Select Task",
            clickLocation = "My Pros_Task Selection Modal",
            properties = mapOf("taskid" to taskOid)
        )
    }

    fun membersRAQFlowShown() {
        eventLogger.onPageView("Member - RAQ Flow")
    }

    /**
     * True sends the label "See Project Details" and false sends "See Completed Projects"; both go
     * through sendItemTappedEvent with the pro type attached.
     */
    fun seeProjectDetailsCTAClicked(isSeeProjectDetails: Boolean, proType: ProType) {
        sendItemTappedEvent(if (isSeeProjectDetails) "See Project Details" else "See Completed Projects", proType)
    }

    fun rateAndTipClicked(proType: ProType) {
        sendItemTappedEvent("Rate & Tip", proType)
    }

    /**
     * Shared by the two CTA methods above; it always uses the "My Pros" location and a single
     * proType property.
     */
    fun sendItemTappedEvent(clickDescription: String, proType: ProType) {
        eventLogger.itemTappedEvent(
            elementDescription = clickDescription,
            clickLocation = "My Pros",
            properties = mapOf("proType" to proType.toAnalyticsValue())
        )
    }

    /**
     * Like sendItemTappedEvent, but the pro's external id is also sent under the key "spid".
     */
    fun ellipsesClicked(clickDescription: String, proExternalId: String, proType: ProType) {
        eventLogger.itemTappedEvent(
            elementDescription = clickDescription,
            clickLocation = "My Pros",
            properties = mapOf(
                "spid" to proExternalId,
                "proType" to proType.toAnalyticsValue()
            )
        )
    }

    /**
     * This is the only tap method that lets the caller change the click location, which defaults
     * to "My Pros"; the booking id goes out as "projectdetailsbookingid".
     */
    fun logFavoriteUnFavoriteTappedEvent(
        clickLocation: String = "My Pros",
        clickDescription: String,
        proType: ProType,
        proExternalId: String, // Pro identifier
        bookingId: String
    ){
        eventLogger.itemTappedEvent(
            elementDescription = clickDescription,
            clickLocation = clickLocation,
            properties = mapOf(
                "spid" to proExternalId,
                "proType" to proType.toAnalyticsValue(),
                "projectdetailsbookingid" to bookingId
            )
        )
    }

    /**
     * Logged as a popup-shown event rather than a tap, with the same spid, proType and booking id
     * keys as the favorite tap plus the caller's source.
     */
    fun unFavoriteConfirmationPopupShown(
        modalName: String,
        proType: ProType,
        proExternalId: String, // Pro identifier
        bookingId: String,
        source: String
    ) {
        eventLogger.promoPopupShownEvent(
            promoPopupName = modalName,
            properties = mapOf(
                "spid" to proExternalId,
                "proType" to proType.toAnalyticsValue(),
                "projectdetailsbookingid" to bookingId,
                "source" to source
            )
        )
    }
}
