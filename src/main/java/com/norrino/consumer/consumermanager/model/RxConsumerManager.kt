/*
 * Bridges consumer login, profile loading, password reset, magic-link requests and account
 * creation into RxJava Single/Completable and coroutine Flow results. Most methods build a
 * webservice from an injected factory using the context, then pass the resulting Consumer to
 * consumerManager (saveConsumerSynchronously, consumerAuthenticated, accountCreated or
 * consumerAuthenticationFailed). The current identity is read from
 * authenticationRepository.cachedAuthEntity. Login and reset paths patch a Consumer with the
 * returned entity id and hash, then end in loadConsumerFromServer, so the caller receives the
 * server's copy rather than the patched one. Flow variants wrap results in StatusResource through
 * apiFlow, and the server-load and OIDC flows run on dispatcherProvider.io.
 */
package com.norrino.consumer.consumermanager.model

import android.content.Context
import android.net.Uri
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.account.login.dto.LinkInfoByTokenDTO
import com.norrino.consumer.authentication.webservice.PasswordAuthenticationWebservice
import com.norrino.consumer.consumermanager.exception.DuplicateAccountError
import com.norrino.consumer.consumermanager.exception.IllegalUserAliasException
import com.norrino.consumer.consumermanager.service.ConsumerServerLogic
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.entity.AuthenticationType
import com.norrino.consumer.entity.Consumer
import com.norrino.consumer.payapro.model.CreateAccountRequestDTO
import com.norrino.consumer.payapro.model.CreateAccountResponseDTO
import com.norrino.consumer.persistence.dao.ConsumerDAO
import com.norrino.consumer.settings.model.PasswordUpdate
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.RxOptional
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.consumer.utility.apiFlow
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogLevel
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger
import com.norrino.consumer.utility.managerfactory.ManagerFactory
import com.norrino.consumer.webservice.consumer.ConsumerWebservice
import com.norrino.consumer.webservice.createaccount.CreateAccountWebservice2
import com.norrino.consumer.webservice.resetpassword.MagicLinkRequestBody
import com.norrino.consumer.webservice.resetpassword.ResetPasswordResponse
import com.norrino.consumer.webservice.resetpassword.ResetPasswordRetrofit2Webservice
import com.norrino.library.session.SessionManager
import com.norrino.library.utils.DispatcherProvider
import com.norrino.webservice.NetworkCall
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class RxConsumerManager @JvmOverloads constructor(
    private val consumerManager: ConsumerManager,
    private val context: Context,
    private val authenticationRepository: AuthenticationRepository,
    private val crashlyticsLogger: CrashlyticsLogger,
    private val sessionManager: SessionManager,
    private val consumerWebserviceFactory: ConsumerWebservice.Factory = ConsumerWebservice.Factory(),
    private val consumerDAO: ConsumerDAO = ManagerFactory.getInstance().db.consumerDao(),
    private val passwordAuthenticationWebserviceFactory: PasswordAuthenticationWebservice.Factory = PasswordAuthenticationWebservice.FactoryImpl(),
    private val resetPasswordRetrofit2WebserviceFactory: ResetPasswordRetrofit2Webservice.Factory = ResetPasswordRetrofit2Webservice.FactoryImpl(),
    private val createAccountWebserviceFactory: CreateAccountWebservice2.Factory = CreateAccountWebservice2.FactoryImpl(),
    private val dispatcherProvider: DispatcherProvider = EntryPoints.get(
        context,
        RxConsumerManagerEntryPointInterface::class.java
    ).dispatcherProvider(),
) : RxConsumerManagerInterface {

    /**
     * Gives this manually constructed class access to the singleton-scoped DispatcherProvider
     * without constructor injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RxConsumerManagerEntryPointInterface {
        fun dispatcherProvider(): DispatcherProvider
    }

    companion object {
        /**
         * Every Crashlytics log call in this class uses this name as its tag, so entries carry the
         * ConsumerServerLogic class name rather than this class's name.
         */
        val tag = ConsumerServerLogic::class.java.name
    }

    /**
     * fromCallable defers all work until subscription. A missing cached auth entity becomes an
     * IllegalArgumentException delivered as onError. The fetched consumer is saved with the flag
     * true before it is emitted.
     */
    override fun loadConsumerFromServer(): Single<Consumer> {
        return Single.fromCallable {
            val entity = authenticationRepository.cachedAuthEntity
                ?: throw IllegalArgumentException("No AuthenticationEntity found")
            NetworkCall.Util.performNetworkCall {
                consumerWebserviceFactory.createWebservice(context).getConsumer(entity.entityId, entity.entityHash)
                    .also {
                        consumerManager.saveConsumerSynchronously(it, true)
                    }
            }
        }
    }

    /**
     * The auth entity is checked when this method is called, not when the flow is collected.
     * Without one, the flow emits a single Fail and never touches the network.
     */
    override fun loadConsumerFromServerFlow(): Flow<StatusResource<Consumer>> {
        val entity = authenticationRepository.cachedAuthEntity
            ?: return flowOf(Fail(IllegalArgumentException("No AuthenticationEntity found")))
        return apiFlow {
            val consumer = consumerWebserviceFactory.createWebservice(context).getConsumer(
                entity.entityId,
                entity.entityHash
            )
            // As the last expression of the apiFlow lambda, the value returned by
            // saveConsumerSynchronously is what gets emitted, not the fetched consumer itself.
            consumerManager.saveConsumerSynchronously(consumer, true)
        }.flowOn(dispatcherProvider.io)
    }

    /**
     * A cached entity id of 0 or below is treated as having no logged-in user. In that case
     * listeners are notified with null and None is returned.
     */
    override fun loadConsumerFromDb(): Single<RxOptional<Consumer>> {
        return Single.fromCallable {
            val id = authenticationRepository.cachedEntityIdAsLong

            if (id > 0) {
                val consumer = consumerDAO.getFromDB(id)
                // consumerLoadedFromDb is called even when the DAO finds no row, so listeners hear
                // about a miss as well as a hit.
                consumerManager.consumerLoadedFromDb(consumer)
                if (consumer == null) RxOptional.None else RxOptional.Some(consumer)
            } else {
                consumerManager.notifyConsumerLoaded(null)
                RxOptional.None
            }
        }
    }

    override fun authenticateWithPassword(username: String, password: String): Single<Consumer> {
        // doOnError sits before flatMap, so it only sees login failures. An
        // IllegalUserAliasException or a failure from loadConsumerFromServer reaches the
        // subscriber without this logging or the consumerAuthenticationFailed call.
        return passwordAuthenticationWebserviceFactory.createWebservice(context).login(username, password)
            .doOnError { e ->
                crashlyticsLogger.log(CrashlyticsLogLevel.ERROR, tag, e.message )
                Timber.e(e)
                // consumerAuthenticationFailed takes a RuntimeException, so checked or other
                // throwables are wrapped first.
                consumerManager.consumerAuthenticationFailed(if (e is RuntimeException) e else RuntimeException(e))
            }
            .flatMap {

                // Only userTypeId 1 is accepted. For example, 2 throws inside flatMap, and RxJava
                // delivers it as onError of the returned Single.
                if (it.userTypeId != 1) {
                    throw IllegalUserAliasException()
                }

                // An existing stored consumer for that entityId keeps its other fields. Only the
                // login fields are overwritten, and a fresh Consumer is used when the DAO returns
                // null.
                consumerDAO.getFromDB(it.entityId)
                    .let { c ->
                        (c ?: Consumer()).let { consumer ->
                            consumer.username = it.userName
                            consumer.entityId = it.entityId
                            consumer.entityHash = it.entityHash
                            consumer.userType = it.userTypeId
                            consumer.authenticationType = AuthenticationType.PASSWORD
                            consumer.authenticationDate = Date()

                            consumerManager.consumerAuthenticated(consumer, AuthenticationType.PASSWORD)
                            // The locally patched consumer is never emitted. The returned Single
                            // is the server fetch, which runs when the subscriber subscribes to
                            // this flatMap result.
                            loadConsumerFromServer()
                        }
                    }
            }
    }

    override fun authenticateWithPasswordFlow(
        username: String,
        password: String,
    ): Flow<StatusResource<Consumer>> {

        // The webservice is created when this method is called, while the login request itself
        // runs only once the flow is collected.
        val webservice = passwordAuthenticationWebserviceFactory.createWebservice(context)

        return apiFlow {
            webservice.loginFlow(username, password)
        }.flatMapLatest {
            when (it) {
                is Success -> {
                    val consumerData = it()

                    // Only user type 1 is accepted, as in the Single version.
                    if (consumerData.userTypeId != 1) {
                        throw IllegalUserAliasException()
                    }

                    // Process the successful login result
                    val consumer = consumerDAO.getFromDB(consumerData.entityId) ?: Consumer()
                    consumer.apply {
                        this.username = consumerData.userName
                        entityId = consumerData.entityId
                        entityHash = consumerData.entityHash
                        userType = consumerData.userTypeId
                        authenticationType = AuthenticationType.PASSWORD
                        authenticationDate = Date()
                    }

                    // Notify consumer manager
                    consumerManager.consumerAuthenticated(consumer, AuthenticationType.PASSWORD)

                    // Load consumer from server
                    loadConsumerFromServerFlow()
                }
                is Loading -> flowOf(Loading())
                is Fail -> flowOf(Fail<Consumer>(it.error))
            }
        }.onEach { result ->
            if (result is Fail) {
                val error = result.error
                crashlyticsLogger.log(CrashlyticsLogLevel.ERROR, tag, error.message)
                Timber.e(error)

                consumerManager.consumerAuthenticationFailed(
                    if (error is RuntimeException) error
                    else RuntimeException(error)
                )
            }
        }.catch {
            // catch is placed after onEach, so exceptions thrown in flatMapLatest, such as
            // IllegalUserAliasException, become a Fail here without the Crashlytics log or the
            // consumerAuthenticationFailed call.
            emit(Fail(it))
        }
    }

    override fun authenticateWithOidcMagicLink(magicLink: Uri): Flow<Consumer> {
        // Each auth entity emitted by the repository triggers a profile fetch by entityId alone.
        // flatMapLatest drops an unfinished fetch when a newer entity arrives. No catch is
        // applied, so a null consumer or a network error ends the flow with an exception at the
        // collector.
        return authenticationRepository.getAuthenticationEntityWithOidcMagicLink(magicLink)
            .flatMapLatest {
                flow {
                    val consumerWs = consumerWebserviceFactory.createWebservice(context)
                    val consumer = consumerWs.getConsumer(it.entityId)
                        ?: throw RuntimeException("Unable to fetch user")

                    // Listeners are told of the OIDC authentication before the consumer is emitted
                    // downstream.
                    consumerManager.consumerAuthenticated(
                        consumer,
                        AuthenticationType.OIDC
                    )

                    emit(consumer)
                }.flowOn(dispatcherProvider.io)
            }
    }

    /**
     * Like the login method, doOnError covers only the update call itself, not the save and reload
     * that follow.
     */
    override fun updatePassword(entityId: Long, entityHash: String, passwordUpdate: PasswordUpdate): Single<Consumer> {
        return resetPasswordRetrofit2WebserviceFactory.createWebservice(context)
            .updatePassword(entityId, entityHash, passwordUpdate)
            .doOnError { e ->
                crashlyticsLogger.log(CrashlyticsLogLevel.ERROR, tag, e.message )
                Timber.e(e)
                consumerManager.consumerAuthenticationFailed(if (e is RuntimeException) e else RuntimeException(e))
            }
            .flatMap { r ->
                consumerManager.cachedConsumer.let { consumer ->
                    val authEntity = authenticationRepository.cachedAuthEntity
                    // An OIDC session with a cached consumer is returned unchanged. The password
                    // change does not alter its stored identity, and no server reload happens.
                    if (authEntity?.authenticationType == AuthenticationType.OIDC && consumer != null) {
                        Single.just(consumer)
                    } else {
                        (consumer ?: Consumer()).let {
                            // The new entity copies the cached one, replacing its hash, id, type
                            // and date with the response values and PASSWORD.
                            val entity =
                                authenticationRepository.cachedAuthEntity?.copy(
                                    r.entityHash,
                                    r.entityId,
                                    AuthenticationType.PASSWORD,
                                    Date()
                                )

                            // The entity is saved through ManagerFactory's repository before
                            // loadConsumerFromServer reads cachedAuthEntity from the injected
                            // repository.
                            ManagerFactory.getInstance().authenticationRepository.saveAuthenticationEntity(entity!!)
                            it.entityId = r.entityId
                            it.entityHash = r.entityHash
                            it.authenticationType = AuthenticationType.PASSWORD
                            it.authenticationDate = Date()
                            // Only this reset path copies softEntityHash onto the consumer.
                            // deepLinkResetPassword leaves it as it was.
                            it.softEntityHash = r.softEntityHash

                            // Saved with the flag false here, unlike the true used after a server
                            // fetch.
                            consumerManager.saveConsumerSynchronously(it, false)
                            loadConsumerFromServer()
                        }
                    }
                }
            }
    }

    override fun deepLinkResetPassword(
        deepLinkedUserName: String,
        deepLinkHash: String,
        password: String,
        deepLinkExpirationDate: String
    ): Single<Consumer> {
        // Failures of the reset request are logged and reported as authentication failures before
        // reaching the subscriber.
        return resetPasswordRetrofit2WebserviceFactory.createWebservice(context)
            .postDeepLinkResetPassword(deepLinkedUserName, deepLinkHash, password, deepLinkExpirationDate)
            .doOnError { e ->
                crashlyticsLogger.log(CrashlyticsLogLevel.ERROR, tag, e.message )
                Timber.e(e)

                consumerManager.consumerAuthenticationFailed(if (e is RuntimeException) e else RuntimeException(e))
            }
            .flatMap { r ->
                consumerManager.cachedConsumer.let { consumer ->
                    val authEntity = authenticationRepository.cachedAuthEntity
                    if (authEntity?.authenticationType == AuthenticationType.OIDC && consumer != null) {
                        Single.just(consumer)
                    } else {
                        (consumer ?: Consumer()).let {
                            // Unlike updatePassword, a missing cached entity is handled by
                            // building a new AuthenticationEntity from the response. The response
                            // id needs toLong in both places.
                            val entity =
                                ManagerFactory.getInstance().authenticationRepository.cachedAuthEntity?.copy(
                                    r.entityHash,
                                    r.entityId.toLong(),
                                    AuthenticationType.PASSWORD,
                                    Date()
                                ) ?: AuthenticationEntity(
                                    r.entityHash,
                                    r.entityId.toLong(),
                                    AuthenticationType.PASSWORD,
                                    Date()
                                )
                            ManagerFactory.getInstance().authenticationRepository.saveAuthenticationEntity(entity)

                            it.entityId = r.entityId.toLong()
                            it.entityHash = r.entityHash
                            it.authenticationType = AuthenticationType.PASSWORD
                            it.authenticationDate = Date()

                            consumerManager.saveConsumerSynchronously(it, false)
                            loadConsumerFromServer()
                        }
                    }
                }
            }
    }

    override fun requestResetPasswordLink(
        username: String
    ): Single<ResetPasswordResponse> {
        // A plain pass-through with no logging or consumer-manager notification.
        return resetPasswordRetrofit2WebserviceFactory.createWebservice(context).resetPassword(username)
    }

    override fun requestMagicLinkEmail(
        deepLinkUrl: String,
        consumerEmail: String
    ): Completable {
        val magicLinkRequestBody = MagicLinkRequestBody(deepLinkUrl, consumerEmail)
        return resetPasswordRetrofit2WebserviceFactory.createWebservice(context)
            .requestMagicLinkEmail(magicLinkRequestBody)
    }

    override fun requestMagicLinkEmailFlow(
        deepLinkUrl: String,
        consumerEmail: String
    ): Flow<StatusResource<Unit>> {
        val webservice = resetPasswordRetrofit2WebserviceFactory.createWebservice(context)
        // The webservice is built at call time, while the request runs each time the flow is
        // collected.
        return apiFlow { webservice.requestMagicLinkEmailFlow(MagicLinkRequestBody(deepLinkUrl, consumerEmail)) }
    }

    override fun getLinkInfoStatus(email: String): Single<LinkInfoByTokenDTO> {
        return createAccountWebserviceFactory.createWebservice(context).getLinkInfoStatus(email)
    }

    override fun getLinkInfoStatusFlow(
        email: String
    ): Flow<StatusResource<LinkInfoByTokenDTO>> {
        // createWebservice runs inside the apiFlow block, so every collection builds a new
        // webservice.
        return apiFlow { createAccountWebserviceFactory.createWebservice(context).getLinkInfoStatusFlow(email) }
    }

    override fun createAccount(
        email: String,
        password: String,
        postalCode: String,
        optIn: Boolean
    ): Single<Consumer> {
        // Delegates with null first and last names.
        return createAccount(email, password, postalCode, optIn, null, null)
    }

    override fun createAccount(
        email: String,
        password: String,
        postalCode: String,
        optIn: Boolean,
        firstName: String?,
        lastName: String?,
    ): Single<Consumer> {
        Timber.v("Creating account $email with sessionID: ${sessionManager.sessionId}, affCode: ${sessionManager.session.affiliateCode}, entryPointID: ${sessionManager.session.entryPointId}")
        val createAccountWs = createAccountWebserviceFactory.createWebservice(context)

        // Session id, affiliate code and entry point are read from the session at call time, and
        // the opt-in flag is sent as the string y or n.
        return createAccountWs.createAccount(
            email,
            password,
            postalCode,
            sessionManager.sessionId,
            sessionManager.session.affiliateCode,
            sessionManager.session.entryPointId,
            if (optIn) "y" else "n",
            firstName,
            lastName,
        ).map {
            // A response typed SOFT_ENTITY_HASH is treated as an existing account and becomes a
            // DuplicateAccountError. Otherwise the type is forced to PASSWORD before
            // accountCreated is told.
            if (it.authenticationType == AuthenticationType.SOFT_ENTITY_HASH) {
                throw DuplicateAccountError()
            } else {
                it.authenticationType = AuthenticationType.PASSWORD
                consumerManager.accountCreated(it)
                it
            }
        }
    }

    /**
     * Not part of the overridden interface. The response is always emitted, so callers must
     * inspect its message themselves to tell a taken email from a created account.
     */
    fun createAccountFromEmail(
        createAccountRequestDTO: CreateAccountRequestDTO
    ): Single<CreateAccountResponseDTO> {
        val createAccountWs = createAccountWebserviceFactory.createWebservice(context)
        return createAccountWs.createAccountFromEmail(createAccountRequestDTO)
            .map {response ->
                if (!response.message.isBlank() && response.message.contains("Email already taken", ignoreCase = true)) {
                    response
                } else {
                    // The new consumer is built only from response fields and marked ENTITY_HASH,
                    // not PASSWORD as in createAccount.
                    val consumer = Consumer().apply {
                        entityId = response.entityId
                        username = response.userAlias
                        entityType = response.entityType
                        firstName = response.firstName
                        lastName = response.lastName
                        entityHash = response.entityHash
                        authenticationType = AuthenticationType.ENTITY_HASH
                    }
                    consumerManager.accountCreated(consumer)
                    response
                }
            }
    }
}
