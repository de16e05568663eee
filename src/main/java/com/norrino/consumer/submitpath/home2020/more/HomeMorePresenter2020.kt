/*
 * Builds the more menu's state on each resume from the access level and the cached consumer. Each
 * click handler logs an analytics event and then asks the view to navigate. Settings falls back to
 * sign-in when the user lacks HARD access. Log-out goes through a confirmation owned by the view,
 * and its callbacks report the user's choice back here.
 */
package com.norrino.consumer.submitpath.home2020.more

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.FavoriteProsCache
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.AccessLevel
import com.norrino.consumer.mvp.ViewPresenter
import com.norrino.library.logging.EventLogger
import io.reactivex.disposables.CompositeDisposable

/**
 * Presenter responsible for providing logic to back the [HomeMoreView2020]
 */
interface HomeMorePresenter2020 : ViewPresenter {
    fun signInClicked()
    fun favoriteProsClicked()
    fun directoryClicked()
    fun settingsClicked()
    fun qualityProClicked()
    fun aboutClicked()
    fun messageNotificationsClicked()
    fun resetPasswordClicked()
    fun logOutClicked()

    fun onViewResumed()

    class Default(
        private val view: HomeMoreView2020,
        private val eventLogger: EventLogger,
        private val consumerManager: ConsumerManager,
        private val authenticationRepository: AuthenticationRepository
    ) : HomeMorePresenter2020 {
        // Recreated in onViewCreated and cleared in onViewDestroyed, so each view lifecycle starts
        // with an empty container.
        private var disposables = CompositeDisposable()

        override fun onViewCreated() {
            disposables = CompositeDisposable()

            eventLogger.onPageView("Menu")
        }

        override fun onViewResumed() {
            // Rebuilt on every resume rather than once at creation, so a sign-in or log-out made
            // on another screen shows when the menu returns.
            val accessLevel = authenticationRepository.getAccessLevel()
            val consumerEntity = consumerManager.cachedConsumer

            // The header depends only on whether a consumer is cached. The item flags come from
            // the access level: favorite pros need SOFT rights, while log out, message
            // notifications and set password need HARD.
            view.toggleSignedIn(MoreViewObject(
                consumer = consumerEntity,
                showSignedInHeader = consumerEntity != null,
                showFavoritePros = accessLevel.hasRightsTo(AccessLevel.SOFT),
                showLogout = accessLevel.hasRightsTo(AccessLevel.HARD),
                showMessageNotifications = accessLevel.hasRightsTo(AccessLevel.HARD),
                showSetPasword = accessLevel.hasRightsTo(AccessLevel.HARD)
            ))

            // Test settings are always hidden here, whatever the access level.
            view.toggleTestSettings(false)
        }

        override fun onViewDestroyed() {
            disposables.clear()
        }

        override fun signInClicked() {
            eventLogger.event("Menu_Log in or Sign up")
            view.launchSignInActivity()
        }

        override fun favoriteProsClicked() {
            eventLogger.event("Menu_Favorite Pros")
            view.launchFavoriteProsActivity()
        }

        override fun directoryClicked() {
            eventLogger.event("Menu_Directory")
            view.launchDirectoryActivity()
        }

        override fun settingsClicked() {
            val authEntity = authenticationRepository.getCachedAuthEntity()
            // All three checks must pass. A missing auth entity, or a cached consumer whose auth
            // entity lacks HARD rights, is sent to sign-in and logged as a sign-in click instead.
            if (consumerManager.cachedConsumer != null && authEntity != null && authEntity.hasRightsTo(AccessLevel.HARD)) {
                eventLogger.event("Menu_Settings")
                view.launchSettingsActivity()
            } else {
                eventLogger.event("Menu_Log in or Sign up")
                view.launchSignInActivity()
            }
        }

        override fun qualityProClicked() {
            eventLogger.event("Menu_SP Enrollment")
            view.launchAreYouAQualityProWebview()
        }

        override fun aboutClicked() {
            eventLogger.event("Menu_About ObriDex")
            view.launchAboutActivity()
        }

        override fun messageNotificationsClicked() {
            eventLogger.event("Menu_Messaging Notifications")
            view.launchMessageNotificationsActivity()
        }

        override fun resetPasswordClicked() {
            eventLogger.event("Menu_Reset Password")
            view.launchResetPasswordActivity()
        }

        override fun logOutClicked() {
            eventLogger.event("Menu_Log Out")
            eventLogger.onPageView("Log Out Alert")
            // Only logOutCallback ends the session, clearing all three FavoriteProsCache
            // collections before view.onLoggedOut runs. stayLoggedInCallback only logs the choice.
            view.logOutClicked(
                    logOutCallback = {
                        eventLogger.event("Log Out Alert_Log Out")
                        authenticationRepository.logout(true)
                        val favoriteProsCache = FavoriteProsCache.getInstance()
                        favoriteProsCache.favoritePros.clear()
                        favoriteProsCache.userActivityList.clear()
                        favoriteProsCache.map.clear()
                        view.onLoggedOut()
                    },
                    stayLoggedInCallback = {
                        eventLogger.event("Lot Out Alert_Stay Logged In")
                    }
            )
        }
    }
}
