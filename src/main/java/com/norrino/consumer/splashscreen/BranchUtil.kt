/*
 * Builds a rewritten deep link from a map of referring parameters, keeps it in branchDeepLink, and
 * acts on it. initBranch picks the override or canonical URL, then runs a fixed sequence of steps.
 * First, values from the referring data are merged into the query. Next, auth hashes are stripped
 * unless the match is guaranteed. Only then is the link checked for hashes, so authentication and
 * its logging run only when the hashes are still there. Journey fields are logged when a name is
 * present and saved to shared preferences.
 */
package com.norrino.consumer.splashscreen

import android.app.Application
import android.content.Context
import android.net.Uri
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import org.json.JSONObject

/**
 * The dollar sign is escaped so the key is literal text starting with $, not a string template.
 */
private const val CANONICAL_URL = "\$canonical_url"

/**
 * Searched for as a substring anywhere in the link; when found, the expiryDate, entry_point_id and
 * m parameters are merged as well.
 */
private const val BOOK_NOW_PROMO = "bookNowPromo"

object BranchUtil {

    /**
     * Null until initBranch runs. After that it holds the rewritten link, or an empty string when
     * neither URL key is present. Each helper below reads it and may overwrite it.
     */
    var branchDeepLink: String? = null

    fun initBranch(
        application: Application,
        referringParams: JSONObject,
        consumerManager: ConsumerManager,
        conversionEventManager: ConversionEventManager,
    ) {
        // optString returns an empty string for a missing key, so an absent or blank override
        // falls back to the canonical URL.
        val overrideUrl = referringParams.optString("overrideUrl")
        branchDeepLink = if (overrideUrl.isNullOrBlank()) {
            referringParams.optString(CANONICAL_URL)
        } else {
            overrideUrl
        }
        // The order matters. checkMatchGuaranteed must run before checkForCommAuth so that a link
        // without a guaranteed match has already lost its hashes and never authenticates.
        checkForAdditionalBranchParams(referringParams)
        checkMatchGuaranteed(referringParams.optBoolean("+match_guaranteed"))
        checkForCommAuth(Uri.parse(branchDeepLink), consumerManager, conversionEventManager)

        val branchJourneyName = referringParams.optString("~journey_name")
        val branchJourneyViewName = referringParams.optString("~view_name")
        val branchJourneyFirstSession = referringParams.optBoolean("+is_first_session")
        // Logging is skipped for an empty name, but the preferences below are still written, so an
        // empty name overwrites any stored journey.
        if (branchJourneyName.isNotEmpty()) {
            logBranchJourney(branchJourneyName, branchJourneyViewName, branchJourneyFirstSession)
        }

        application.applicationContext.getSharedPreferences(
            NewProjectManager.BRANCH_JOURNEY,
            Context.MODE_PRIVATE
        ).edit().apply {
            putString(NewProjectManager.BRANCH_JOURNEY_NAME, branchJourneyName)
            putString(NewProjectManager.BRANCH_JOURNEY_VIEW_NAME, branchJourneyViewName)
            putBoolean(NewProjectManager.BRANCH_JOURNEY_FIRST_SESSION, branchJourneyFirstSession)
            // Inside the scope block this calls the editor's own asynchronous apply, which writes
            // all three values together.
            apply()
        }
    }

    /**
     * Hashes are found by a plain substring search over the whole link rather than by parsing the
     * query. The full link, hashes included, goes to authentication, while logCommAuth records
     * only a copy without them.
     */
    private fun checkForCommAuth(
        uri: Uri?,
        consumerManager: ConsumerManager,
        conversionEventManager: ConversionEventManager,
    ) {
        val url = branchDeepLink ?: ""
        val hasCommAuth = url.contains("comm_auth_hash")
        val hasSingleUseHash = url.contains("single_use_hash")

        if (hasCommAuth || hasSingleUseHash) {

            // Log fact that we received a deep link that should authenticate us
            logCommAuth(uri, hasCommAuth, hasSingleUseHash, conversionEventManager)

            // Authenticate the user from this deep link
            consumerManager.authenticateConsumerViaCommUrl(url)
        }
    }

