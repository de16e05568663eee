/*
 * Sends app conversion events to Adjust, translating each ConversionEvent into an Adjust event
 * token stored as a string resource. processEvent looks up the token, gathers the entity ID,
 * session ID and optional "sroid" and "linkId" parameters, and obtains the Firebase app instance
 * ID. That ID is cached in private shared preferences, so Firebase is queried until a fetch
 * succeeds. Every path ends in logEvent, which builds and tracks the Adjust event. On the cached
 * path this happens at once; otherwise it happens later, from the Firebase task's callback.
 */
package com.norrino.consumer.conversioneventmanager.processors

import android.content.Context
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics
import com.norrino.consumer.R
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.utility.AdjustUtility
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.session.SessionManager
import timber.log.Timber

class AdjustConversionEventProcessor : BaseConversionEventProcessor {

    override fun processEvent(event: ConversionEvent, context: Context, parameters: Map<String, Any>) {
        // Events with no entry in eventMap return silently. The map holds resource IDs, so the
        // actual token string is read from resources on each call.
        val resourceId = eventMap[event] ?: return
        val adjustEventToken = context.getString(resourceId)
        // Events mapped to a blank token are not sent
        if (adjustEventToken.isNotEmpty()) {
            // A missing session ID is sent as an empty string rather than null.
            val entityId = ManagerFactory.getInstance().authenticationRepository.getCachedEntityIdAsLong()
            val sessionId: String = SessionManager.getInstance().sessionId.orEmpty()
            // A present "sroid" is parsed from its string form: "42" gives 42, while "abc" or a
            // null value (which becomes "null") gives -1. An absent key gives null, so callers can
            // tell "missing" from "unparseable".
            val srOid = if (parameters.containsKey("sroid")) {
                try {
                    parameters["sroid"].toString().toLong()
                } catch (e: NumberFormatException) {
                    -1L
                }
            } else null
            // Any value type is accepted and stringified, so an Int 15816 is sent as "15816".
            val linkId = if (parameters.containsKey("linkId")) parameters["linkId"].toString() else null

            // These preferences cache the app instance ID between calls and launches; the key
            // names are public constants in the companion.
            val prefs = context.getSharedPreferences(APP_INSTANCE_ID_PREFS, Context.MODE_PRIVATE)
            var appInstanceId: String? = prefs.getString(APP_INSTANCE_ID_KEY, null)
            if (appInstanceId == null) {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
                // The Firebase lookup is asynchronous, so processEvent returns before the event is
                // sent on this path.
                firebaseAnalytics.appInstanceId.addOnSuccessListener { appInstanceIdLocal ->
                    appInstanceId = appInstanceIdLocal
                    // Caching only on success means a failed lookup is retried on the next event.
                    prefs.edit().putString(APP_INSTANCE_ID_KEY, appInstanceId).apply()
                }
                    .addOnCompleteListener {
                        // The complete listener runs on success and on failure, so the event is
                        // still sent when the lookup fails. It reads the captured local variable,
                        // which holds the fetched ID only once the success listener has assigned
                        // it, and is null otherwise.
                        logEvent(adjustEventToken, entityId, sessionId, srOid, linkId, appInstanceId)
                    }
            } else {
                logEvent(adjustEventToken, entityId, sessionId, srOid, linkId, appInstanceId)
            }
        }
    }

    /**
     * Shared by both the cached and the asynchronous paths of processEvent, so both send the same
     * fields to Adjust.
     */
    private fun logEvent(adjustEventId: String, entityId: Long?, sessionId: String, srOid: Long?, linkId: String?, appInstanceId: String?) {
        Adjust.trackEvent(AdjustUtility.createEvent(adjustEventId, entityId, sessionId, srOid, linkId, appInstanceId))
        Timber.d("Sent Adjust event: eventString: $adjustEventId, entityId: $entityId, sessionId: $sessionId, srOid: $srOid,  linkIdValue: $linkId, appInstanceId: $appInstanceId")
    }

    companion object {
        const val APP_INSTANCE_ID_PREFS = "APP_INSTANCE_ID_PREFS"
        const val APP_INSTANCE_ID_KEY = "APP_INSTANCE_ID_KEY"

        /**
         * Only events listed here are forwarded to Adjust; any other ConversionEvent is ignored by
         * processEvent.
         */
        private val eventMap = hashMapOf(
            ConversionEvent.SELECT_CATEGORY to R.string.adjust_event_select_a_category,
            ConversionEvent.SELECT_TASK to R.string.adjust_event_select_a_task,
            ConversionEvent.ONE_PLUS_TASK_INTERVIEW_QUESTION to R.string.adjust_event_one_plus_task_interview_question,
            ConversionEvent.UTILIZE_SEARCH to R.string.adjust_event_utilize_search,
            ConversionEvent.SEASONAL_REMINDER_FIND_A_PRO to R.string.adjust_event_seasonal_reminder_find_a_pro,
            ConversionEvent.VISIT_COST_GUIDE_CATEGORY to R.string.adjust_event_visit_cost_guide_category_page,
            ConversionEvent.VISIT_COST_GUIDE_TASK to R.string.adjust_event_visit_cost_guide_task_page,
            ConversionEvent.SR_SUBMITTED to R.string.adjust_event_sr_submitted,
            ConversionEvent.IB_APPT_CONFIRMED to R.string.adjust_event_appointment_confirmed,
            ConversionEvent.HIRED_REVIEW to R.string.adjust_event_hired_rating_and_review,
            ConversionEvent.NON_HIRED_REVIEW to R.string.adjust_event_non_hired_rating_and_review,
            ConversionEvent.LOGIN to R.string.adjust_event_log_in,
            ConversionEvent.ACCOUNT_CREATED to R.string.adjust_event_account_created,
            ConversionEvent.SESSION_START to R.string.adjust_session_start,
            ConversionEvent.CONSUMER_ID to R.string.adjust_event_consumer_id,
            ConversionEvent.DEEP_LINK_RECEIVED to R.string.adjust_event_deep_link_received,
            ConversionEvent.DEEP_LINK_RECEIVED_WITH_AUTH to R.string.adjust_event_deep_link_received_with_auth,
            ConversionEvent.VIEW_PROS to R.string.adjust_event_view_pros,
            ConversionEvent.ONBOARDING_V2_TEST to R.string.adjust_event_onboarding_v2_test,
            ConversionEvent.ONBOARDING_V2_CONTROL to R.string.adjust_event_onboarding_v2_control,
            ConversionEvent.SELECT_KEY_MEMBERSHIP to R.string.adjust_event_select_key_membership,
            ConversionEvent.MY_PROS to R.string.adjust_event_my_pros,
            ConversionEvent.PROJECT_DETAILS_PROS_REDESIGN_CONTROL to R.string.adjust_event_project_details_pros_redesign_control,
            ConversionEvent.PROJECT_DETAILS_PROS_REDESIGN_TEST to R.string.adjust_event_project_details_pros_redesign_test,
        )

    }
}
