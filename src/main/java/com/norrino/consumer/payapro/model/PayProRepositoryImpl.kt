/*
 * Wraps a payments web service and a service-provider web service behind the PayProRepository
 * interface, adding a login check, cache upkeep and status wrapping around each call. Most methods
 * read the cached authentication entity when called and, if it is absent, return an errored Single
 * or Completable instead of making a request. Payment-request fetches pass through
 * getProNamesForRequestedPayments, which turns each PaymentInfoDTO into a PaymentStatus and writes
 * the result into the shared PaymentStatusCache. paymentStatusFlow exposes that cache, so every
 * clear, putAll or remove is seen by its collectors. The Flow-based variants wrap results in
 * Loading, Success or Fail, and a small local-database helper stores payments through the payments
 * DAO.
 */
package com.norrino.consumer.payapro.model

import android.content.Context

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.appproperty.isRequestPaymentEnabled
import com.norrino.consumer.decline_payment.DeclinePaymentReason
import com.norrino.consumer.entity.AuthenticationEntity
import com.norrino.consumer.entity.PaymentPatchRequest
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.payapro.view.PayAProNavigationViewModel
import com.norrino.consumer.payapro.view.PayType
import com.norrino.consumer.payapro.webservice.ChargeResponseDTO
import com.norrino.consumer.payapro.webservice.ChargeV3IDResponse
import com.norrino.consumer.payapro.webservice.ChargeV3ResponseDTO
import com.norrino.consumer.payapro.webservice.PayProExistingCardRequestDTO
import com.norrino.consumer.payapro.webservice.PayProRequestDTO
import com.norrino.consumer.payapro.webservice.PayProV3RequestDTO
import com.norrino.consumer.payapro.webservice.PaymentEvent
import com.norrino.consumer.payapro.webservice.PaymentMethodDTO
import com.norrino.consumer.payapro.webservice.PaymentStatus
import com.norrino.consumer.payapro.webservice.PaymentStatusProvider
import com.norrino.consumer.payapro.webservice.PaymentsWebservice
import com.norrino.consumer.payapro.webservice.ProEligibilityResponseDTO
import com.norrino.consumer.payapro.webservice.ProviderEnabledResponse
import com.norrino.consumer.payapro.webservice.toPaymentEntity
import com.norrino.consumer.persistence.HAConsumerDatabase
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.PaymentStateManager
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.consumer.utility.apiFlow
import com.norrino.consumer.utility.runApiCall
import com.norrino.consumer.webservice.serviceprovider.ServiceProviderWebserviceRetrofit2
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.webservice.exception.HttpUnauthorizedException

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.await

import timber.log.Timber

/**
 * Every collaborator is passed in through the constructor. The authentication repository is read
 * on every call rather than once, so a login or logout takes effect on the next request. The
 * payment status cache is the only state these methods share.
 */
