/*
 * Implements the web bridge by turning JavaScript calls into one-shot events or flag updates. Each
 * call is logged first, then its string arguments are parsed. Valid calls either emit on events
 * through sendEvent or change the final-step, back-button and warning flags. The pricing URL uses
 * the id stored in saved state under srOid, while the bridge methods act on the id the page passes
 * in. showOverriddenWarning becomes true only as a side effect of building a dev override URL.
 */
package com.norrino.consumer.fixedpricepath.servicedirectwebwrap

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.norrino.consumer.events.logWebJSEvent
import com.norrino.consumer.events.mobileHealthAlertEvent
import com.norrino.library.env.EnvUtils
import com.norrino.library.logging.EventLogger
import java.lang.reflect.Type
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for ServiceDirectWebWrapFragment that handles navigation and tracking of service request state
 */
class ServiceDirectWebViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val eventLogger: EventLogger,
    private val environmentUtils: EnvUtils
) : ViewModel(), ServiceDirectWebEventBridge {

    /**
     * There is no replay and no buffer. emit suspends until every current collector takes the
     * event, and an event sent while nobody collects is lost.
     */
    private val _events = MutableSharedFlow<ServiceDirectWebEvents>()
    val events: SharedFlow<ServiceDirectWebEvents> = _events.asSharedFlow()

    /**
     * Set true only by finalStepEntered when its id parses, and never reset in this class.
     */
    private val _isFinalStepEntered = MutableStateFlow<Boolean>(false)
    val isFinalStepEntered = _isFinalStepEntered.asStateFlow()

    /**
     * intermediateStepEntered turns this on and finalStepEntered turns it off, so whichever runs
     * last wins.
     */
    private val _isBackButtonEnabled = MutableStateFlow<Boolean>(false)
    val isBackButtonEnabled = _isBackButtonEnabled.asStateFlow()

    private val _showOverriddenWarning = MutableStateFlow<Boolean>(false)
    val showOverriddenWarning = _showOverriddenWarning.asStateFlow()

    init {
        _isBackButtonEnabled.value = false
    }

    /**
     * Read once on first use. A missing or null saved value becomes 0, and that 0 goes into the
     * production pricing URL as is.
     */
    private val srOid: Long by lazy {
        savedStateHandle.get<Long>("srOid") ?: 0L
    }

    fun getServiceRequestId(): Long = srOid

    fun getServiceDirectUrl(
        context: Context,
        bookNowUrlSuffix: String?,
        bookNowSrOid: String?
    ): String {
        // The dev check is a substring match on the host returned for this context. It also needs
        // a non-blank suffix; otherwise the production URL is built.
        val apiHost = EnvUtils.getApiHost(context)
        // On dev, a book-now suffix opens that deployment's pricing page for the book-now request
        if (apiHost.contains("api.dev.service.example") && !bookNowUrlSuffix.isNullOrBlank()) {
            _showOverriddenWarning.value = true
            // For example, suffix abc and book-now id 42 give the host label site-abc and the path
            // /fpp/42/pricing. The saved srOid is not used on this branch.
            return "https://site-$bookNowUrlSuffix.dev.service.example/fpp/$bookNowSrOid/pricing"
        }
        return "https://match.homeservices.example/fpp/${srOid}/pricing"
    }

    /**
     * The srOid parameter shadows the saved-state property, so the id sent is the page's. Logging
     * happens before parsing, so rejected calls are still recorded.
     */
    override fun navigateToProjectDetails(srOid: String?) {
        eventLogger.logWebJSEvent("navigateToProjectDetails", mapOf("srOid" to srOid).toString(), "FP Confirmation Redesign")
        // toLongOrNull rejects null, blank, decimal and out-of-range text. "123" becomes 123,
        // while "12a" raises a health alert and the method returns without an event.
        val store = srOid?.toLongOrNull() ?: let {
            eventLogger.mobileHealthAlertEvent(
                alertDescription = "Project Details Navigation String Conversion Failed",
                alertLocation = "FP Confirmation Redesign"
            )
            return
        }
        sendEvent(ServiceDirectWebEvents.NavigateToProjectDetails(srOid = store))
    }

    override fun navigateToProjectsList() {
        eventLogger.logWebJSEvent("navigateToProjectsList", eventLocation = "FP Confirmation Redesign")
        sendEvent(ServiceDirectWebEvents.NavigateToProjectsList)
    }

    /**
     * Uses the same parse-or-alert steps as navigateToProjectDetails, reported under a different
     * location.
     */
    override fun navigateToCombinedResults(srOid: String?) {
        eventLogger.logWebJSEvent("navigateToCombinedResults", mapOf("srOid" to srOid).toString(), "FP Dynamic Interview")
        val store = srOid?.toLongOrNull() ?: let {
            eventLogger.mobileHealthAlertEvent(
                alertDescription = "Combined Results Navigation String Conversion Failed",
                alertLocation = "FP Dynamic Interview"
            )
            return
        }
        sendEvent(ServiceDirectWebEvents.NavigateToCombinedResults(srOid = store))
    }

    override fun finalStepEntered(srOid: String?) {

        eventLogger.logWebJSEvent("finalStepEntered", mapOf("srOid" to srOid).toString(), "FP Confirmation Redesign")
        // The parsed id is discarded and only gates the state change, so an unparseable id leaves
        // both flags unchanged.
        srOid?.toLongOrNull() ?: let {
            eventLogger.mobileHealthAlertEvent(
                alertDescription = "Project Details Navigation String Conversion Failed",
                alertLocation = "FP Confirmation Redesign"
            )
            return
        }

        _isFinalStepEntered.value = true
        // Back is turned off even if an earlier intermediate step turned it on.
        _isBackButtonEnabled.value = false
    }

    override fun addToCalendar(calendarQueryParams: String) {
        eventLogger.logWebJSEvent("addToCalendar", calendarQueryParams, "FP Confirmation Redesign")
        val gson: Gson = Gson()
        val mapType: Type = object : TypeToken<Map<String, Any?>>() {}.type
        // Malformed or non-object JSON is caught, and the JSON literal null parses to null. Both
        // cases return without sending an event.
        val map: Map<String, Any?> = try {
            gson.fromJson<Map<String, Any?>?>(calendarQueryParams, mapType)
        } catch (e: JsonParseException) {
            null
        } ?: return
        // Gson reads untyped JSON numbers as Double, so only a quoted id survives: {"srOid":"55"}
        // gives 55, while {"srOid":55} gives null. Unlike the navigation calls, a bad id still
        // sends the event, just with a null srOid.
        val srOidStr = map["srOid"] as? String
        val srOid = srOidStr?.toLongOrNull()
        // Each remaining field is null when it is absent or is not a JSON string.
        val appointmentTimeZone = map["appointmentTimeZone"] as? String
        val startDateTime = map["startDateTime"] as? String
        val endDateTime = map["endDateTime"] as? String
        val address = map["address"] as? String
        val description = map["description"] as? String
        val summary = map["summary"] as? String
        sendEvent(
            ServiceDirectWebEvents.AddToCalendar(
                srOid = srOid,
                appointmentTimeZone = appointmentTimeZone,
                startDateTime = startDateTime,
                endDateTime = endDateTime,
                address = address,
                description = description,
                summary = summary
            )
        )
    }

    override fun intermediateStepEntered() {
        eventLogger.logWebJSEvent("intermediateStepEntered", eventLocation = "SR Path Web View")
        // There is no id check here; a later finalStepEntered turns this off again.
        _isBackButtonEnabled.value = true
    }

    /**
     * Launching lets the non-suspending bridge methods call the suspending emit. The emission
     * belongs to viewModelScope and is cancelled if the ViewModel is cleared first.
     */
    private fun sendEvent(event: ServiceDirectWebEvents) {
        viewModelScope.launch {
            _events.emit(event)
        }
    }


}
