/*
 * Fetches and posts consumer membership data through MembershipWebService, offering most calls
 * both as an RxJava Single of a Retrofit Result and as a coroutine Flow of StatusResource. Most
 * calls first read the cached auth entity from AuthenticationRepository and fail with an
 * HttpUnauthorizedException carrying 401 when none is cached. Subscription lookups go through
 * MembershipCachingRepository, which decides whether the network is hit and stores each result.
 * Outcomes are then pushed to ConsumerManager, Mixpanel and the A/B test manager. Account creation
 * resets that cache, so the next subscription lookup refetches.
 */
package com.norrino.consumer.membership

import android.content.Context
import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.abtesting.ABTestManager
import com.norrino.consumer.abtesting.ABTests
import com.norrino.consumer.angikey.model.AngiKeyCreateMembershipDTO
import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.membership.error.UserNotAngiKeyMember
import com.norrino.consumer.mixpanel.MixpanelManager
import com.norrino.consumer.submitpath.startpage.model.StartPageSuperCategory
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success
import com.norrino.consumer.utility.apiFlow
import com.norrino.library.appproperty.model.ApplicationPropertyDto
import com.norrino.library.utils.SchedulerProvider
import com.norrino.webservice.NetworkCall
import com.norrino.webservice.exception.HttpUnauthorizedException
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import retrofit2.Response
import retrofit2.adapter.rxjava2.Result
import timber.log.Timber

/**
 * Holds no mutable state of its own; the membership state it reads and clears lives in
 * membershipCachingRepository and consumerManager.
 */
