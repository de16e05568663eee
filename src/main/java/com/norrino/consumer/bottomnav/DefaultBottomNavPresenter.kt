/*
 * Routes incoming intents and deep links to bottom-navigation tabs or screens on a BottomNavView,
 * which must be set through setView before onNewIntent or handleDeepLink runs because the view
 * field is lateinit. onNewIntent sends VIEW intents that carry data to handleDeepLink and
 * everything else to HOME. handleDeepLink tests URI rules in order, and the first match wins, with
 * HOME as the fallback. The home-hub landing path also logs whether it came from push or SMS and
 * may save an A/B test override from entry_point_id. When the feature flag is on, it either shows
 * the landing popup for a cached consumer with a username, or authenticates through the link and
 * waits on an observer that unregisters itself on its first callback.
 */
package com.norrino.consumer.bottomnav

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.adjust.sdk.AdjustFactory
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.abtesting.ABTest
import com.norrino.consumer.abtesting.ABTestEntryPointsId
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.appproperty.ConsumerAppPropertyExtensions
import com.norrino.consumer.bottomnav.BottomNavigationView2020.State
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.consumermanager.model.DefaultConsumerManagerObserver
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.entity.NewProjectManager
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.logging.EventLogger
import com.norrino.notificationcenter.NotificationCenterRepository
import javax.inject.Inject

