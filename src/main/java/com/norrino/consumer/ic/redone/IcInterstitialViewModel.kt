/*
 * Runs the interstitial screen for an instant-connect request on the current project, which must
 * be set on newProjectManager before any entry point is called. onViewCreated reads the survey
 * setting, picks a map, and sends the start request. The screen then calls getIcStatus, and each
 * reply is turned into IcInterstitialEvent values on the events flow. A reply naming an accepted
 * pro triggers a one-time pro lookup. The connected and proLoaded flags carry state between status
 * replies so the logging and the lookup do not repeat once they succeed.
 */
package com.norrino.consumer.ic.redone

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.ic.view.surveyflag.IcSurveyFlagDAO
import com.norrino.consumer.services.SupportedMatchTypes
import com.norrino.consumer.utility.location.LocationUtility
import com.norrino.consumer.webservice.instantconnect.request.StartInstantConnectBody
import com.norrino.consumer.webservice.instantconnect.response.InstantConnectGetStatusResult
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.webservice.exception.NetworkUnavailableException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

import timber.log.Timber

class IcInterstitialViewModel @Inject constructor(
    private val icRepository: IcRepository,
    private val newProjectManager: NewProjectManager,
    private val appPropertyManager: AppPropertyManager,
    private val locationUtility: LocationUtility,
    private val eventLogger: EventLogger,
    private val icSurveyFlagDAO: IcSurveyFlagDAO
) : ViewModel() {

    /**
     * Flips to true only once, so the "IC Pro Connected Profile" event is logged at most once per
     * view model, however many "Connected" replies arrive.
     */
    private var connected = false
    private var icSurveyEnabled = false
    /**
     * Set only after a pro fetch succeeds, so each status reply retries the lookup until one
     * works. Several replies arriving before the first fetch returns can start overlapping
     * fetches.
     */
    private var proLoaded = false

    /**
     * Built with no replay or extra buffer, so an event emitted while nothing collects is lost,
     * and emit suspends until the current collectors take it.
     */
    val events = MutableSharedFlow<IcInterstitialEvent>()

    private val USER_SELECTED_MATCH_TYPE = SupportedMatchTypes.IC.matchTypeId
    /**
     * Sent as appMatchingSource in every start request built by this class.
     */
    private val IC_MATCHING_SOURCE = 26

    fun onViewCreated() {
        eventLogger.onPageView("IC Interstitial Map Only")

        // Read before startIc so the start request's collect block sees the final value. False is
        // passed as the fallback.
        icSurveyEnabled = appPropertyManager.getAppProperty(
            "com.obridex.mobileapps",
            "android.post.ic.survey.enabled"
        ).getBooleanValue(false)

        // The map event is queued before the start request is launched.
        getProjectCoords()

        startIc()
    }

    private fun getProjectCoords() {
        // Geocodes the project address only when the map property allows it (fallback true).
        // Otherwise latLng is null.
        val latLng = if (
            appPropertyManager.getAppProperty(
                "com.obridex.mobileapps",
                "android.map.interstitial.enabled"
            ).getBooleanValue(true)
        ) {
            locationUtility.getLatLngForAddress(
                newProjectManager.project!!.serviceRequest.conAddr1,
                newProjectManager.project!!.serviceRequest.conCity,
                newProjectManager.project!!.serviceRequest.conState,
                newProjectManager.project!!.serviceRequest.conZip
            )
        } else {
            null
        }

        // A disabled map and an address that could not be resolved both end up on the default map.
        if (latLng == null){
            sendEvent( IcInterstitialEvent.ShowDefaultMap)
        } else {
            sendEvent( IcInterstitialEvent.ShowProjectMap(latLng))
        }
    }

    fun onProgressShown() {
        eventLogger.onPageView("IC Interstitial Map and Progress")
    }

    private fun startIc() {
        // The body is built synchronously, so a missing project fails here rather than inside the
        // coroutine.
        val startInstantConnectBody = createStartInstantConnectBody()
        viewModelScope.launch {
            icRepository.startIc(newProjectManager.project!!.serviceRequest.id, startInstantConnectBody)
                .flowOn(Dispatchers.IO)
                .catch {
                    // A failed start is reported as if no pro accepted
                    val icStatus = InstantConnectGetStatusResult()
                    // The synthetic status is queued before OnIcFailed, so the screen gets the
                    // status first and then the failure.
                    icStatus.callStatus = "NoSpAccepts"
                    sendEvent( IcInterstitialEvent.SetIcStatus(icStatus))
                    icFailed()
                }
                .collect {
                    if (icSurveyEnabled) {
                        // Survey flags are stored, keyed by service request id, only after a start
                        // that emitted a result and only when the survey property was on.
                        icSurveyFlagDAO.setSurveyFlags(newProjectManager.project!!.serviceRequest.id)
                    }
                    sendEvent( IcInterstitialEvent.OnIcStarted)
                }
        }
    }

    private fun createStartInstantConnectBody(): StartInstantConnectBody {
        val project = newProjectManager.project!!
        val startInstantConnectBody = StartInstantConnectBody()
        startInstantConnectBody.taskOid = project.taskID
        startInstantConnectBody.addressID = newProjectManager.project!!.serviceRequest.addressId
        startInstantConnectBody.affiliateCode = "androidcoreapp"
        startInstantConnectBody.appMatchingSource = IC_MATCHING_SOURCE
        startInstantConnectBody.userSelectedMatchType = USER_SELECTED_MATCH_TYPE
        startInstantConnectBody.homePhone = project.phoneNumber
        return startInstantConnectBody
    }

    /**
     * Makes one status request per call, so the caller decides how often to poll. Errors other
     * than a network outage are only logged, and the screen receives no event for them.
     */
    fun getIcStatus() {
        viewModelScope.launch {
            icRepository.getIcStatus(newProjectManager.project!!.serviceRequest.id)
                .flowOn(Dispatchers.IO)
                .catch { error ->
                    if (error is NetworkUnavailableException) {
                        sendEvent( IcInterstitialEvent.ShowNetworkErrorDialog)
                    } else {
                        Timber.e(error, "error in checkIcStatus")
                    }
                }
                .collect { icStatus ->
                    Timber.v("IC: SR " + newProjectManager.project!!.serviceRequest.id + " received " + icStatus.callStatus)
                    // Every reply is forwarded first. A status outside the cases below produces
                    // only this event.
                    sendEvent( IcInterstitialEvent.SetIcStatus(icStatus))
                    // For example, "Connected" goes to icCallingConsumer, while "UnableToConnect"
                    // is handled as completed, not failed.
                    when (icStatus.callStatus) {
                        "CallingConsumer", "Connected" -> {
                            icCallingConsumer(icStatus)
                        }
                        "CallingPros" -> {
                            icCallingPros()
                        }
                        "NoSpAccepts" -> {
                            icFailed()
                        }
                        "Completed", "EitherCompleted", "UnableToConnect" -> {
                            icCompleted()
                        }
                    }
                }
        }
    }

    private fun icCallingPros() {
        sendEvent( IcInterstitialEvent.OnIcCallingPros)
    }

    private fun icCallingConsumer(icGetStatusResult: InstantConnectGetStatusResult) {
        // A "CallingConsumer" reply skips the connected logging but still triggers the pro lookup.
        if (!connected && icGetStatusResult.callStatus == "Connected") {
            connected = true
            eventLogger.event("IC Pro Connected Profile")
        }
        if (!proLoaded) {
            Timber.d("Fetching Pro Info for %d", icGetStatusResult.acceptedSpId)
            loadPro(icGetStatusResult.acceptedSpId)
        }
    }

    private fun icCompleted() {
        sendEvent( IcInterstitialEvent.OnIcCompleted)
    }

    private fun icFailed() {
        sendEvent( IcInterstitialEvent.OnIcFailed)
    }

    private fun loadPro(proId: Long) {
        // A non-positive id, such as 0 before any pro accepts, is ignored. proLoaded stays false,
        // so the next reply tries again.
        if (proId <= 0) {
            return
        }
        viewModelScope.launch {
            icRepository.getDirectoryPro(proId)
                .flowOn(Dispatchers.IO)
                .catch {  }
                .collect { pro ->
                    proLoaded = true
                    eventLogger.onPageView("IC Pro Calling Profile")
                    sendEvent( IcInterstitialEvent.OnIcCallingConsumer(pro))
                }
        }
    }

    /**
     * Each event is emitted in its own coroutine, so callers never suspend while waiting for a
     * collector.
     */
    private fun sendEvent(event: IcInterstitialEvent){
        viewModelScope.launch {
            events.emit(event)
        }
    }
}