    /**
     * Sends the same fields to both the event logger and the conversion event manager. A missing
     * linkId is recorded as "none".
     */
    private fun logCommAuth(
        uri: Uri?,
        hasCommAuth: Boolean,
        hasSingleUseHash: Boolean,
        conversionEventManager: ConversionEventManager,
    ) {
        if (uri == null) {
            return
        }

        val epid = DeepLinkViewModel.getEntryPointIdParameter(uri)
        val templateId = DeepLinkViewModel.getTemplateIdParameter(uri)
        val linkId = uri.getQueryParameter("linkId") ?: "none"

        // Auth hashes are left out of the logged URL
        val loggedUrl = uri.buildUpon().clearQuery().apply {
            // Each distinct key is re-added once with its first decoded value, so repeated keys
            // collapse. For example, ?a=1&a=2&comm_auth_hash=h is logged as ?a=1.
            for (key in uri.queryParameterNames) {
                if (key != "comm_auth_hash" && key != "single_use_hash") {
                    appendQueryParameter(key, uri.getQueryParameter(key))
                }
            }
        }.build().toString()

        ManagerFactory.getInstance().eventLogger.event(
            "Deep Link Received with Auth",
            "epid",
            epid,
            "linkId",
            linkId,
            "template_id",
            templateId,
            "url",
            loggedUrl,
            "hasCommAuth",
            hasCommAuth,
            "hasSingleUseHash",
            hasSingleUseHash
        )

        conversionEventManager.logEvent(
            ConversionEvent.DEEP_LINK_RECEIVED_WITH_AUTH,
            "epid",
            epid,
            "linkId",
            linkId,
            "template_id",
            templateId,
            "url",
            loggedUrl,
            "hasCommAuth",
            hasCommAuth,
            "hasSingleUseHash",
            hasSingleUseHash
        )
    }

    /**
     * A non-blank value from the referring data wins over the URL's own value. For example, a link
     * ?linkId=a&z=1 with referring linkId b becomes ?linkId=b&z=1. Blank referring values fall
     * back to the URL.
     */
    private fun checkForAdditionalBranchParams(referringParams: JSONObject) {
        if (!this.branchDeepLink.isNullOrEmpty()) {
            val uri = Uri.parse(branchDeepLink)
            var linkId = referringParams.optString("linkId")
            var mobileWebSessionId = referringParams.optString("mobileWebSessionId")
            var postalCode = referringParams.optString("postalCode")

            if (linkId.isNullOrBlank()) {
                linkId = uri.getQueryParameter("linkId")
            }

            if (mobileWebSessionId.isNullOrBlank()) {
                // The referring key mobileWebSessionId maps to the URL key sessionId.
                mobileWebSessionId = uri.getQueryParameter("sessionId")
            }

            if (postalCode.isNullOrBlank()) {
                postalCode = uri.getQueryParameter("postalCode")
            }

            val tempBranchDeepLink = uri.buildUpon()
            tempBranchDeepLink.clearQuery()

            // Using a set means re-adding a key that is already in the URL does not duplicate it,
            // and new keys follow the existing ones. For example, ?z=1 plus a referring postalCode
            // 12345 gives ?z=1&postalCode=12345.
            val queryParams = uri.queryParameterNames.toMutableSet()

            //need to manually add various parameters if not null
            if (!linkId.isNullOrBlank()) queryParams.add("linkId")
            if (!mobileWebSessionId.isNullOrBlank()) queryParams.add("sessionId")
            if (!postalCode.isNullOrBlank()) queryParams.add("postalCode")

            var expiryDate: String? = null
            var entryPointId: String? = null
            var diySrcId: String? = null


            // If the link already contains a key's name, the URL fallback is skipped. The loop's
            // else branch still copies the URL's own value for that key, so the merged result does
            // not change.
            if((branchDeepLink ?: "").contains(BOOK_NOW_PROMO)) {
                expiryDate = referringParams.optString("expiryDate")
                entryPointId = referringParams.optString("entry_point_id")
                diySrcId = referringParams.optString("m")

                if (expiryDate.isNullOrBlank() && !(branchDeepLink ?: "").contains("expiryDate")) {
                    expiryDate = uri.getQueryParameter("expiryDate")
                }

                if (entryPointId.isNullOrBlank() && !(branchDeepLink ?: "").contains("entry_point_id")) {
                    entryPointId = uri.getQueryParameter("entry_point_id")
                }

                if (diySrcId.isNullOrBlank() && !(branchDeepLink ?: "").contains("m")) {
                    diySrcId = uri.getQueryParameter("m")
                }

                if (!expiryDate.isNullOrBlank()) queryParams.add("expiryDate")
                if (!entryPointId.isNullOrBlank()) queryParams.add("entry_point_id")
                if (!diySrcId.isNullOrBlank()) queryParams.add("m")
            }


            // Every key takes exactly one branch. Keys with no non-blank merged value, including
            // any auth hashes, are copied from the URL with their first value.
            for (key in queryParams) {
                when {
                    key == "linkId" && !linkId.isNullOrBlank() -> {
                        tempBranchDeepLink.appendQueryParameter(key, linkId)
                    }

                    key == "sessionId" && !mobileWebSessionId.isNullOrBlank() -> {
                        tempBranchDeepLink.appendQueryParameter(key, mobileWebSessionId)
                    }

                    key == "postalCode" && !postalCode.isNullOrBlank() -> {
                        tempBranchDeepLink.appendQueryParameter(key, postalCode)
                    }

                    key == "expiryDate" && !expiryDate.isNullOrBlank() -> {
                        tempBranchDeepLink.appendQueryParameter(key, expiryDate)
                    }

                    key == "entry_point_id" && !entryPointId.isNullOrBlank() -> {
                        tempBranchDeepLink.appendQueryParameter(key, entryPointId)
                    }

                    key == "m" && !diySrcId.isNullOrBlank() -> {
                        tempBranchDeepLink.appendQueryParameter(key, diySrcId)
                    }

                    else -> {
                        tempBranchDeepLink.appendQueryParameter(key, uri.getQueryParameter(key))
                    }
                }
            }

            branchDeepLink = tempBranchDeepLink.build().toString()
        }
    }