class DefaultBottomNavPresenter @Inject constructor(
        private val abTestManager: ABTestManager,
        private val notificationCenterRepository: NotificationCenterRepository,
        private val eventLogger: EventLogger,
        private val appPropertyManager: AppPropertyManager,
        private val newProjectManager: NewProjectManager,
        private val consumerManager: ConsumerManager,
        private val authenticationRepository: AuthenticationRepository) : BottomNavPresenter {

    private lateinit var view: BottomNavView

    /**
     * An intent with no data, or with data but an action other than VIEW, lands on HOME.
     */
    override fun onNewIntent(intent: Intent) {
        intent.data?.let {
            if (Intent.ACTION_VIEW == intent.action) {
                handleDeepLink(it)
            } else {
                view.navigateToTab(State.HOME)
            }
        } ?: run {
            view.navigateToTab(State.HOME)
        }
    }

    override fun handleDeepLink(deepLink: Uri) { when {
        // This tests the whole URI string, so any link containing "/hhvaluetestlanding" anywhere,
        // even in its query, takes this branch whatever its scheme or host.
        deepLink.toString().contains(HOME_HUB_DEEP_LINK) -> {
            handleHomeDeepLink()
            onHubHomeDeepLink(deepLink)
        }
        deepLink.scheme == SCHEME_HOME_ADVISOR
                && (deepLink.host == "home" || deepLink.host == "profinder") -> {
            // SM screen nav -- MM All Categories
            handleHomeDeepLink()
        }
        // The path match ignores case, and only the presence of a "cardupdate" parameter name is
        // checked, not its value; without card update enabled the user lands on MORE instead.
        deepLink.path?.contains("/settings", true) == true     &&
                deepLink.queryParameterNames?.contains("cardupdate") == true -> {
            if (isCreditCardUpdateEnabled()) {
                view.navigateToPaymentMethod()
            } else {
                view.navigateToTab(State.MORE)
            }
        }
        deepLink.host == "srpath" && deepLink.scheme == SCHEME_HOME_ADVISOR && deepLink.path == "/start" -> {
            // SM screen nav -- MM All Categories
            handleHomeDeepLink()
        }
        deepLink.host == HOST_WWW_HOME_ADVISOR
                && (deepLink.path == "/myhomeadvisor/account" || deepLink.path?.contains("/account") == true) -> {
            view.navigateToTab(State.MORE)
        }
        deepLink.host == "myhomeadvisor"
                && deepLink.path?.contains("/account") == true -> { // SM
            // SM screen nav -- More
            view.navigateToTab(State.MORE)
        }
        // Only this exact path matches, and the boolean in the bundle travels with the MORE tab
        // navigation.
        deepLink.host == HOST_WWW_HOME_ADVISOR
                && deepLink.path == "/referral-program" -> { // SM
            // Referral - go to More Tab / Referral Page
            val bundle = Bundle()
            bundle.putBoolean("SHOW_SHARE",true)
            view.navigateToTab(State.MORE,bundle)
        }
        else -> view.navigateToTab(State.HOME)
    } }

    /**
     * Both the app property flag and a hard access level are required, so a softly authenticated
     * user never reaches the payment screen.
     */
    private fun isCreditCardUpdateEnabled() =
            ConsumerAppPropertyExtensions.isCreditCardUpdateEnabled(appPropertyManager)
                    && authenticationRepository.isAccessLevelHard

    /**
     * Every home-type deep link starts a fresh new project before switching to HOME.
     */
    private fun handleHomeDeepLink() {
        eventLogger.event("Deep Link - MM All Categories")
        eventLogger.onPageView("Home")
        newProjectManager.initializeNewProject()
        view.navigateToTab(State.HOME)
    }

    private fun onHubHomeDeepLink(deepLink: Uri) {
        // Example: "…/hhvaluetestlanding?a=1&isFromPush=true" becomes "…/hhvaluetestlanding?a=1&",
        // so the marker and everything after it are dropped before the string is used as the comm
        // URL.
        var deepLinkStr = deepLink.toString()
        if (deepLinkStr.contains("isFromPush")) {
            deepLinkStr = deepLinkStr.substringBefore("isFromPush")
            eventLogger.event("Deep Link - Push HH Value Landing")
        } else {
            eventLogger.event("Deep Link - SMS HH Value Landing")
        }

        // The override is saved before the feature-flag check, so it still happens when home hub
        // is disabled.
        forceHomeHubABTest(deepLink)

        if (ConsumerAppPropertyExtensions.getAndroidConsumerHomeHubEnabled(appPropertyManager)) {
            val consumer = consumerManager.cachedConsumer
            // The observer is registered before the authentication call, so its callback cannot be
            // missed.
            if (consumer != null && consumer.username.isNullOrEmpty().not()) {
                view.showMyHomeLandingPopup()
            } else {
                consumerManager.registerObserver(consumerManagerObserver)
                consumerManager.authenticateConsumerViaCommUrl(deepLinkStr)
            }
        }
    }

    private fun forceHomeHubABTest(deepLink: Uri) {
        // A value that is not a number, such as "abc", throws NumberFormatException, which is
        // logged through the Adjust logger and leaves no override saved.
        val entryPointId = deepLink.getQueryParameter("entry_point_id")
        if (!entryPointId.isNullOrEmpty()
                && entryPointId.isNotEmpty()) {
            try {
                val entryPointIdInt = entryPointId.toInt()
                figureHomeHubEntryPointCondition(entryPointIdInt)
            } catch (e: Exception) {
                AdjustFactory.getLogger().error("Unable cast entry point id to int (%s)", e.message)
            }
        }
    }

    private fun figureHomeHubEntryPointCondition(entryPointId: Int) {
        // SMS
        var test: ABTest? = null
        // The push map is scanned after the SMS map, so an id present in both ends up with the
        // push test; an id in neither saves nothing.
        for (otherEntryPointId in ABTestEntryPointsId.getHomeHubSMSMap()) {
            if (otherEntryPointId.key == entryPointId) {
                // The copy carries the map's value as the forced condition, leaving the shared
                // test definition untouched.
                test = ABTests.myHomeValueSMSTest
                        .copy(chosenCondition = otherEntryPointId.value)
            }
        }
        // Push
        for (otherEntryPointId in ABTestEntryPointsId.getHomeHubPushMap()) {
            if (otherEntryPointId.key == entryPointId) {
                test = ABTests.myHomeValuePushTest
                        .copy(chosenCondition = otherEntryPointId.value)
            }
        }
        test?.let { abTestManager.saveOverride(it) }
    }

    override fun setView(view: BottomNavView?) {
        // A null view is ignored, keeping any earlier one.
        view?.let { this.view = it }
    }

    /**
     * A single shared instance lets the callbacks unregister the same object that
     * onHubHomeDeepLink registered.
     */
    internal val consumerManagerObserver = LoginCommAuthUrlConsumerManagerObserver()

    /**
     * Each callback unregisters first, so one authentication gets one reaction: a loaded consumer,
     * from cache or server, shows the popup, and a failure sends the user to login.
     */
    inner class LoginCommAuthUrlConsumerManagerObserver : DefaultConsumerManagerObserver() {

        override fun onConsumerLoaded(consumer: Consumer) {
            consumerManager.unregisterObserver(consumerManagerObserver)
            view.showMyHomeLandingPopup()
        }

        override fun onConsumerLoadedFromServer(httpConsumer: Consumer) {
            consumerManager.unregisterObserver(consumerManagerObserver)
            view.showMyHomeLandingPopup()
        }

        override fun onConsumerAuthenticationFailed(error: Exception) {
            consumerManager.unregisterObserver(consumerManagerObserver)
            view.navigateToLoginActivityFromFailedCommAuthUrlDeepLink()
        }
    }

    companion object {
        const val SCHEME_HOME_ADVISOR = "obridex"
        const val HOST_WWW_HOME_ADVISOR = "www.homeservices.example"

        const val HOME_HUB_DEEP_LINK = "/hhvaluetestlanding"
        const val HOME_HUB_DEEP_LINK_PUSH_KEY = "isFromPush"
    }

}
