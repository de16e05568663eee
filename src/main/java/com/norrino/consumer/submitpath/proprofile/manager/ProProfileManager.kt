/*
 * Exposes a pro's public profile, reviews, services and corporate status as Rx streams. Each
 * stream wraps a blocking ProProfileLogic call in fromCallable and runs it on the injected
 * scheduler. Calls that need credentials read the cached auth entity from AuthenticationRepository
 * and pass its id and hash. Without a cached entity, they return default values and do not call
 * the logic.
 */
package com.norrino.consumer.submitpath.proprofile.manager

import androidx.annotation.WorkerThread

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.NHFReviewsList
import com.norrino.consumer.entity.PublicProProfile
import com.norrino.consumer.entity.ServiceProviderReviewList
import com.norrino.consumer.entity.ServiceProviderServiceOffered

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 *
 * Manager class Containing Logic functionality for Getting Public Pro Profile data
 */

open class ProProfileManager(
    private val proProfileLogic: ProProfileLogic,
    private val scheduler: Scheduler,
    private val authenticationRepository: AuthenticationRepository
) : ProProfileManagerInterface {

    /**
     * @param serviceProviderId
     * @return specific pro's public profile of Reviews
     */
    override fun getServiceProviderReviews(serviceProviderId: Long): Observable<ServiceProviderReviewList> {
        // fromCallable defers the blocking call until subscription, and subscribeOn moves it onto
        // the scheduler; in RxJava 2, a null result is signalled as an error instead of being
        // emitted.
        return Observable.fromCallable { proProfileLogic.getReviewsForSp(serviceProviderId) }
            .subscribeOn(scheduler)
    }

    /**
     * @param serviceProviderId
     * @param zip
     * @return specific pro's public profile of NBF Reviews
     */
    override fun getNBFServiceProviderReviews(
        serviceProviderId: Long,
        zip: String
    ): Observable<NHFReviewsList> {
        return Observable.fromCallable {
            proProfileLogic.getReviews(
                serviceProviderId,
                zip
            )
        }
            .subscribeOn(scheduler)
    }

    /**
     * @param serviceProviderId
     * @return specific pro's public profile of Services Provided
     */
    override fun getServicesProvided(serviceProviderId: Long): Observable<List<ServiceProviderServiceOffered>> {
        return Observable.fromCallable { proProfileLogic.getServicesOffered(serviceProviderId) }
            .subscribeOn(scheduler)
    }

    /**
     * @param serviceProviderId
     * @return specific pro's public profile corporate info
     */
    override fun getCorporateInfo(serviceProviderId: Long): Observable<CorporateResponseDTO> {
        // Reuses the synchronous method so its fallback rules stay in one place; only the thread
        // the work runs on changes.
        return Observable.fromCallable {
            getCorporateResponseDTO(
                serviceProviderId
            )
        }
            .subscribeOn(scheduler)
    }

    /**
     * @param serviceProviderId
     *
     * @return API response converted to DTO
     */
    @WorkerThread
    override fun getCorporateResponseDTO(serviceProviderId: Long): CorporateResponseDTO {
        // Runs on the caller's thread, which is why the method carries the worker-thread
        // annotation; with no cached entity, no request is made.
        val currentEntity = authenticationRepository.getCachedAuthEntity()
        currentEntity?.let {
            val response = proProfileLogic.getCorporateInfo(
                serviceProviderId,
                currentEntity.entityId,
                currentEntity.entityHash
            )
            response?.let {
                return response
            }
        }
        // Reached when there is no cached entity or when the logic returned null, so callers get
        // corporateAccount = true by default.
        return CorporateResponseDTO(true)

    }

    /**
     * @param serviceProviderId
     * @return specific pro's public profile data
     */

    override fun getPublicProProfile(serviceProviderId: Long):  Single<PublicProProfile>{
        // The entity is read when this method is called, not when the Single is subscribed, so the
        // credentials are the ones current when the stream is built.
        val currentEntity = authenticationRepository.getCachedAuthEntity()
        currentEntity?.let {
            val response =
                Single.fromCallable {
                    proProfileLogic.getPublicProProfile(
                        serviceProviderId,
                        currentEntity.entityId,
                        currentEntity.entityHash
                    )
                }.subscribeOn(scheduler)
                    // The Single itself is never null, so whenever an entity exists, this returns
                    // the deferred request.
                    response?.let {
                        return response
                    }
                }
        // Reached only without a cached entity; it emits an empty profile immediately, without
        // calling the logic.
        return Single.just(PublicProProfile())
    }
}
