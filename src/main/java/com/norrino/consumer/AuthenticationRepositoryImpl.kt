/*
 * Keeps the app's current sign-in state as an AuthenticationEntity in a state flow. It is backed
 * by the AppAuth AuthState in a DataStore for OIDC logins and by SecureAuthPreference for other
 * login types. Most reads go through getCachedAuthEntity, which fills the flow lazily, checks
 * expiry against the soft and comm timeout days, and starts a logout when the entity has expired.
 * Login publishes a new entity. Logout clears preferences and the stored AuthState, ends the
 * Keycloak session and notifies the consumer, favorite-pros and address managers. The OIDC code
 * caches the discovery configuration, turns a magic link into a token exchange, and refreshes
 * tokens under a mutex before handing them to a callback.
 */
package com.norrino.consumer

import android.content.Context
import android.net.Uri
import androidx.datastore.core.DataStore
import com.norrino.consumer.address.manager.AddressManager
import com.norrino.consumer.appproperty.commAuthTimeoutDays
import com.norrino.consumer.appproperty.softAuthTimeoutDays
import com.norrino.consumer.authentication.SecureAuthPreference
import com.norrino.consumer.authentication.oidc.KeycloakServiceInterface
import com.norrino.consumer.authentication.oidc.fetchOidcConfigurationFromUrl
import com.norrino.consumer.authentication.oidc.performTokenRequest
import com.norrino.consumer.authentication.oidc.tokenResponseResultAuthExceptionOrNull
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.entity.AccessLevel
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.events.logout.LogoutMetrics
import com.norrino.consumer.events.logout.onLogout
import com.norrino.consumer.events.mobileHealthAlertEvent
import com.norrino.consumer.favoritepros.model.FavoriteProsManager
import com.norrino.consumer.notification.push.PushNotificationBackgroundServiceWrapper
import com.norrino.consumer.projectsredesign.unassign.pro.Scopes
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.env.EnvUtils
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.DispatcherProvider
import dagger.hilt.EntryPoints
import java.io.IOException
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse
import timber.log.Timber

/**
 * Takes every collaborator through the constructor; the shared instance in the companion supplies
 * them from ManagerFactory and the Hilt entry point declared at the bottom.
 */
