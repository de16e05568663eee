/*
 * Drives the test settings screen: it shows who is signed in and which API host, payments host,
 * HTTPS and certificate pinning settings are stored, lets preset buttons fill the edit fields, and
 * applies edited settings on save. The view reference is set in onViewCreated and cleared in
 * onViewDestroyed, and every view update here does nothing while it is null. Saving acts only when
 * some value differs from the stored one. It then resets session, sync and client identification
 * state and signs the user out.
 */
package com.norrino.consumer.testsettings

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.SSLPinningSettingsManager
import com.norrino.consumer.NorriNoApplication
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.mvp.RxLifecycleAwarePresenter
import com.norrino.library.appmessaging.AppMessageManager
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.clientidentification.ClientIdentificationRepository
import com.norrino.library.env.EnvUtils
import com.norrino.library.session.SessionManager

internal class ConsumerTestSettingsPresenter(
    private val application: NorriNoApplication,
    private val authenticationRepository: AuthenticationRepository,
    private val consumerManager: ConsumerManager,
    private val sslPinningSettingsManager: SSLPinningSettingsManager,
    private val appMessageManager: AppMessageManager,
    private val sessionManager: SessionManager,
    private val appPropertyManager: AppPropertyManager,
    private val clientIdentificationRepository: ClientIdentificationRepository
) : RxLifecycleAwarePresenter(), ConsumerTestSettingsContract.Presenter {

    /**
     * Null before onViewCreated and after onViewDestroyed; every view update reaches it through a
     * safe call.
     */
    private var view: ConsumerTestSettingsContract.View? = null

    /**
     * super.onViewCreated runs first, then the view is stored so the two populate calls below can
     * reach it.
     */
    override fun onViewCreated(view: ConsumerTestSettingsContract.View) {
        super.onViewCreated()

        this.view = view

        updateAuthorizedUserInfo()
        populateNetworkState()
    }

    private fun updateAuthorizedUserInfo() {
        this.view?.let {
            // The consumer cached by ConsumerManager wins, and the authentication repository's
            // consumer is the fallback; both may be null, which the view receives as is. Without a
            // cached auth entity the type shown is AuthenticationType.NONE.
            val consumer = consumerManager.cachedConsumer ?: authenticationRepository.consumer

            val authEntity = authenticationRepository.cachedAuthEntity
            val authType = authEntity?.authenticationType ?: AuthenticationType.NONE
            it.populatedAuthorizedUserInfo(consumer, authType)
        }
    }

    private fun populateNetworkState() {
        this.view?.let {
            val apiHost = getCurrentApiHost()
            val paymentsHost = getCurrentPaymentsHost()
            val usingHttps = getCurrentUsingHttpsSetting()
            val useCertPinning = getCurrentUsingSslPinningSetting()
            it.populateNetworkSettingsViews(apiHost, paymentsHost, usingHttps, useCertPinning)
        }
    }

    private fun getCurrentUsingHttpsSetting(): Boolean {
        return EnvUtils.isUsingHttps(application)
    }

    /**
     * A null stored payments host falls back to the production payments host, so with nothing
     * saved the screen shows the same value the Prod preset fills in.
     */
    private fun getCurrentPaymentsHost(): String {
        return EnvUtils.getSpecificTestHostAddress(application, "payments")
            ?: "payments.consumer-app.example"
    }

    private fun getCurrentApiHost(): String {
        return EnvUtils.getSpecificTestHostAddress(application, "host")
            ?: "api.consumer-app.example"
    }

    private fun getCurrentUsingSslPinningSetting(): Boolean {
        return sslPinningSettingsManager.sslTestSettingEnabled
    }

    override fun onEditNetworkButtonClicked() {
        this.view?.let { it.showEditNetworkCard() }
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        view = null
    }

    /**
     * Logs out through the repository and then the consumer manager, then refreshes the user info,
     * which now shows whatever those two calls leave cached.
     */
    override fun resetUser() {
        authenticationRepository.logout(true)
        consumerManager.onConsumerLogout()
        updateAuthorizedUserInfo()
    }

    override fun onSaveNetworkSettingsClicked(
        apiHost: String,
        paymentsHost: String,
        usingHttps: Boolean,
        usingCertPinning: Boolean
    ) {
        // Each new value is compared with what the getters report, fallbacks included. For
        // example, with nothing saved, submitting the Prod preset hosts with HTTPS on and a
        // pinning flag equal to the stored one leaves this true, and nothing is written or reset.
        val wereSettingsNotChanged = apiHost == getCurrentApiHost() &&
                paymentsHost == getCurrentPaymentsHost() &&
                usingHttps == getCurrentUsingHttpsSetting() &&
                usingCertPinning == getCurrentUsingSslPinningSetting()
        if (!wereSettingsNotChanged) {
            // All four settings are stored before the session is cleaned up, the sync times are
            // cleared, the registration and token are invalidated and the property sync is
            // started.
            EnvUtils.setSpecificTestHostAddress(application, "host", apiHost)
            EnvUtils.setSpecificTestHostAddress(application, "payments", paymentsHost)
            EnvUtils.setUsingHttps(application, usingHttps)
            sslPinningSettingsManager.sslTestSettingEnabled = usingCertPinning

            sessionManager.cleanUpSession()
            appMessageManager.resetAppMessagingLastSyncTime()
            appPropertyManager.clearLastSyncTime()
            clientIdentificationRepository.invalidateRegistration()
            clientIdentificationRepository.invalidateToken()
            // The sync subscription is handed to addManagedDisposable from the base presenter
            // instead of being dropped.
            val syncDispose = appPropertyManager.syncAppProperties().subscribe()
            addManagedDisposable(syncDispose)

            // Signs the user out and repopulates both cards so the view reflects the newly stored
            // values.
            resetUser()
            updateAuthorizedUserInfo()
            populateNetworkState()
        }
    }

    /**
     * Discards edits by refilling the displayed settings from storage before switching back to the
     * settings card.
     */
    override fun cancelNetworkSettingsClicked() {
        populateNetworkState()
        this.view?.let { it.showNetworkSettingsCard() }
    }

    /**
     * Presets only fill the edit fields through the view; nothing is stored until
     * onSaveNetworkSettingsClicked. All four presets turn both HTTPS and pinning on.
     */
    override fun onProdPresetClicked() {
        this.view?.let {
            val apiHost = "api.consumer-app.example"
            val paymentsHost = "payments.consumer-app.example"
            val usingHttps = true
            val usingCertPinning = true
            it.updatedNetworkEditFields(apiHost, paymentsHost, usingHttps, usingCertPinning)
        }
    }

    override fun onQa1PresetClicked() {
        this.view?.let {
            val apiHost = "qa1-api.consumer-app.example"
            val paymentsHost = "qa1-payments.consumer-app.example"
            val usingHttps = true
            val usingCertPinning = true
            it.updatedNetworkEditFields(apiHost, paymentsHost, usingHttps, usingCertPinning)
        }
    }

    override fun onSandboxPresetClicked() {
        this.view?.let {
            val apiHost = "sandbox-api.consumer-app.example"
            val paymentsHost = "sandbox-payments.consumer-app.example"
            val usingHttps = true
            val usingCertPinning = true
            it.updatedNetworkEditFields(apiHost, paymentsHost, usingHttps, usingCertPinning)
        }
    }

    override fun onQa3PresetClicked() {
        this.view?.let {
            val apiHost = "qa3-api.consumer-app.example"
            val paymentsHost = "qa3-payments.consumer-app.example"
            val usingHttps = true
            val usingCertPinning = true
            it.updatedNetworkEditFields(apiHost, paymentsHost, usingHttps, usingCertPinning)
        }
    }
}
