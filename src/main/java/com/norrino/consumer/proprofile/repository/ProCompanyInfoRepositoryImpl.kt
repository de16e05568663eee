/*
 * Builds the company info for a service provider by zipping four sources: public profile, services
 * offered, corporate info and messaging eligibility. The first three are cached per instance in
 * concurrent maps. Each is filled only after a successful fetch and never evicted. So repeat calls
 * for the same provider emit the cached values at once instead of hitting ProProfileManager.
 * Pre-priced lookups need a cached auth entity and fail fast without one. The companion hands out
 * one shared instance.
 */
package com.norrino.consumer.proprofile.repository

import android.content.Context
import android.security.keystore.UserNotAuthenticatedException

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.CompanyInfo
import com.norrino.consumer.entity.ExternalProProfile
import com.norrino.consumer.entity.PublicProProfile
import com.norrino.consumer.entity.ServiceProviderServiceOffered
import com.norrino.consumer.entity.toPublicProProfile
import com.norrino.consumer.messaging.v2.data.eligibility.ProMessagingEligibilityRepository
import com.norrino.consumer.proprofile.manager.CorporateResponseDTO
import com.norrino.consumer.proprofile.manager.ProProfileManager
import com.norrino.consumer.utility.singleton.SingletonHolderFour
import com.norrino.consumer.webservice.prepriced.PrePricedWebservice
import com.norrino.consumer.webservice.prepriced.model.PrePricedOrderDto
import com.norrino.consumer.webservice.prepriced.model.PrePricedSimplePricingDto
import com.norrino.library.utils.DefaultDispatcherProvider
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.utils.SchedulerProvider

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.runBlocking

import timber.log.Timber