class AuthenticationRepositoryImpl(
    val eventLogger: EventLogger,
    val applicationContext: Context,
    val appPropertyManager: AppPropertyManager,
    val crashlyticsLogger: CrashlyticsLogger,
    val pushNotificationBackgroundServiceWrapper: PushNotificationBackgroundServiceWrapper,
    private val dispatcherProvider: DispatcherProvider,
    private val secureAuthPreference: SecureAuthPreference,
    internal val authStore: DataStore<AuthState>,
    private val authorizationService: AuthorizationService,
    private val keycloakService: KeycloakServiceInterface,
) : AuthenticationRepository {

    /**
     * The instance is created when the companion is first touched, so ManagerFactory and the Hilt
     * application component must already exist by then; each EntryPoints.get call looks up the
     * same entry point again for one dependency.
     */
    companion object {
        /**
         * Java callers see instance as a plain static field, and since it is a var it can be
         * reassigned.
         */
        @JvmField
        var instance: AuthenticationRepository =
            AuthenticationRepositoryImpl(
                ManagerFactory.getInstance().eventLogger,
                ManagerFactory.getInstance().application,
                ManagerFactory.getInstance().appPropertyManager,
                ManagerFactory.getInstance().crashlyticsLogger,
                ManagerFactory.getInstance().pushNotificationBackgroundServiceWrapper,
                EntryPoints.get(
                    ManagerFactory.getInstance().application,
                    AuthenticationRepositoryEntryPointInterface::class.java,
                ).dispatcherProvider(),
                EntryPoints.get(
                    ManagerFactory.getInstance().application,
                    AuthenticationRepositoryEntryPointInterface::class.java,
                ).secureAuthPreference(),
                EntryPoints.get(
                    ManagerFactory.getInstance().application,
                    AuthenticationRepositoryEntryPointInterface::class.java,
                ).authStateDataStore(),
                EntryPoints.get(
                    ManagerFactory.getInstance().application,
                    AuthenticationRepositoryEntryPointInterface::class.java,
                ).authorizationService(),
                EntryPoints.get(
                    ManagerFactory.getInstance().application,
                    AuthenticationRepositoryEntryPointInterface::class.java,
                ).keycloakService(),
            )
    }

    /**
     * Held only in memory; clearSharedPreferences resets it to null, and nothing here loads it
     * from storage.
     */
    private var consumer: Consumer? = null

    override fun getConsumer(): Consumer? = consumer

    override fun setConsumer(consumer: Consumer?) {
        this.consumer = consumer
    }
    /**
     * Discovery cache written by getOidcConfiguration and reset by
     * invalidateOidcConfigurationCache; logout reads its end-session endpoint, which is null until
     * a fetch succeeds, and keycloakLogout then falls back to a built logout URL.
     */
    internal var oidcConfiguration: AuthorizationServiceConfiguration? = null
    /**
     * Null means logged out; getCachedAuthEntity fills it lazily, setAuthEntity replaces it, and
     * clearSharedPreferences empties it.
     */
    private val _authEntityFlow = MutableStateFlow<AuthenticationEntity?>(null)

    override fun getCachedAuthEntityFlow(): StateFlow<AuthenticationEntity?> {
            // Runs the lazy load and expiry check first, so collectors start from the stored or
            // expiry-cleared entity rather than the initial null; its return value is discarded.
            getCachedAuthEntity()
            return _authEntityFlow.asStateFlow()
        }

    /**
     * Written alongside the entity flow so that isLoggedInFlow agrees with isLoggedIn.
     */
    private val _isLoggedInFlow = MutableStateFlow(false)
    private val isLoggedInFlow: StateFlow<Boolean> = _isLoggedInFlow.asStateFlow()
    /**
     * With replay of zero, an emission with no collectors is not kept; the one extra buffer slot
     * lets tryEmit succeed without suspending, and when that slot is full, tryEmit returns false
     * and the value is dropped.
     */
    private val _userLoginState: MutableSharedFlow<Boolean> =
        MutableSharedFlow(extraBufferCapacity = 1)
    private val userLoginState: SharedFlow<Boolean> = _userLoginState
    /**
     * Guards the expiry check in getCachedAuthEntity; it is only taken with tryLock, so readers
     * never wait on it.
     */
    private val authExpiredMutex = Mutex()
    /**
     * Serialises performWithRefreshTokens: it is locked before the AuthState is read and is
     * released by tryUnlock inside the refresh callback or in the catch, not at the end of the
     * runBlocking block.
     */
    @Suppress("PropertyName")
    val mutex = Mutex()

    override fun setAuthEntity(entity: AuthenticationEntity?) {
        // A different entityId, including a change from or to null, wipes the serviceRequestList
        // preferences; for example, going from null to an entity with id 5 clears them, while
        // setting the same entity again does not.
        if (_authEntityFlow.value?.entityId != entity?.entityId) {
            clearServiceProjectsLoadedTime()
        }
        _authEntityFlow.update { entity }
        _isLoggedInFlow.value = entity != null
    }

    override fun logout(fromUser: Boolean) {
        // Captured before the coroutine starts, because clearSharedPreferences inside it nulls the
        // flow while the push wrapper still needs this user's entity.
        val authenticationEntity = _authEntityFlow.value
        // Runs on Scopes.foreverRunning, so logout returns at once and the cleared state appears
        // only once this coroutine runs.
        Scopes.foreverRunning.launch {
            clearSharedPreferences(fromUser)
            // The id token is read before the store is reset to an empty AuthState, because the
            // end-session call needs it afterwards.
            val idToken = authStore.data.first().idToken
            authStore.updateData { AuthState() }
            keycloakLogout(idToken, oidcConfiguration?.endSessionEndpoint)
            if (fromUser) {
                eventLogger.event("Logout")
                crashlyticsLogger.log("Logout")
            } else {
                eventLogger.event("Logout - Unauthorized")
                crashlyticsLogger.log("Logout - Unauthorized")
            }
            // The entity passed here was captured before the coroutine and may be null if nobody
            // was logged in.
            pushNotificationBackgroundServiceWrapper.removeRegisteredTokensOnServerForLogout(
                applicationContext,
                authenticationEntity
            )
            // The flow is normally already null from clearSharedPreferences, so the id check
            // compares null with null and does not clear serviceRequestList again.
            setAuthEntity(null)
            onLogout()
        }
    }

    /**
     * fromUser is only passed through to SecureAuthPreference; isLoggedIn reads the just-cleared
     * flow, so the flag becomes false.
     */
    override fun clearSharedPreferences(fromUser: Boolean) {
        secureAuthPreference.clearSharedPreferences(fromUser)
        _authEntityFlow.update { null }
        _isLoggedInFlow.value = isLoggedIn()
        consumer = null
    }

    /**
     * Each manager is called in its own try, so an IllegalStateException from one is logged and
     * does not stop the others or the final flag update and emit.
     */
    private fun onLogout() {
        try {
            ConsumerManager.getInstance().onConsumerLogout()
        } catch (exc: IllegalStateException) {
            Timber.e(exc)
        }
        try {
            FavoriteProsManager.getInstance().onConsumerLogout()
        } catch (exc: IllegalStateException) {
            Timber.e(exc)
        }
        try {
            AddressManager.getInstance().onConsumerLogout()
        } catch (exc: java.lang.IllegalStateException) {
            Timber.e(exc)
        }

        _isLoggedInFlow.value = false
        // Emits false on every logout, even when the flag was already false.
        _userLoginState.tryEmit(false)
    }

    override fun login(entity: AuthenticationEntity) {
        // OIDC entities are not saved here; getAuthenticationEntityWithOidcMagicLink saves its own
        // entity from the access token. The check uses reference inequality against
        // AuthenticationType.OIDC.
        if (entity.authenticationType !== AuthenticationType.OIDC) {
            saveAuthenticationEntity(entity)
        }
        onLogin()
        ManagerFactory.getInstance().pushNotificationManager.sendRegistrationToServer()
    }

    /**
     * The entity is put in memory first and then persisted; setAuthEntity may clear
     * serviceRequestList if the entityId changed.
     */
    override fun saveAuthenticationEntity(entity: AuthenticationEntity) {
        setAuthEntity(entity)
        secureAuthPreference.saveAuthenticationEntity(entity)
    }

    private fun onLogin() {
        // Unlike in onLogout, an IllegalStateException from AddressManager is not caught here and
        // propagates out of login.
        AddressManager.getInstance().onConsumerLogin()
        _isLoggedInFlow.value = true
        _userLoginState.tryEmit(true)
    }

    private fun clearServiceProjectsLoadedTime() {
        // Clears every key in the serviceRequestList file; apply writes it asynchronously.
        val sp = applicationContext.getSharedPreferences(
            "serviceRequestList",
            Context.MODE_PRIVATE,
        )
        // Clear the preference
        sp.edit().clear().apply()
    }

    override fun getAccessLevel(): AccessLevel {
            // Goes through getCachedAuthEntity, so it can trigger the lazy load and an expiry
            // logout; a null entity passes a null type.
            val authenticationEntity = getCachedAuthEntity()
            return AccessLevel.getAccessLevelForAuthType(authenticationEntity?.authenticationType)
        }

    /**
     * Reads only the in-memory flow, with no load or expiry check, so it is false before the first
     * getCachedAuthEntity even if a session is stored.
     */
    override fun isLoggedIn(): Boolean = _authEntityFlow.value != null

    /**
     * A null entity or type gives false through the == true comparison.
     */
    override fun isCommAuthenticated(): Boolean =
        _authEntityFlow.value?.authenticationType?.isCommAuthed == true

    override fun isSoftAuthenticated(): Boolean =
        _authEntityFlow.value?.authenticationType?.isSoftAuthed == true

    override fun isHardAuthenticated(): Boolean = canShowPersonalInformation()

    override fun canShowPersonalInformation(): Boolean =
        _authEntityFlow.value?.canShowPersonalInformation() == true

    /**
     * accessLevel resolves to getAccessLevel(), so this also loads and expiry-checks the entity.
     */
    override fun isAccessLevelHard(): Boolean = this.accessLevel.hasRightsTo(AccessLevel.HARD)

    override fun getCachedAuthEntity(): AuthenticationEntity? {
        // Compare-and-set loop: it reads the flow, computes a value, and writes only if the flow
        // still holds what was read; otherwise the whole read and check run again.
        while (true) {
            val currentValue = _authEntityFlow.value
            // Source order is the current flow value, then the stored AuthState access token
            // converted by fromOidcTokens (blocking on DataStore), then SecureAuthPreference. For
            // example, with the flow empty and an AuthState holding a token, the entity comes from
            // that token, and a non-null current value is still expiry-checked.
            val oidcUpdatedAuthEntity = (currentValue ?: runBlocking { authStore.data.first() }
                .takeIf { it.accessToken != null }
                ?.accessToken?.let { AuthenticationEntity.fromOidcTokens(it) }
                ?: secureAuthPreference.getCachedAuthEntity())

            // One caller at a time runs the expiry check; a caller that finds it running keeps
            // the entity as read.
            val validOrNewAuthEntity =
                if (authExpiredMutex.tryLock()) {
                    try {
                        if (oidcUpdatedAuthEntity != null) {
                            // Both timeout settings in days are handed to isValid; which one
                            // applies is decided by the entity.
                            if (oidcUpdatedAuthEntity.isValid(
                                    appPropertyManager.softAuthTimeoutDays,
                                    appPropertyManager.commAuthTimeoutDays,
                                )
                            ) {
                                oidcUpdatedAuthEntity
                            } else {
                                // An expired entity records an authExpired metric and starts the
                                // asynchronous logout, and null is returned right away, before
                                // that logout coroutine runs.
                                eventLogger.onLogout(
                                    LogoutMetrics.LogoutSource.authExpired,
                                    oidcUpdatedAuthEntity.authenticationType,
                                )
                                logout(false)
                                null
                            }
                        } else {
                            // If no source has an entity, the result stays null and no logout is
                            // started.
                            null
                        }
                    } finally {
                        authExpiredMutex.unlock()
                    }
                } else {
                    // Another thread is running the expiry check, so this entity is kept without
                    // being checked.
                    oidcUpdatedAuthEntity
                }

            // StateFlow compareAndSet compares by equality; each successful pass refreshes the
            // flag and emits to userLoginState, even when nothing changed.
            val canUpdate = _authEntityFlow.compareAndSet(currentValue, validOrNewAuthEntity)
            if (canUpdate) {
                _isLoggedInFlow.update { isLoggedIn() }
                _userLoginState.tryEmit(isLoggedIn())
                return validOrNewAuthEntity
            }
        }
    }

    override fun getCachedEntityIdAsLong(): Long {
        return try {
            // Reads the preference directly, not the flow; a null id or one that is not a decimal
            // Long gives -1, for example "42" gives 42 and "abc" gives -1.
            secureAuthPreference.getCachedEntityId()?.toLong() ?: -1
        } catch (ex: NumberFormatException) {
            -1
        }
    }

    /**
     * Blocks the calling thread while it reads the AuthState and starts the refresh; AppAuth then
     * calls back, where the mutex is released and lambda is called. A missing access or refresh
     * token throws IOException, which the catch wraps.
     */
    override fun performWithRefreshTokens(lambda: (String?, String?, Exception?) -> Unit) {
        val service = authorizationService
        runBlocking {
            // A second caller suspends here, blocking its thread, until the callback or the catch
            // releases the lock.
            mutex.lock()
            try {
                val authState = authStore.data.first()
                val currentAccessToken =
                    authState.accessToken ?: throw IOException("accessToken is null")
                // Only its presence is checked; the value is not used.
                authState.refreshToken ?: throw IOException("refreshToken is null")
                authState.performActionWithFreshTokens(service) { accessToken, idToken, exc ->
                    if (accessToken != null) {
                        // The authState object is written back to the DataStore only when the
                        // returned token differs from the one read before the call.
                        if (currentAccessToken != accessToken) {
                            eventLogger.mobileHealthAlertEvent(
                                "Access Token Refresh Success",
                                "OIDC Workflow",
                            )
                            runBlocking { authStore.updateData { authState } }
                        }
                    }

                    if (exc != null) {
                        // Invalid-grant and client errors end the session: metrics are logged, the
                        // mutex is released and logout(false) starts, and lambda is not called.
                        if (exc == AuthorizationException.TokenRequestErrors.INVALID_GRANT ||
                            exc == AuthorizationException.TokenRequestErrors.CLIENT_ERROR
                        ) {
                            eventLogger.mobileHealthAlertEvent(
                                "Refresh Token Expired",
                                "OIDC Workflow",
                                mapOf("errorDescription" to exc.code),
                            )
                            eventLogger.onLogout(
                                LogoutMetrics.LogoutSource.keycloakRefreshTokenExpired,
                                AuthenticationType.OIDC,
                                exc.code.toString(),
                                exc.errorDescription,
                            )
                            mutex.tryUnlock()
                            logout(false)
                            return@performActionWithFreshTokens
                        } else {
                            // Other errors are logged and still passed to lambda along with
                            // whatever tokens arrived.
                            eventLogger.mobileHealthAlertEvent(
                                "Access Token Refresh Failure",
                                "OIDC Workflow",
                                mapOf("errorDescription" to exc.code),
                            )
                        }
                    }
                    mutex.tryUnlock()
                    lambda(accessToken, idToken, exc)
                }
            } catch (t: Throwable) {
                Timber.e(t)
                eventLogger.mobileHealthAlertEvent(
                    "Perform Token Refresh Failure",
                    "OIDC Workflow",
                    mapOf("errorDescription" to t),
                )
                mutex.tryUnlock()
                throw RuntimeException(t)
            }
        }
    }

    /**
     * Releases the mutex without an owner if it is locked; an exception from unlock, for example
     * when another path released it between the check and the call, is only logged.
     */
    private fun Mutex.tryUnlock() {
        try {
            if (this.isLocked) {
                this.unlock()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    @Synchronized
    override fun getOidcConfiguration(): Flow<AuthorizationServiceConfiguration> =
        flow {
            coroutineScope {
                val cachedOidcConfig: AuthorizationServiceConfiguration? = oidcConfiguration
                if (cachedOidcConfig != null) {
                    emit(cachedOidcConfig)
                } else {
                    val uri = Uri.parse(
                        "${getOidcHost()}/realms/leads-consumer/.well-known/openid-configuration"
                    )
                    val asc = fetchOidcConfigurationFromUrl(uri)
                    oidcConfiguration = asc
                    emit(asc)
                }
            }
        }.flowOn(dispatcherProvider.io)

    /**
     * Host read by EnvUtils for the OIDC_HOST_IDENTIFIER key, used as the prefix of both the
     * discovery path and the fallback logout path.
     */
    internal fun getOidcHost() =
        EnvUtils.getSpecificApiHost(applicationContext, "OIDC_HOST_IDENTIFIER")

    @Synchronized
    override fun invalidateOidcConfigurationCache() {
        // The next collection of getOidcConfiguration fetches the discovery document again.
        oidcConfiguration = null
    }

    override fun updateAuthState(
        authorizationResponse: AuthorizationResponse?,
        authorizationException: AuthorizationException?,
    ) {
        // Blocks until DataStore has stored the state; update mutates the current instance and
        // also returns it.
        runBlocking {
            authStore.updateData { authState ->
                authState.also {
                    it.update(authorizationResponse, authorizationException)
                }
            }
        }
    }

    override fun updateAuthState(
        tokenResponse: TokenResponse?,
        authorizationException: AuthorizationException?,
    ) {
        // Same blocking write as the authorization-response overload, but with a token response.
        runBlocking {
            authStore.updateData { authState ->
                authState.also {
                    it.update(tokenResponse, authorizationException)
                }
            }
        }
    }

    /**
     * The Keycloak service extracts a JWT, an authorization code and a redirect URI from the link.
     * A request rebuilt from the JWT claims lets AppAuth form a response and token exchange, and
     * both are stored in AuthState before the access token becomes the saved entity.
     */
    override fun getAuthenticationEntityWithOidcMagicLink(magicLink: Uri): Flow<AuthenticationEntity> =
        flow {
            val (jwt, authCode, redirectUriStr) =
                keycloakService.getAuthorizationCodeFromMagicLink(
                    magicLink,
                )
            val oidcConfiguration: AuthorizationServiceConfiguration =
                getOidcConfiguration().first()
            // setClientId replaces the literal client id with the JWT azp claim, and a missing azp
            // throws through !!; the nonce comes from the nce claim, and no code verifier is set.
            val authReqBuilder =
                AuthorizationRequest.Builder(
                    oidcConfiguration,
                    "YOUR_OIDC_CLIENT_ID",
                    ResponseTypeValues.CODE,
                    Uri.parse(redirectUriStr),
                ).apply {
                    setScopes("openid", "profile")
                    setNonce(jwt.getClaim("nce").asString())
                    setClientId(jwt.getClaim("azp").asString()!!)
                    setCodeVerifier(null) // no PKCE code verifier
                }
            val authReq = authReqBuilder.build()
            val authorizationResponse =
                AuthorizationResponse.Builder(authReq)
                    .apply { setAuthorizationCode(authCode) }
                    .build()
            // The authorization response is stored in AuthState before the token exchange.
            updateAuthState(authorizationResponse, null)
            val tokenRequest = authorizationResponse.createTokenExchangeRequest()
            // runCatching lets a failed exchange still be recorded by updateAuthState; getOrThrow
            // then rethrows it to the collector.
            val tokenResponseResult =
                runCatching { authorizationService.performTokenRequest(tokenRequest) }
            updateAuthState(
                tokenResponseResult.getOrNull(),
                tokenResponseResult.tokenResponseResultAuthExceptionOrNull(),
            )
            // A null access token becomes an empty string passed to fromOidcTokens.
            val accessToken = tokenResponseResult.getOrThrow().accessToken ?: ""
            saveAuthenticationEntity(AuthenticationEntity.fromOidcTokens(accessToken))
            // Read back through getCachedAuthEntity, which runs the expiry check; null makes the
            // flow fail with RuntimeException.
            val authenticationEntity = getCachedAuthEntity()
            if (authenticationEntity != null) {
                // timeSinceIssuedInSeconds is the current time minus the JWT issue time in
                // milliseconds, truncated to seconds; for example, 90,500 ms gives 90.
                eventLogger.mobileHealthAlertEvent(
                    "Magic Link Handling Success",
                    "Login - Auth Wall",
                    mapOf(
                        "authType" to "oidc",
                        "iat" to
                            DateTimeFormatter.ISO_INSTANT.format(jwt.issuedAt.toInstant()),
                        "timeSinceIssuedInSeconds"
                            to TimeUnit.SECONDS.convert(
                                (Date().time - jwt.issuedAt.time), TimeUnit.MILLISECONDS,
                            ),
                    ),
                )
                emit(authenticationEntity)
            } else {
                throw RuntimeException("Unable to get authentication entity")
            }
        }.flowOn(dispatcherProvider.io)

    private fun keycloakLogout(
        idToken: String?,
        endSessionUri: Uri?,
    ) {
        // With no id token, no call is made. Otherwise the call is launched on
        // Scopes.foreverRunning with the io dispatcher and its errors are only logged, so logout
        // never waits on it. The flow emits nothing and only runs the call.
        if (idToken != null) {
            flow<Int> {
                keycloakService.logout(
                    endSessionUri
                        ?: Uri.parse(
                            "${getOidcHost()}/realms/leads-consumer/protocol/openid-connect/logout"
                        ),
                    idToken,
                )
            }.catch { t: Throwable -> Timber.e(t, "keycloakLogout failed") }
                .flowOn(dispatcherProvider.io)
                .launchIn(Scopes.foreverRunning)
        }
    }

    /**
     * Goes through getCachedAuthEntity, so it may load the entity or start a logout; it is true
     * only when entityHash equals the fixed marker string.
     */
    override fun isALMigratedUserHash(): Boolean =
        getCachedAuthEntity()?.entityHash == "MigratedALUserHashConstant"

    override fun getUserLoginState(): SharedFlow<Boolean> {
        return userLoginState
    }

    override fun isLoggedInFlow(): StateFlow<Boolean> {
        return isLoggedInFlow
    }

    /**
     * Hilt entry point that the companion uses to pull these dependencies from the application
     * component.
     */
    interface AuthenticationRepositoryEntryPointInterface {
        fun dispatcherProvider(): DispatcherProvider

        fun authStateDataStore(): DataStore<AuthState>

        fun authorizationService(): AuthorizationService

        fun keycloakService(): KeycloakServiceInterface

        fun secureAuthPreference(): SecureAuthPreference
    }
}