    /**
     * A hash counts when it is present as a query parameter, even with an empty value. With a
     * guaranteed match the link stays whole so it can authenticate. Otherwise both hashes are
     * dropped and the other parameters are copied back with their first value.
     */
    private fun checkMatchGuaranteed(matchGuaranteed: Boolean) {
        if (!branchDeepLink.isNullOrEmpty()) {
            val uri = Uri.parse(branchDeepLink)

            val commAuthHash = uri.getQueryParameter("comm_auth_hash")
            val singleUseHash = uri.getQueryParameter("single_use_hash")

            if (commAuthHash != null || singleUseHash != null) {

                // With a guaranteed match, the deep link keeps all its parameters
                if (matchGuaranteed) {
                    return
                }

                // Without a guaranteed match, rebuild the deep link without the auth hashes
                val tempBranchDeepLink = uri.buildUpon().clearQuery()

                // Add back all original query parameters except those we want to remove
                for (key in uri.queryParameterNames) {
                    when (key) {
                        // Skip comm_auth_hash and single_use_hash
                        "comm_auth_hash", "single_use_hash" -> continue
                        // For all other parameters, keep them as they are
                        else -> {
                            tempBranchDeepLink.appendQueryParameter(key, uri.getQueryParameter(key))
                        }
                    }
                }
                branchDeepLink = tempBranchDeepLink.build().toString()
            }
        }
    }

    /**
     * Called only for a non-empty journey name. The view name may be empty and is logged as it is.
     */
    private fun logBranchJourney(
        branchJourneyName: String,
        branchJourneyViewName: String,
        branchJourneyFirstSession: Boolean,
    ) {
        ManagerFactory.getInstance().eventLogger.event(
            "Branch Journey Received",
            "branchJourneyName",
            branchJourneyName,
            "branchJourneyViewName",
            branchJourneyViewName,
            "branchJourneyFirstSession",
            branchJourneyFirstSession,
        )
    }
}