class PayProRepositoryImpl constructor(
    private val context: Context,
    private val authenticationRepository: AuthenticationRepository,
    private val paymentsWebserviceFactory: PaymentsWebservice.Factory,
    private val appPropertyManager: AppPropertyManager,
    private val paymentStatusCache: PaymentStatusCache,
    private val serviceProviderWebserviceFactory: ServiceProviderWebserviceRetrofit2.Factory,
    internal val database: HAConsumerDatabase
) : PayProRepository {

    /**
     * This is the cache's own StateFlow, not a copy, so the cache clearing in
     * getAllPaymentRequests and the removal in removePaymentFromCache reach collectors directly.
     */
    override val paymentStatusFlow: StateFlow<List<@JvmSuppressWildcards PaymentStatus>> =
        paymentStatusCache.paymentStatusFlow

    /**
     * Reads the auth entity at call time and returns an error Single with a 401
     * HttpUnauthorizedException when there is none. With a user, it posts the V3 payment and
     * attaches success and failure handlers that run as side effects when the returned Single is
     * subscribed.
     */
    @Suppress("IMPLICIT_CAST_TO_ANY")
    override fun sendPayForAllPaymentToPro(
        vm: PayAProNavigationViewModel,
        requestDTO: PayProV3RequestDTO,
    ): Single<ChargeV3ResponseDTO> {
        // Everything inside this let runs when the method is called, not when the Single is
        // subscribed. The state-manager registration below therefore happens even if the caller
        // never subscribes.
        return authenticationRepository.cachedAuthEntity?.let { authEntity ->
            // Pro-initiated payments are remembered in the state manager
            if (vm.payType == PayType.ProInitiated) {
                // Registers the UUID only when it is non-null and the view model's pay type is
                // ProInitiated. Other pay types, or a missing UUID, skip this step.
                requestDTO.paymentUuid?.also {
                    PaymentStateManager.add(it)
                }
            }
            // The success handler gets the request, this repository and the view model. The
            // failure handler gets only the request. Neither handler replaces the emitted value or
            // the error.
            paymentsWebserviceFactory.createWebservice(context)
                .postPaymentV3(requestDTO, authEntity.entityId, authEntity.entityHash)
                .doOnSuccess(PayProChargeSuccessHandler(requestDTO, this, vm))
                .doOnError(PayProChargeFailureHandler(requestDTO))
        } ?: Single.error(
            HttpUnauthorizedException("You must be logged in to call this api", 401, Exception())
        )
    }

    /**
     * Charges a new payment token. The paymentAmountInCents argument fills the first two
     * constructor slots of PayProRequestDTO, and chargedAmountInCents fills the third.
     */
    override fun sendPaymentToPro(
        pro: ServiceProviderResultInterface,
        serviceRequest: ServiceRequest,
        paymentAmountInCents: Int,
        chargedAmountInCents: Int,
        paymentToken: String
    ): Single<ChargeResponseDTO> {
        // The return inside let is a non-local return from the method, so the elvis branch is
        // reached only when there is no cached auth entity.
        return authenticationRepository.cachedAuthEntity?.let { authEntity ->
            return paymentsWebserviceFactory.createWebservice(context)
                .postPayment(
                    authEntity.entityId,
                    PayProRequestDTO(
                        paymentAmountInCents, paymentAmountInCents, chargedAmountInCents,
                        PaymentMethodDTO(paymentToken),
                        serviceRequest.id,
                        pro.id
                    ),
                    authEntity.entityId,
                    authEntity.entityHash
                ).doOnSuccess {
                    // This runs only after a successful charge. It drops the matching pending
                    // request from the cache so that paymentStatusFlow stops showing it.
                    removePaymentFromCache(paymentAmountInCents, pro, serviceRequest)
                }

        } ?: Single.error(
            HttpUnauthorizedException("You must be logged in to call this api", 401, Exception())
        )
    }

    /**
     * Finds a cached PaymentStatus whose amount, provider proId and srOid all match the arguments,
     * and removes it. Only the first match is removed, so a duplicate request with the same three
     * values stays in the cache.
     */
    internal fun removePaymentFromCache(
        paymentAmountInCents: Int,
        pro: ServiceProviderResultInterface,
        serviceRequest: ServiceRequest?
    ) {
        // When serviceRequest is null, serviceRequest?.id is null, so only cached entries whose
        // srOid is null can match.
        val matchingPayment = paymentStatusCache.values()
            .firstOrNull { it.amount == paymentAmountInCents && it.provider.proId == pro.id && it.srOid == serviceRequest?.id }

        // When nothing matches, the cache is left unchanged and no error is raised.
        matchingPayment?.let {
            paymentStatusCache.removePaymentStatus(it)
        }
    }

    /**
     * This mirrors sendPaymentToPro, but it sends the saved card object instead of a token and
     * calls the existing-card endpoint. On success it makes the same cache removal.
     */
    override fun sendPaymentToProViaExistingCard(
        pro: ServiceProviderResultInterface,
        serviceRequest: ServiceRequest,
        paymentAmountInCents: Int,
        chargedAmountInCents: Int,
        lastUsedCard: PaymentMethodResponseDTO
    ): Single<ChargeResponseDTO> {
        // This uses the same non-local return pattern: the elvis branch is reached only when the
        // user is not logged in.
        return authenticationRepository.cachedAuthEntity?.let { authEntity ->
            return paymentsWebserviceFactory.createWebservice(context)
                .postPaymentWithExistingCard(
                    authEntity.entityId,
                    PayProExistingCardRequestDTO(
                        paymentAmountInCents, paymentAmountInCents, chargedAmountInCents,
                        lastUsedCard,
                        serviceRequest.id,
                        pro.id
                    ),
                    authEntity.entityId,
                    authEntity.entityHash
                ).doOnSuccess {
                    removePaymentFromCache(paymentAmountInCents, pro, serviceRequest)
                }

        } ?: Single.error(
            HttpUnauthorizedException("You must be logged in to call this api", 401, Exception())
        )
    }

    /**
     * Requests a price quote. The amount goes over the wire as a Long, while the coupon and
     * project type are passed through unchanged.
     */
    override fun getQuote(
        amount: Int,
        srOid: Long?,
        coupon: String?,
        projectType: String?
    ): Single<PaymentQuoteDTO> {
        // srOid is sent only when projectType is null or empty. For example, projectType "x" with
        // srOid 42 sends a null srOid, while a null projectType with srOid 42 sends 42.
        return authenticationRepository.cachedAuthEntity?.let { authEntity ->
            return paymentsWebserviceFactory.createWebservice(context)
                .getQuote(
                    authEntity.entityId,
                    authEntity.entityId,
                    authEntity.entityHash,
                    amount.toLong(),
                    if (projectType.isNullOrEmpty()) srOid else null,
                    coupon,
                    projectType
                )
        } ?: Single.error(
            HttpUnauthorizedException("You must be logged in to call this api", 401, Exception())
        )
    }

    /**
     * The auth entity only gates this call; its id and hash are not passed to getProsEligibility.
     */
    override fun getProEligibility(proIds: List<Long>): Single<ProEligibilityResponseDTO> {
        return authenticationRepository.cachedAuthEntity?.let {
            return paymentsWebserviceFactory.createWebservice(context)
                .getProsEligibility(proIds)
        } ?: Single.error(
            HttpUnauthorizedException(
                "You must be logged in to call getProEligibility",
                401,
                Exception()
            )
        )
    }

    /**
     * This is the Single form of the consumer-exists check, gated by login like the other calls.
     */
    override fun consumerExists(): Single<ConsumerExistsResponseDTO> {
        return authenticationRepository.cachedAuthEntity?.let { authEntity ->
            return paymentsWebserviceFactory.createWebservice(context)
                .getConsumerExists(authEntity.entityId, authEntity.entityId, authEntity.entityHash)
        } ?: Single.error(
            HttpUnauthorizedException("You must be logged in to call this api", 401, Exception())
        )
    }

    /**
     * The flow is cold, so the auth entity is read when the flow is collected, not when this
     * method is called. It emits exactly one value, either Success or Fail.
     */
    override fun consumerExistsFlow(): Flow<StatusResource<ConsumerExistsResponseDTO>> = flow<StatusResource<ConsumerExistsResponseDTO>> {
        // A null entity emits Fail carrying a 401 HttpUnauthorizedException instead of throwing,
        // so collectors see a value rather than a completion with an error.
        val authEntity = authenticationRepository.cachedAuthEntity
        if (authEntity == null) {
            emit(
                Fail(
                    HttpUnauthorizedException(
                        "You must be logged in to call this api",
                        401,
                        Exception()
                    )
                )
            )
        } else {
            // Anything thrown by the web service call here is turned into a Fail by the catch
            // operator below.
            emit(
                Success(
                    paymentsWebserviceFactory.createWebservice(context).getConsumerExistsNew(
                        authEntity.entityId,
                        authEntity.entityId,
                        authEntity.entityHash
                    )
                )
            )
        }
    }.catch { cause ->
        emit(Fail(cause))
    }

    /**
     * This is the Single form for listing saved payment methods.
     */
    override fun getConsumerPaymentMethods(): Single<List<PaymentMethodResponseDTO>> {
        return authenticationRepository.cachedAuthEntity?.let { authEntity ->
            return paymentsWebserviceFactory.createWebservice(context)
                .getPaymentMethods(authEntity.entityId, authEntity.entityId, authEntity.entityHash)
        } ?: Single.error(
            HttpUnauthorizedException("You must be logged in to call this api", 401, Exception())
        )
    }

    /**
     * Collectors first receive Loading(null) from onStart, then either Success with the list or
     * Fail.
     */
    override fun getConsumerPaymentMethodsFlow(): Flow<StatusResource<List<PaymentMethodResponseDTO>>> =
        flow<StatusResource<List<PaymentMethodResponseDTO>>> {
            // The auth entity is read at collection time. When it is missing, the flow emits a
            // Fail holding a plain Exception, not an HttpUnauthorizedException as
            // consumerExistsFlow does.
            val authEntity = authenticationRepository.cachedAuthEntity
            if (authEntity == null) {
                emit(Fail(Exception("You must be logged in to call this api")))
            } else {
                emit(
                    Success(
                        paymentsWebserviceFactory
                            .createWebservice(context)
                            .getPaymentMethodsNew(
                                authEntity.entityId,
                                authEntity.entityId,
                                authEntity.entityHash
                            )
                    )
                )
            }
        }.catch { cause ->
            emit(Fail(cause))
        }.onStart {
            // Loading carries no cached data here, unlike the payment-request flows further down,
            // which pass the current cache contents.
            emit(Loading(null))
        }

    /**
     * Login is checked, but only the Stripe token is sent in the request body.
     */
    override fun savePaymentMethod(stripeToken: String): Completable {
        return authenticationRepository.cachedAuthEntity?.let {
            return paymentsWebserviceFactory.createWebservice(context)
                .savePaymentMethod(
                    SavePaymentRequestDTO(stripeToken)
                )
        } ?: Completable.error(
            HttpUnauthorizedException("You must be logged in to call this api", 401, Exception())
        )
    }

    /**
     * The user id is sent as a string here, while most other calls pass entityId unchanged.
     */
    override fun setProEligibility(spId: String): Completable {
        return authenticationRepository.cachedAuthEntity?.let { authEntity ->
            return paymentsWebserviceFactory.createWebservice(context)
                .changeProEligibility(
                    spId,
                    userId = authEntity.entityId.toString(),
                    userHash = authEntity.entityHash
                )
        } ?: Completable.error(
            HttpUnauthorizedException("You must be logged in to call this api", 401, Exception())
        )
    }


    /**
     * Loads every payment request for the user, fills in provider status, and replaces the cache
     * contents with the result.
     */
    override fun getAllPaymentRequests(): Single<List<PaymentStatus>> {
        // The feature flag and auth entity are read once, at call time. A change after this point
        // does not affect the returned Single.
        val isRequestPaymentEnabled = appPropertyManager.isRequestPaymentEnabled
        val authEntity = authenticationRepository.cachedAuthEntity


        val paymentsWithFullStatus =
            if (!isRequestPaymentEnabled) {
                // This clear runs immediately when the method is called, not on subscription, so
                // paymentStatusFlow empties even if the returned Single is never subscribed.
                paymentStatusCache.clear()
                getEmptyPaymentResponse()
            } else if (authEntity != null) {
                paymentsWebserviceFactory.createWebservice(context)
                    .getAllPaymentRequests(authEntity.entityId, authEntity.entityId).let {
                        // Each DTO list is passed through the provider-enrichment function, which
                        // also turns every entry into a PaymentStatus.
                        it.flatMap { p -> getProNamesForRequestedPayments(authEntity)(p) }
                    }.doOnSuccess { payments ->
                        paymentStatusCache.clear()
                        // The cache is cleared and refilled only on success. A failed request
                        // leaves the previous cache contents in place.
                        paymentStatusCache.putAll(payments)
                    }
            } else {
                // A logged-out user gets the same result as a disabled feature: the cache is
                // emptied at once and an empty list is returned.
                paymentStatusCache.clear()
                getEmptyPaymentResponse()
            }

        return paymentsWithFullStatus
    }

    /**
     * This never throws for expected cases: a disabled feature, a missing login and a failed call
     * each return an empty list.
     */
    override suspend fun getPaymentRequestForSR(srOid: Long): List<PaymentInfoDTO> =
        if (!appPropertyManager.isRequestPaymentEnabled) {
            emptyList()
        } else {
            // runApiCall wraps the suspend request in a Result-like value, and getOrElse falls
            // back on failure.
            authenticationRepository.cachedAuthEntity?.let {
                runApiCall {
                    paymentsWebserviceFactory.createWebservice(context).getPaymentRequestForSR(
                        it.entityId,
                        it.entityId,
                        srOid
                    )
                }.getOrElse {
                    // Failures are logged and then replaced with an empty list, so callers cannot
                    // tell a failure from having no requests.
                    Timber.e(it)
                    emptyList()
                }

            } ?: emptyList()
        }

    /**
     * This is the flow form of getPaymentRequestForSR. The flag and login are checked at call
     * time, and the result is a flow that yields lists only.
     */
    override fun getPaymentRequestForSrFlow(srOid: Long): Flow<List<PaymentInfoDTO>> {
        val isRequestPaymentEnabled = appPropertyManager.isRequestPaymentEnabled
        val authEntity = authenticationRepository.cachedAuthEntity

        // Either condition short-circuits to a single empty list without touching the network.
        return if (!isRequestPaymentEnabled || authEntity == null) {
            flowOf(emptyList())
        } else {
            // Loading states are dropped, Success yields its data, and any other status (such as
            // Fail) becomes an empty list. flatMapLatest switches to each newer status as it
            // arrives.
            apiFlow {
                paymentsWebserviceFactory.createWebservice(context).getPaymentRequestForSR(
                    authEntity.entityId,
                    authEntity.entityId,
                    srOid
                )
            }.filterNot { it is Loading }.flatMapLatest { resource ->
                when (resource) {
                    is Success -> flowOf(resource())
                    else -> flowOf(emptyList())
                }
            }
        }
    }

    /**
     * Emits Loading with the current cache contents, or null when the cache is empty, then Success
     * with a fresh fetch. An error at either step becomes Fail.
     */
    override fun refreshAllPaymentRequests(): Flow<StatusResource<List<PaymentStatus>>> = flow<StatusResource<List<PaymentStatus>>> {
        // For example, with two cached payments the Loading value holds those two, so the UI can
        // show them while the refresh runs. An empty cache gives Loading(null).
        emit(Loading(paymentStatusCache.values().takeIf { it.isNotEmpty() }))
        // getAllPaymentRequests is called here, during collection, so its cache clearing and
        // refilling happen only when this flow is collected.
        coroutineScope {
            emit(Success(getAllPaymentRequests().await()))
        }
    }.catch { cause ->
        emit(Fail(cause))
    }

    /**
     * The body of this method is the same as refreshAllPaymentRequests, so both produce the same
     * sequence of emissions and the same cache effects.
     */
    override fun fetchAllPaymentRequests(): Flow<StatusResource<List<PaymentStatus>>> = flow<StatusResource<List<PaymentStatus>>> {
        // The Loading value holds the current cache contents, or null when the cache is empty.
        emit(Loading(paymentStatusCache.values().takeIf { it.isNotEmpty() }))
        coroutineScope {
            emit(Success(getAllPaymentRequests().await()))
        }
    }.catch { cause ->
        emit(Fail(cause))
    }

    /**
     * Pages through payment history. Unlike the request-listing methods, this ignores the
     * request-payment feature flag and never writes to the cache.
     */
    override fun getPaymentsHistory(pageNum: Int, pageSize: Int): Single<List<PaymentStatus>> {
        return authenticationRepository.cachedAuthEntity?.let { authEntity ->
            paymentsWebserviceFactory.createWebservice(context)
                .getPaymentsHistory(
                    authEntity.entityId,
                    authEntity.entityId,
                    pageSize = pageSize,
                    pageNum = pageNum
                )
                .flatMap { p -> getProNamesForRequestedPayments(authEntity)(p) }
        } ?: getEmptyPaymentResponse()
    }


    /**
     * Returns a function that splits payments by whether a provider entityId is present. Payments
     * without one come first in the result, followed by those with one, each mapped through
     * paymentInfoToPaymentStatus. For example, input [A(provider 5), B(none), C(provider 7)]
     * yields [B, A, C], and profiles are requested for ids [5, 7].
     */
    private fun getProNamesForRequestedPayments(authEntity: AuthenticationEntity): (List<PaymentInfoDTO>) -> SingleSource<out List<PaymentStatus>> =
        { paymentInfoDTO ->
            val paymentIdDoesntHaveProName =
                paymentInfoDTO.filterNot { paymentRequest -> paymentRequest.provider?.entityId != null }
                    .map { paymentInfoToPaymentStatus(it) }

            val paymentsWithProvider =
                paymentInfoDTO.filter { paymentRequest -> paymentRequest.provider?.entityId != null }

            val paymentIdHasProName =
                paymentsWithProvider.mapNotNull { it.provider?.entityId }

            val paymentsWithFullStatus =
                if (paymentIdHasProName.isNotEmpty()) {
                    // Public profiles are fetched only when at least one payment has a provider
                    // id. The call's result is asserted non-null with !!.
                    serviceProviderWebserviceFactory.createWebservice().getSpPublicProfiles(
                        authEntity.entityId,
                        authEntity.entityHash,
                        paymentIdHasProName
                    )!!.onErrorReturn {
                        // A failed profile lookup becomes an empty list, so the outer Single still
                        // emits all payments.
                        emptyList()
                    }.map { _ ->
                        paymentIdDoesntHaveProName + paymentsWithProvider.map { paymentInfoToPaymentStatus(it) }
                    }
                } else {
                    // With no provider ids there is no second request, and the list is emitted at
                    // once.
                    Single.just(paymentIdDoesntHaveProName)
                }

            paymentsWithFullStatus
        }

    /**
     * The entity id goes to this endpoint as a string. When the user is logged out, the error
     * message names getProEligibility.
     */
    override fun getServiceRequestServiceGuaranteeEligibility(srOid: Long): Single<ServiceGuaranteeEligibilityDTO> {
        return authenticationRepository.cachedAuthEntity?.let { authEntity ->
            return paymentsWebserviceFactory.createWebservice(context)
                .getServiceRequestServiceGuaranteeEligibility(
                    srOid,
                    authEntity.entityId.toString(),
                    authEntity.entityHash
                )
        } ?: Single.error(
            HttpUnauthorizedException(
                "You must be logged in to call getProEligibility",
                401,
                Exception()
            )
        )
    }

    /**
     * No login check is made; the request goes out on every call.
     */
    override fun getPaymentInfo(paymentUUID: String): Single<PaymentInfoDTO> {
        return paymentsWebserviceFactory.createWebservice(context)
            .getPaymentInfo(paymentUUID)
    }

    /**
     * Sends a DECLINED event for the payment, with the reason's enum constant name as metadata. No
     * login check is made.
     */
    override fun declinePayment(
        paymentUuid: String,
        reason: DeclinePaymentReason
    ): Completable {
        // For example, a reason constant named X is sent as metadata "X" next to the DECLINED
        // event value.
        val request = TransactionPaymentStatusRequestDTO(
            event = PaymentEvent.DECLINED.value,
            metadata = reason.name
        )
        // The transaction status is posted directly for the given UUID.
        return paymentsWebserviceFactory.createWebservice(context)
            .postTransactionPaymentStatus(paymentUuid, request)
    }

    /**
     * A fresh Single that emits an empty list. It is shared by every "disabled or logged out"
     * branch.
     */
    private fun getEmptyPaymentResponse(): Single<List<PaymentStatus>> {
        return Single.just(emptyList())
    }

    /**
     * Loads the requests for one provider. On success it merges them into the cache with putAll
     * and does not clear the cache first, so entries from other providers stay.
     */
    override fun getPaymentRequestsForPro(spId: Long): Single<List<PaymentStatus>> {
        val isRequestPaymentEnabled = appPropertyManager.isRequestPaymentEnabled
        val authEntity = authenticationRepository.cachedAuthEntity


        // The flag and auth entity are read once at call time, the same as in
        // getAllPaymentRequests, but this method never clears the cache.
        val paymentsWithFullStatus =
            if (!isRequestPaymentEnabled) {
                getEmptyPaymentResponse()
            } else if (authEntity != null) {
                paymentsWebserviceFactory.createWebservice(context)
                    .getPaymentRequestsForPro(authEntity.entityId, spId, authEntity.entityId).let {
                        it.flatMap { p -> getProNamesForRequestedPayments(authEntity)(p) }
                    }.doOnSuccess(paymentStatusCache::putAll)
            } else {
                getEmptyPaymentResponse()
            }

        return paymentsWithFullStatus

    }

    /**
     * Loads one page of payments filtered by status, enriches them the same way as the other
     * listings, and merges the page into the cache.
     */
    override fun getPaymentsWithPagination(
        status: String,
        pageSize: Int,
        pageNum: Int,
    ): Single<List<PaymentStatus>> {
        // A disabled feature or a missing login returns an empty list and leaves the cache
        // untouched.
        val isRequestPaymentEnabled = appPropertyManager.isRequestPaymentEnabled
        val authEntity = authenticationRepository.cachedAuthEntity

        val paymentsWithFullStatus =
            if (!isRequestPaymentEnabled) {
                getEmptyPaymentResponse()
            } else if (authEntity != null) {
                paymentsWebserviceFactory.createWebservice(context)
                    .getPaymentsWithPagination(
                        userId = authEntity.entityId,
                        userId2 = authEntity.entityId,
                        userHash = authEntity.entityHash,
                        status = status,
                        pageSize = pageSize,
                        pageNum = pageNum
                    ).let {
                        // Each page is added to the cache without removing earlier pages, so
                        // paging forward grows the cache.
                        it.flatMap { p -> getProNamesForRequestedPayments(authEntity)(p) }
                    }.doOnSuccess(paymentStatusCache::putAll)
            } else {
                getEmptyPaymentResponse()
            }

        return paymentsWithFullStatus
    }


    /**
     * Builds a receipt request holding the user id and payment UUID. When the user is logged out,
     * it fails with a plain Throwable rather than an HTTP exception.
     */
    override fun sendEmailReceipt(paymentUUUID: String): Single<EmailReceiptResponse> {
        return authenticationRepository.cachedAuthEntity?.let { authEntity ->
            val emailReceiptRequest =
                EmailReceiptRequest(
                    authEntity.entityId,
                    payment = PaymentObj(paymentUUUID = paymentUUUID),
                )
            // This is a non-local return from the method, so the elvis branch is reached only when
            // there is no auth entity.
            return paymentsWebserviceFactory.createWebservice(context)
                .postEmailReceipt(emailReceiptRequest)
        } ?: Single.error(Throwable("No AuthenticationEntity"))
    }

    /**
     * Flattens a PaymentInfoDTO into a PaymentStatus. A missing service srOid, provider entityId
     * or provider paymentProId becomes 0, so a 0 in those fields can mean absent data. The total
     * cost is converted with toInt.
     */
    internal fun paymentInfoToPaymentStatus(paymentInfo: PaymentInfoDTO): PaymentStatus {
        return PaymentStatus(
            srOid = paymentInfo.service.srOid ?: 0,
            status = paymentInfo.status,
            amount = paymentInfo.totalCost.toInt(),
            consumerFirstName = paymentInfo.consumer?.firstName,
            consumerLastInitial = paymentInfo.consumer?.lastInitial,
            consumerEntityId = paymentInfo.consumer?.consumerEntityId,
            message = paymentInfo.service.message,
            requestedDatetime = paymentInfo.requestedDatetime,
            initiatedBy = paymentInfo.initiatedBy,
            paymentId = paymentInfo.provider?.paymentProId ?: 0,
            provider = PaymentStatusProvider(
                proId = paymentInfo.provider?.entityId ?: 0,
                paymentProType = paymentInfo.provider?.paymentProType
            ),
            paymentUuid = paymentInfo.paymentUuid,
            service = paymentInfo.service,
            consumerPaymentUserId = paymentInfo.consumer?.consumerPaymentUserId,
            paymentReason = paymentInfo.paymentReason,
            chargeDateTime = paymentInfo.chargeDateTime,
            chargeAmount = paymentInfo.chargeAmount
        )
    }

    /**
     * Registers the logged-in consumer with the payments service, using the entity id as a string
     * consumer id.
     */
    override fun createUser(): Completable {
        return authenticationRepository.cachedAuthEntity?.let { authEntity ->
            paymentsWebserviceFactory.createWebservice(context)
                .createUser(
                    userId = authEntity.entityId,
                    userHash = authEntity.entityHash,
                    createUserRequest = CreateUserRequest(
                        consumerId = authEntity.entityId.toString(),
                    )
                )
        } ?: Completable.error(Throwable("No AuthenticationEntity"))
    }

    /**
     * Fetches a service request for the logged-in user, and fails with "No AuthenticationEntity"
     * when logged out.
     */
    override fun getServiceRequest(): Single<ServiceRequest> {
        return authenticationRepository.cachedAuthEntity?.let { authEntity ->
            paymentsWebserviceFactory.createWebservice(context)
                .getServiceRequest(
                    userId = authEntity.entityId,
                    userHash = authEntity.entityHash,
                )
        } ?: Single.error(Throwable("No AuthenticationEntity"))
    }

    /**
     * Asks the service for a payment id for the logged-in user; only the user id is sent.
     */
    override fun requestPaymentId(): Single<ChargeV3IDResponse> =
        authenticationRepository.cachedAuthEntity?.let { authEntity ->
            paymentsWebserviceFactory.createWebservice(context)
                .requestPaymentId(
                    userId = authEntity.entityId,
                )
        } ?: Single.error(Throwable("No AuthenticationEntity"))

    /**
     * Both id lists are passed through as the caller-supplied strings; no splitting or checking is
     * done here.
     */
    override fun isProviderEnabled(
        hASpIds: String,
        aLSpIds: String
    ): Single<List<ProviderEnabledResponse>> =
        authenticationRepository.cachedAuthEntity?.let { authEntity ->
            paymentsWebserviceFactory.createWebservice(context)
                .isProvidersEnabled(
                    userId = authEntity.entityId,
                    userHash = authEntity.entityHash,
                    hASpIds = hASpIds,
                    aLSpIds = aLSpIds,
                )
        } ?: Single.error(Throwable("No AuthenticationEntity"))

    /**
     * Builds a patch request from the payment and the user's entity id. When
     * PaymentPatchRequest.associate returns null, the result fails with "Request not valid" and no
     * request is sent.
     */
    override fun associatePayment(payment: PaymentInfoDTO): Completable =
        authenticationRepository.cachedAuthEntity?.let { authEntity ->
            PaymentPatchRequest.associate(
                payment = payment,
                entityId = authEntity.entityId,
            )?.let { request ->
                paymentsWebserviceFactory.createWebservice(context)
                    .associateConsumerToPFAPayment(
                        paymentUuid = payment.paymentUuid,
                        request = request,
                    )
            } ?: Completable.error(Throwable("Request not valid"))
        } ?: Completable.error(Throwable("No AuthenticationEntity"))

    /**
     * Login is checked, but only the card token is sent in the request body.
     */
    override fun associateCard(cardToken: String): Completable =
        authenticationRepository.cachedAuthEntity?.let {
            // The constructed request always goes to associateCardWithConsumer.
            AssociateCardRequest(
                cardToken = cardToken,
            ).let { request ->
                paymentsWebserviceFactory.createWebservice(context)
                    .associateCardWithConsumer(
                        request = request,
                    )
            } ?: Completable.error(Throwable("Request not valid"))
        } ?: Completable.error(Throwable("No AuthenticationEntity"))

    /** local database **/
    override suspend fun insertAllLocalPayments(payments: ArrayList<PaymentStatus>) {
        // Each payment is converted with toPaymentEntity and inserted one call at a time, in list
        // order.
        val paymentsDao = database.paymentsDao()
        // An empty list performs no inserts.
        payments.forEach {
            paymentsDao.insert(it.toPaymentEntity())
        }
    }
}
