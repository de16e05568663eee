/*
 * Wraps ProProfileLogic's blocking calls in RxJava sources that run on the injected scheduler,
 * with fromCallable deferring each call until subscription. Calls that need an authenticated
 * entity read its id and hash from AuthenticationRepository and fall back to fixed defaults when
 * none is cached. getCorporateResponseDTO is the one synchronous method, and it also backs the
 * deferred getCorporateInfo.
 */
package com.norrino.consumer.proprofile.manager

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.ExternalProProfile
import com.norrino.consumer.entity.NHFReviewsList
import com.norrino.consumer.entity.PublicProProfile
import com.norrino.consumer.entity.ServiceProviderReviewList
import com.norrino.consumer.entity.ServiceProviderServiceOffered
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

open class ProProfileManager(private val proProfileLogic: ProProfileLogic,
                              private val scheduler: Scheduler,
                              private val authenticationRepository: AuthenticationRepository
): ProProfileManagerInterface {

    override fun getServiceProviderReviews(serviceProviderId: Long): Observable<ServiceProviderReviewList> {
        return Observable.fromCallable {
            proProfileLogic.getReviewsForSp(serviceProviderId)
        }.subscribeOn(scheduler)
    }

    override fun getNBFServiceProviderReviews(serviceProviderId: Long, zip: String): Observable<NHFReviewsList> {
        return Observable.fromCallable {
            proProfileLogic.getReviews(serviceProviderId, zip)
        }.subscribeOn(scheduler)
    }

    override fun getServicesProvided(serviceProviderId: Long): Observable<List<ServiceProviderServiceOffered>> {
        return Observable.fromCallable {
            proProfileLogic.getServicesOffered(serviceProviderId)
        }.subscribeOn(scheduler)
    }

    override fun getCorporateInfo(serviceProviderId: Long): Observable<CorporateResponseDTO> {
        // The auth lookup happens inside the callable, so it sees whatever entity is cached at
        // subscription time.
        return Observable.fromCallable {
            getCorporateResponseDTO(serviceProviderId)
        }.subscribeOn(scheduler)
    }

    /**
     * Runs on the caller's thread. With no cached auth entity it reports a corporate account,
     * matching CorporateResponseCache's default for a miss.
     */
    override fun getCorporateResponseDTO(serviceProviderId: Long): CorporateResponseDTO {
        return authenticationRepository.getCachedAuthEntity()?.let {
            proProfileLogic.getCorporateInfo(serviceProviderId, it.entityId, it.entityHash)
        } ?: CorporateResponseDTO(true)

    }



    override fun getPublicProProfile(serviceProviderId: Long): Single<PublicProProfile> {
        // Here the auth entity is read when the method is called, not on subscribe. Without one,
        // the result is an empty PublicProProfile emitted immediately.
        return authenticationRepository.getCachedAuthEntity()?.let{
            Single.fromCallable {
                proProfileLogic.getPublicProProfile(serviceProviderId, it.entityId, it.entityHash)
            }.subscribeOn(scheduler)
        } ?: Single.just(PublicProProfile())
    }

    /**
     * Fetches the whole public profile and keeps only isApproved. With no cached auth entity it
     * emits false.
     */
    override fun isProApproved(serviceProviderId: Long): Single<Boolean> {
        return authenticationRepository.getCachedAuthEntity()?.let{
            Single.fromCallable {
                proProfileLogic.getPublicProProfile(serviceProviderId, it.entityId, it.entityHash)
            }.map { it.isApproved }.subscribeOn(scheduler)
        } ?: Single.just(false)
    }

    /**
     * Needs no auth entity; the task id and zip code go straight to the logic layer.
     */
    override fun getALProProfile(serviceProviderId: Long, taskOid: Long, zipCode: String): Single<ExternalProProfile.ExternalProPublicProfileDto> {
        return Single.fromCallable {
            proProfileLogic.getALProProfileInfo(serviceProviderId, taskOid, zipCode)
        }.subscribeOn(scheduler)
    }
}