class ProCompanyInfoRepositoryImpl private constructor(
    private val context: Context,
    private val authenticationRepository: AuthenticationRepository,
    private val proProfileManager: ProProfileManager,
    private val proMessagingEligibilityRepository: ProMessagingEligibilityRepository,
    private val schedulerProvider: SchedulerProvider = DefaultSchedulerProvider(),
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
) : ProCompanyInfoRepository {

    /**
     * Until a fetch completes, a provider id is absent from these caches. Two overlapping first
     * calls for the same id therefore both go to the network.
     */
    private val cachedProProfile = ConcurrentHashMap<Long, PublicProProfile>()
    private val cachedServicesOffered =
        ConcurrentHashMap<Long, List<ServiceProviderServiceOffered>>()
    private val cachedCorporateInfo =
        ConcurrentHashMap<Long, CorporateResponseDTO>()

    override fun getProBasicInfo(serviceProviderId: Long): Observable<PublicProProfile> {
        return if (cachedProProfile.containsKey(serviceProviderId)) {
            Observable.just(cachedProProfile[serviceProviderId])
        } else {
            // The manager result is turned into an Observable so it can be zipped with the other
            // sources. Each uncached fetch subscribes on a fresh thread.
            proProfileManager.getPublicProProfile(serviceProviderId)
                .toObservable()
                .subscribeOn(Schedulers.newThread())
                .doOnNext {
                    // The entry is keyed by the returned profile's own id, not by the
                    // serviceProviderId argument.
                    cachedProProfile[it.id] = it
                }
        }
    }

    override fun getProCompanyInfo(
        serviceProviderId: Long,
        consumerId: Long?,
        serviceRequestId: Long?,
    ): Observable<CompanyInfo> {
        // zip emits once, when each of the four sources has emitted, and the shown sources emit
        // one item each. An error from the profile, services or corporate source fails the whole
        // result. Eligibility never errors, because it falls back to false.
        val zipCompanyInfo = Observable.zip(
            getProBasicInfo(serviceProviderId),
            getServicesOffered(serviceProviderId),
            getCorporateInfo(serviceProviderId),
            determineEligibilityForMessaging(serviceProviderId),
        ) { profile, services, corporate, isEligibleToMessage ->
            return@zip CompanyInfo(
                profile,
                services,
                corporate
            ).also {
                // The profile may be the cached instance, so the messaging flag set here stays on
                // the cached object until the next call sets it again.
                profile.setMessagingEnabled(isEligibleToMessage)
            }
        }
        return zipCompanyInfo
    }

    override fun getALProProfile(
        serviceProviderId: Long,
        taskOid: Long,
        zipCode: String
    ): Single<CompanyInfo> {
        // This path bypasses the caches and the eligibility check. The whole company info comes
        // from the single AL response.
        return proProfileManager.getALProProfile(serviceProviderId, taskOid, zipCode).map {
            it.toCompanyInfo(serviceProviderId)
        }
    }

    /**
     * runBlocking parks the RxJava io thread while the suspend call runs on the coroutine io
     * dispatcher. This bridges the coroutine API into the Observable zip.
     */
    private fun determineEligibilityForMessaging(serviceProviderId: Long): Observable<Boolean> =
        Observable.fromCallable {
            val result = runBlocking(dispatcherProvider.io) {
                proMessagingEligibilityRepository.isProEligibleToMessage(serviceProviderId.toString())
            }

            // isProEligibleToMessage returns a Result. A failure is only logged here and does not
            // reach the subscriber.
            result.exceptionOrNull()?.let {
                Timber.e(it, "Unable to determine eligibility")
            }

            // Fall back to "not eligible" when the check fails
            result.getOrElse {
                false
            }
        }.subscribeOn(schedulerProvider.io())

    /**
     * This uses the same cache pattern as the basic profile, but is keyed by the requested id.
     */
    private fun getServicesOffered(serviceProviderId: Long): Observable<List<ServiceProviderServiceOffered>> {
        return if (cachedServicesOffered.containsKey(serviceProviderId)) {
            Observable.just(cachedServicesOffered[serviceProviderId])
        } else {
            proProfileManager.getServicesProvided(serviceProviderId)
                .subscribeOn(Schedulers.newThread())
                .doOnNext {
                    cachedServicesOffered[serviceProviderId] = it
                }
        }
    }

    private fun getCorporateInfo(serviceProviderId: Long): Observable<CorporateResponseDTO> {
        return if (cachedCorporateInfo.containsKey(serviceProviderId)) {
            Observable.just(cachedCorporateInfo[serviceProviderId])
        } else {
            proProfileManager.getCorporateInfo(serviceProviderId)
                .subscribeOn(Schedulers.newThread())
                .doOnNext {
                    cachedCorporateInfo[serviceProviderId] = it
                }
        }
    }

    /**
     * servicesOffered arrives as one comma-separated string. For example, "Plumbing,Roofing"
     * becomes two entries. Null or blank gives an empty list. Parts are not trimmed, so "a, b"
     * yields " b".
     */
    private fun ExternalProProfile.ExternalProPublicProfileDto.toCompanyInfo(spId: Long): CompanyInfo {
        val profileEntity = toPublicProProfile(spId)
        val servicesOffered =
            if (this.servicesOffered.isNullOrBlank()) emptyList<ServiceProviderServiceOffered>()
            else this.servicesOffered.orEmpty().split(",").map {
                ServiceProviderServiceOffered(it)
            }

        // The AL response carries no corporate data, so a fixed CorporateResponseDTO(false) fills
        // the slot CompanyInfo requires.
        val corporateInfo = CorporateResponseDTO(false)

        return CompanyInfo(
            publicProProfile = profileEntity,
            servicesOffered = servicesOffered,
            corporateResponse = corporateInfo
        )
    }

    /**
     * With no cached auth entity, this returns an error Single and makes no request. Otherwise a
     * webservice is obtained from the factory on each call, and the entity id and hash are passed
     * as credentials.
     */
    override fun getPrePricedPricing(srOid: Long): Single<PrePricedSimplePricingDto> {
        val authEntity = authenticationRepository.getCachedAuthEntity()
        return if (authEntity != null) {
            PrePricedWebservice.Factory.createPrePricedWebservice(context)
                .getCombinedResultsPricing(
                    srOid,
                    authEntity.entityId,
                    authEntity.entityHash
                )
        } else {
            Single.error(UserNotAuthenticatedException("Must be logged in"))
        }
    }

    /**
     * This applies the same auth rule as getPrePricedPricing, but fetches the order instead of the
     * pricing.
     */
    override fun getPrePricedOrder(srOid: Long): Single<PrePricedOrderDto> {
        val authEntity = authenticationRepository.getCachedAuthEntity()
        return if (authEntity != null) {
            PrePricedWebservice.Factory.createPrePricedWebservice(context).getOrder(
                srOid,
                authEntity.entityId,
                authEntity.entityHash
            )
        } else {
            Single.error(UserNotAuthenticatedException("Must be logged in"))
        }
    }

    /**
     * The holder takes four arguments and passes the constructor reference. The scheduler and
     * dispatcher providers therefore always take their defaults on the shared instance.
     */
    companion object :
        SingletonHolderFour<ProCompanyInfoRepository, Context, AuthenticationRepository, ProProfileManager, ProMessagingEligibilityRepository>(
            ::ProCompanyInfoRepositoryImpl
        )
}