class MembershipRepositoryImpl(
    private val context: Context,
    private val authRepo: AuthenticationRepository,
    private val membershipWebservice: MembershipWebService,
    private val consumerManager: ConsumerManager,
    private val mixpanelManager: MixpanelManager,
    private val abTestManager: ABTestManager,
    private val schedulerProvider: SchedulerProvider,
    internal val membershipCachingRepository: MembershipCachingRepository
) : MembershipRepository {

    @Deprecated("Rx migration to flow/coroutines.  Please use getSubscriptionFlow().")
    override fun getSubscription(): Single<Result<SubscriptionDTO>> {
        val cachedAuth = authRepo.getCachedAuthEntity()
        return if (cachedAuth != null) {
            if (!membershipCachingRepository.toCallMembershipAPI()) {
                // When no API call is needed, the cached membership is wrapped as a successful
                // Response even if it is null, and none of the listeners below are notified on
                // this branch.
                Single.just(Result.response(Response.success(membershipCachingRepository.getMembership())))
            } else {
                membershipWebservice.getMembershipInformation(
                    cachedAuth.entityId,
                    cachedAuth.entityHash,
                    MembershipInfoDto("angi")
                )
                    .doOnSuccess {
                        // Result carries transport errors as successes too, in which case
                        // response() is null and null is passed on as the membership.
                        consumerManager.notifyMembershipUpdated(it.response()?.body()?.subscriptionMembershipDto)
                        mixpanelManager.trackMembershipStatus(true)
                        membershipCachingRepository.saveMembership(it.response()?.body())
                        // The A/B decision is fetched on the io scheduler, its value is ignored
                        // and any error is only logged.
                        CompositeDisposable(
                            abTestManager.getDecisionForABTest(ABTests.activeMemberHome)
                                .subscribeOn(schedulerProvider.io())
                                .subscribe({}, { e -> Timber.e(e) })
                        )
                    }.doOnError {
                        // Only errors raised by the Single itself reach here: listeners get an
                        // empty membership and the stored one is cleared.
                        consumerManager.notifyMembershipUpdated(SubscriptionMembershipDto())
                        consumerManager.clearMembership()
                        mixpanelManager.trackMembershipStatus(false)
                    }
            }
        } else {
            // Without a cached login the consumer's membership is cleared before the 401 error is
            // returned.
            consumerManager.clearMembership()
            Single.error(
                HttpUnauthorizedException(
                    "You must be logged in to call this api",
                    401,
                    java.lang.Exception()
                )
            )
        }
    }

    override fun getSubscriptionFlow(): Flow<StatusResource<SubscriptionDTO?>> {
        return flow<StatusResource<SubscriptionDTO?>> {
            val cachedAuth = authRepo.getCachedAuthEntity()
            if (cachedAuth != null) {
                var membershipSub: SubscriptionDTO?
                membershipSub = membershipCachingRepository.getMembership()
                // Unlike getSubscription, a null cache forces the network call even when
                // toCallMembershipAPI() is false; e.g. cache null and flag false fetches here but
                // yields a null success in the Rx version.
                if (membershipCachingRepository.toCallMembershipAPI() || membershipSub == null) {
                    membershipSub = membershipWebservice.getMembershipInformationCoroutines(
                        cachedAuth.entityId,
                        cachedAuth.entityHash,
                        MembershipInfoDto("angi")
                    )
                }
                emit(Success(membershipSub))
            } else {
                consumerManager.clearMembership()
                throw HttpUnauthorizedException("You must be logged in to call this api",
                    401,
                    Exception())
            }
        }.catch { e ->
            if (e is KotlinNullPointerException) {
                // catch sees only upstream exceptions, including the 401 thrown above; a
                // KotlinNullPointerException becomes UserNotAngiKeyMember wrapping it, anything
                // else is passed on unchanged.
                emit(Fail(UserNotAngiKeyMember(e)))
            } else {
                emit(Fail(e))
            }
        }.onEach { result ->
            if (result is Success) {
                // A cache hit is notified, tracked and saved again exactly like a fresh fetch.
                consumerManager.notifyMembershipUpdated(result()?.subscriptionMembershipDto)
                mixpanelManager.trackMembershipStatus(true)
                membershipCachingRepository.saveMembership(result())
                abTestManager.getDecisionFor(ABTests.activeMemberHome)
            } else if (result is Fail) {
                // Fail values emitted by catch reach this branch because onEach is placed after
                // catch; exceptions thrown by these side effects are not caught by it.
                consumerManager.notifyMembershipUpdated(SubscriptionMembershipDto())
                consumerManager.clearMembership()
                mixpanelManager.trackMembershipStatus(false)
            }
        }.onStart {
            // onStart comes last, so Loading reaches the collector first without passing through
            // onEach.
            emit(Loading())
        }
    }

    override fun isMember() : Boolean {
        // Checks ConsumerManager's cached membership, not membershipCachingRepository, and makes
        // no network call.
        return (consumerManager.getCachedMembership() != null)
    }

    override fun postUpsell(email: String?, zipCode: String?): Single<Result<UpsellResponseDTO?>> {
        val cachedAuth = authRepo.getCachedAuthEntity()
        // A blank or missing email or zip code also yields the 401 error, the same as a missing
        // login.
        return if (cachedAuth != null && !email.isNullOrBlank() && !zipCode.isNullOrBlank()) {
            membershipWebservice.postUpsell(
                cachedAuth.entityId,
                cachedAuth.entityHash,
                UpsellRequestBodyDTO(email, zipCode)
            )
        } else {
            Single.error(
                HttpUnauthorizedException(
                    "You must be logged in to call this api",
                    401,
                    Exception()
                )
            )
        }
    }

    override fun postUpsellFlow(
        email: String?,
        zipCode: String?
    ): Flow<StatusResource<UpsellResponseDTO?>> {
        return flow {
            val cachedAuth = authRepo.getCachedAuthEntity()
            if (cachedAuth != null && !email.isNullOrBlank() && !zipCode.isNullOrBlank()) {
                emit(
                    Success(
                        membershipWebservice.getPostUpsellCoroutines(
                            cachedAuth.entityId,
                            cachedAuth.entityHash,
                            UpsellRequestBodyDTO(email, zipCode)
                        )
                    )
                )
            } else {
                // Failed preconditions are emitted as Fail rather than thrown, so they bypass
                // catch; no membership state is cleared here.
                emit(
                    Fail(
                        HttpUnauthorizedException(
                            "You must be logged in to call this api",
                            401,
                            Exception()
                        )
                    )
                )
            }
        }
            .catch {
                // Same KotlinNullPointerException mapping as getSubscriptionFlow, but no listeners
                // are notified and nothing is cleared.
                if (it is KotlinNullPointerException) {
                    emit(Fail(error = UserNotAngiKeyMember(it)))
                } else {
                    emit(Fail(error = it))
                }
            }
            .onStart { emit(Loading()) }

    }

    override fun getDefaultPrice(): Single<Result<DefaultPriceResponseDTO?>> {
        // Needs no login; the service Single is returned as is.
        return membershipWebservice.getDefaultPrice()
    }

    override fun getMembersDiscounts(): Single<Result<MemberDiscount?>> {
        val cachedAuth = authRepo.getCachedAuthEntity()
        return if (cachedAuth != null) {
            membershipWebservice.getMembershipDiscount(cachedAuth.entityId, cachedAuth.entityHash)
        } else {
            // Unlike the flow version, a missing login does not clear the membership here.
            Single.error(
                HttpUnauthorizedException(
                    "You must be logged in to call this api",
                    401,
                    Exception()
                )
            )
        }
    }

    override fun getMembersDiscountsFlow(): Flow<StatusResource<MemberDiscount>> {
        return apiFlow {
            // The lateinit value is always assigned before it is read, because the else branch
            // always throws.
            lateinit var memberDiscount: MemberDiscount
            val cachedAuth = authRepo.getCachedAuthEntity()
            if (cachedAuth != null) {
                memberDiscount = membershipWebservice.getMembershipDiscountCoroutines(
                    cachedAuth.entityId,
                    cachedAuth.entityHash,
                )
            } else {
                consumerManager.clearMembership()
                throw HttpUnauthorizedException(
                    "You must be logged in to call this api",
                    401,
                    Exception()
                )
            }
            // This value is the block's result handed to apiFlow; the thrown 401 ends the block
            // instead.
            memberDiscount
        }
    }

    override fun getMemberCategoriesRx(): Single<List<StartPageSuperCategory>> {
        // Wraps the service call with NetworkCall.Util.performNetworkCall and, unlike most methods
        // here, needs no cached login.
        return NetworkCall.Util.performNetworkCall {
            membershipWebservice.getMembershipCategoriesRx()
        }
    }

    override fun getMemberCategories(): Flow<StatusResource<List<StartPageSuperCategory>>> {
        return apiFlow {
            membershipWebservice.getMembershipCategories()
        }
    }

    override fun getAppProperties(): Single<Result<List<ApplicationPropertyDto?>>> {
        // Requests properties for a single fixed key; no login is checked.
        return membershipWebservice.getAppProperties(setOf("com.obridex.mobileapps"))
    }

    override fun createAngiKeyAccount(
        angiKeyCreateMembershipDTO: AngiKeyCreateMembershipDTO,
        entityId: Long,
        entityHash: String
    ): Single<Result<SubscriptionDTO?>> {
        // Takes the entity id and hash as arguments instead of reading the cached auth entity.
        return NetworkCall.Util.performNetworkCall {
            membershipWebservice.createAngiKeyAccount(
                angiKeyCreateMembershipDTO,
                entityId,
                entityHash
            ).doAfterSuccess {
                // A successful (2xx) account creation invalidates the cached membership
                val statusCode = it.response()?.raw()?.code
                // doAfterSuccess runs after the subscriber has the result; e.g. 201 resets the
                // cache, while 409, or a transport error with no response, leaves it.
                statusCode?.takeIf { code -> code in 200..299 }
                    ?.let { membershipCachingRepository.resetMembership() }
            }
        }
    }

    override fun checkIfAngiKeyAccountExists(email: String): Single<Result<Void?>> {
        // The body type is Void, so callers learn the outcome from the Result's status alone.
        return NetworkCall.Util.performNetworkCall { membershipWebservice.checkIfAngiKeyAccountExists(email) }
    }

}
