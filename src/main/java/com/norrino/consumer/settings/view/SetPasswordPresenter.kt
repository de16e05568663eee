/*
 * Drives a set-password screen. When the view is created it reads optional deep-link data, shows
 * the consumer's first name and registers an observer for consumer events. On save it checks the
 * password, then sends either a deep-link reset or an authenticated update. Each request runs on
 * the io scheduler, reports to the view on the ui scheduler and shows loading while it runs, and
 * its disposable is handed to the base presenter. The view reference is cleared on destroy, so
 * every view call is a safe call, and the observer registered on creation is removed then.
 */
package com.norrino.consumer.settings.view

import android.text.TextUtils
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.consumermanager.model.DefaultConsumerManagerObserver
import com.norrino.consumer.consumermanager.model.RxConsumerManagerInterface
import com.norrino.consumer.entity.AccessLevel
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.consumer.settings.model.PasswordUpdate
import com.norrino.consumer.settings.model.SetPasswordDeepLinkData
import com.norrino.consumer.utility.PasswordUtility
import com.norrino.consumer.utility.SafeLet
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import java.util.Date
import timber.log.Timber

class SetPasswordPresenter(
    private var view: SetPasswordContract.View?,
    private val deepLinkData: SetPasswordDeepLinkData?,
    private val authRepo: AuthenticationRepository,
    val schedulerProvider: SchedulerProvider,
    val rxConsumerManager: RxConsumerManagerInterface,
    private val consumerManager: ConsumerManager,
    private val eventLogger: EventLogger,
    private val singleUseDeepLink: Boolean = false
) : RxLifecycleAwarePresenter(),
    SetPasswordContract.Presenter {

    /**
     * Set only by isFromDeepLink(), so it stays false until onViewCreated has run.
     */
    private var isFromDeepLink = false

    private var deepLinkedUserName: String? = null
    private var deepLinkHash: String? = null
    private var deepLinkExpirationDate: String? = null

    /**
     * The same instance is registered in onViewCreated and unregistered in onViewDestroyed, so the
     * two calls pair up.
     */
    internal val consumerManagerObserver = SetPasswordConsumerManagerObserver()

    /**
     * True when deep-link data was supplied or the single-use flag is set.
     */
    override val shouldExitUp: Boolean
        get() = isFromDeepLink || singleUseDeepLink

    override fun onViewCreated() {
        super.onViewCreated()
        eventLogger.onPageView("Login Set Password")
        // Runs before saving is possible because it fills the deep-link fields that onSaveClicked
        // reads. It may already finish the activity or redirect to login.
        isFromDeepLink()
        updateConsumerInfoForView()
        consumerManager.registerObserver(consumerManagerObserver)
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        consumerManager.unregisterObserver(consumerManagerObserver)
        view = null
    }

    /**
     * A null password or one that fails validation only shows the field error, and no request is
     * sent.
     */
    override fun onSaveClicked(password: String?) {
        if (password != null && PasswordUtility.validatePassword(password)) {
            eventLogger.event("Login Set Password_Save")
            val cachedConsumerUserName: String? = consumerManager.cachedConsumer?.username
            // A signed-in consumer with SR rights whose cached user name equals
            // deepLinkedUserName skips the link and uses the authenticated update below.
            val currentLoggedInConsumer = authRepo.cachedAuthEntity
            // for deep link
            if (isFromDeepLink && !(currentLoggedInConsumer != null &&
                    currentLoggedInConsumer.hasRightsTo(AccessLevel.SR) &&
                    TextUtils.equals(cachedConsumerUserName, deepLinkedUserName))) {
                // Uses the reset endpoint, which needs the link's user name, hash and expiry
                // rather than a signed-in entity. If safeLet yields null, the view shows the
                // logged-out error.
                SafeLet.safeLet(deepLinkedUserName, deepLinkHash, deepLinkExpirationDate) { username, hashKey, expirationDate ->
                    val disposable = rxConsumerManager.deepLinkResetPassword(username, hashKey, password, expirationDate)
                        .observeOn(schedulerProvider.ui())
                        .subscribeOn(schedulerProvider.io())
                        .doOnSubscribe { view?.showLoading(true) }
                        .doFinally { view?.showLoading(false) }
                        .subscribe({ view?.onResetPasswordSuccess() }, { view?.onResetPasswordFailure() })
                    addManagedDisposable(disposable)
                } ?: view?.showLoggedOutError()
            } else {
                SafeLet.safeLet(consumerManager.cachedConsumer, currentLoggedInConsumer) { consumer, auth ->
                    val passwordUpdateModel = PasswordUpdate(consumer.entityId.toInt(), password)
                    val disposable = rxConsumerManager.updatePassword(auth.entityId, auth.entityHash, passwordUpdateModel)
                        .observeOn(schedulerProvider.ui())
                        .subscribeOn(schedulerProvider.io())
                        .doOnSubscribe { view?.showLoading(true) }
                        .doFinally { view?.showLoading(false) }
                        .subscribe({ view?.onUpdatePasswordSuccess() }, { view?.onUpdatePasswordFailure() })
                    addManagedDisposable(disposable)
                } ?: view?.showLoggedOutError()
            }
        } else {
            view?.showPasswordFieldValidationErrorState()
        }
    }

    override fun onNotNowClicked() {
        eventLogger.event("Login Set Password_Not Now")
        doExit()
    }

    override fun onCloseXClicked() {
        eventLogger.event("Login Set Password_Close X")
        doExit()
    }

    /**
     * Copies the link fields and exits when the hash, expiry or user name is blank. doExit does
     * not return from this method, so the expiry check further down still runs after an exit.
     */
    private fun isFromDeepLink() {
        if(deepLinkData != null) {
            isFromDeepLink = true
            view?.setWelcomeTextVisibility(true)

            deepLinkHash = deepLinkData.hashKey
            deepLinkExpirationDate = deepLinkData.expirationDate
            deepLinkedUserName = deepLinkData.username

            val currentTime = Date().time

            // The else-if chain stops at the first blank field, so at most one doExit call happens
            // here.
            if (deepLinkHash.isNullOrBlank()) {
                Timber.d("No action here")
                doExit()
            } else if (deepLinkExpirationDate.isNullOrBlank()) {
                Timber.d("No action here")
                doExit()
            } else {
                if (deepLinkedUserName.isNullOrBlank()) {
                    Timber.d("No action here")
                    doExit()
                }
            }

            // The expiration text is read as epoch milliseconds and compared with the current
            // time, so a value of 0 always counts as expired. Non-numeric text also counts as
            // expired.
            if (!deepLinkExpirationDate.isNullOrBlank() && (deepLinkData.expirationDate.toLongOrNull() ?: 0L) < currentTime) {
                view?.navigateToLoginActivityFromBadDeepLink(deepLinkedUserName)
            }
        } else if (singleUseDeepLink) {
            view?.setWelcomeTextVisibility(true)
        }
    }

    private fun doExit() {
        view?.finishActivity()
    }

    /**
     * Runs at creation and on each consumer-load event. A null consumer or an empty first name
     * leaves the welcome text as it is.
     */
    fun updateConsumerInfoForView() {
        val cachedConsumer = consumerManager.cachedConsumer
        if (cachedConsumer != null) {
            val consumerName = cachedConsumer.firstName
            if (consumerName != null && consumerName.isNotEmpty()) {
                view?.setWelcomeTextWithName(consumerName)
            }
        }
    }

    inner class SetPasswordConsumerManagerObserver : DefaultConsumerManagerObserver() {

        override fun onConsumerLoaded(consumer: Consumer) {
            updateConsumerInfoForView()
        }

        override fun onConsumerLoadedFromServer(httpConsumer: Consumer) {
            updateConsumerInfoForView()
        }

        override fun onConsumerAuthenticationFailed(error: Exception) {
            // The view is sent to login only when the current access level lacks HARD rights. The
            // cached user name, which may be null, is passed along.
            if (!authRepo.getAccessLevel().hasRightsTo(AccessLevel.HARD)) {
                view?.navigateToLoginActivityFromBadDeepLink(consumerManager.cachedConsumer?.username)
            }
        }
    }
}
