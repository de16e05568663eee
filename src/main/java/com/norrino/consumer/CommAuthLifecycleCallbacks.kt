/*
 * Logs the consumer in from a link in an activity's intent whenever an activity is created or
 * resumed. On creation, a stored reset-failure flag takes precedence: it is cleared, a logout is
 * recorded and the repository logs out. Otherwise, and on every resume, authenticateViaCommUrl
 * runs. That method skips repeats by comparing the activity's string form with
 * lastCheckedActivityString, then branches on the cached auth entity. OIDC users opening a
 * comm_auth_hash or single_use_hash link only raise a health alert, while other users have the
 * link logged and passed to consumerManager.
 */
package com.norrino.consumer

import android.app.Activity
import android.content.SharedPreferences
import android.os.Bundle

import androidx.core.net.toUri

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.conversioneventmanager.ConversionEventManager
import com.norrino.consumer.conversioneventmanager.model.ConversionEvent
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.events.logout.LogoutMetrics
import com.norrino.consumer.events.logout.onLogout
import com.norrino.consumer.events.mobileHealthAlertEvent
import com.norrino.consumer.lifecycle.DefaultActivityLifecycleCallbacks
import com.norrino.consumer.splashscreen.DeepLinkViewModel
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.logging.EventLogger

import timber.log.Timber

class CommAuthLifecycleCallbacks(
    val consumerManager: ConsumerManager,
    private val sharedPreferences: SharedPreferences,
    private val authenticationRepository: AuthenticationRepository,
    private val eventLogger: EventLogger
) : DefaultActivityLifecycleCallbacks() {

    /**
     * Holds the toString of the last activity processed, so a create followed by a resume of the
     * same activity runs the link check once; any different activity replaces it.
     */
    private var lastCheckedActivityString: String = ""

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)

        // The flag is cleared before logging out so the logout does not repeat on the next
        // creation; while the flag is set, creation does no link check.
        if (sharedPreferences.getBoolean("failedResetLoginPwKey", false)) {
            sharedPreferences.edit().putBoolean("failedResetLoginPwKey", false).apply()
            // The authentication type is read before logout(true) is called; a null cached entity
            // gives a null type.
            eventLogger.onLogout(LogoutMetrics.LogoutSource.failedResetPassword, authenticationRepository.getCachedAuthEntity()?.authenticationType)
            authenticationRepository.logout(true)
        } else {
            authenticateViaCommUrl(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // After onActivityCreated for the same activity, this call is skipped by the
        // lastCheckedActivityString comparison.
        authenticateViaCommUrl(activity)
    }

    /**
     * Authenticates the consumer via a comm auth or magic link deep link.
     * Skips FixedPricePathNavigationActivity and activities that were already checked.
     */
    private fun authenticateViaCommUrl(activity: Activity) {
        // An Activity's toString includes its class name, so any matching activity is passed over
        // without updating lastCheckedActivityString.
        if (!activity.toString().contains("FixedPricePathNavigationActivity")) {
            val activityString = activity.toString()
            if (activityString == lastCheckedActivityString) {
                Timber.d("Activity: %s already checked - skipping", activityString)
                return
            }
            lastCheckedActivityString = activityString
            // Null intent data becomes an empty string, which contains neither marker, so nothing
            // further happens for it.
            val deepLinkUrl = activity.intent.dataString ?: ""
            val hasCommAuth = deepLinkUrl.contains("comm_auth_hash")
            val hasSingleUseHash = deepLinkUrl.isSingleUseHashLink()
            val cachedAuthEntity = authenticationRepository.getCachedAuthEntity()
            // OIDC sessions are never authenticated from the link; this branch returns whether or
            // not a marker is present.
            if (cachedAuthEntity?.authenticationType == AuthenticationType.OIDC) {
                if (hasCommAuth || hasSingleUseHash) {
                    // Track OIDC users who open a legacy magic link
                    try {
                        val uri = deepLinkUrl.toUri()
                        // Matches the parameter name case-insensitively as entityid or entity_id,
                        // e.g. ?EntityId=42 yields 42; with no match the id is null.
                        val entityIdParam = uri.queryParameterNames.firstOrNull {
                            it.lowercase() == "entityid" || it.lowercase() == "entity_id"
                        }
                        val magicLinkEntityId = entityIdParam?.let { uri.getQueryParameter(it) }
                        // The reported path is rebuilt from scheme, host and path only, leaving
                        // out the query string and its hash values; any exception while parsing or
                        // logging is logged, not thrown.
                        eventLogger.mobileHealthAlertEvent(
                            "Legacy Magic Link OIDC User",
                            "Authentication Lifecycle",
                            mapOf(
                                "loggedInUserEntityId" to cachedAuthEntity.entityId,
                                "magicLinkEntityId" to magicLinkEntityId,
                                "path" to "${uri.scheme}://${uri.host}${uri.path}"
                            )
                        )
                    } catch (ex: Exception) {
                        Timber.e(ex, "OIDC User Opened Legacy Magic Link")
                    }
                }
                return
            } else {
                if (hasCommAuth || hasSingleUseHash) {
                    // A missing linkId is recorded as none; the same fields go to the
                    // ManagerFactory event logger and to the conversion event manager.
                    activity.intent.data?.let { appLinkData ->
                        val epid = DeepLinkViewModel.getEntryPointIdParameter(appLinkData)
                        val templateId = DeepLinkViewModel.getTemplateIdParameter(appLinkData)
                        val linkId = appLinkData.getQueryParameter("linkId") ?: "none"
                        ManagerFactory.getInstance().eventLogger.event(
                            "Deep Link Received with Auth",
                            "epid", epid,
                            "linkId", linkId,
                            "template_id", templateId,
                            "url", "$appLinkData",
                            "hasCommAuth", hasCommAuth,
                            "hasSingleUseHash", hasSingleUseHash
                        )
                        ConversionEventManager.getInstance(activity).logEvent(
                            ConversionEvent.DEEP_LINK_RECEIVED_WITH_AUTH,
                            "epid", epid,
                            "linkId", linkId,
                            "template_id", templateId,
                            "url", "$appLinkData",
                            "hasCommAuth", hasCommAuth,
                            "hasSingleUseHash", hasSingleUseHash
                        )
                    }
                    // Receives the full URL, including its comm_auth_hash or single_use_hash
                    // parameter.
                    consumerManager.authenticateConsumerViaCommUrl(deepLinkUrl)
                }

                // Flag the intent as coming from a magic link
                val bundle = activity.intent
                // The extra goes on the activity's own intent, so later reads of it in that
                // activity see FROM_MAGIC_LINK true; links with only comm_auth_hash are not
                // flagged.
                if (deepLinkUrl.isSingleUseHashLink()) {
                    bundle.putExtra("FROM_MAGIC_LINK", true)
                }

                // Resolve the Firebase dynamic link for magic links
                if (deepLinkUrl.isSingleUseHashLink()) {
                    // Receives the same intent, which now carries FROM_MAGIC_LINK.
                    FirebaseDynamicLinks.getInstance().getDynamicLink(bundle)
                }
            }
        }
    }

    // Whether the url contains a single use hash (magic link)
    private fun String.isSingleUseHashLink(): Boolean = this.contains("single_use_hash")
}
