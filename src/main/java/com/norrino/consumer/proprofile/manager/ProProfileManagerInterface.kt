/*
 * Abstracts provider-profile lookups behind one contract. Reviews, services and corporate info
 * come as Observables, and profile and approval data as Singles. getCorporateResponseDTO instead
 * returns its value directly.
 */
package com.norrino.consumer.proprofile.manager

import com.norrino.consumer.entity.ExternalProProfile
import com.norrino.consumer.entity.NHFReviewsList
import com.norrino.consumer.entity.PublicProProfile
import com.norrino.consumer.entity.ServiceProviderReviewList
import com.norrino.consumer.entity.ServiceProviderServiceOffered
import io.reactivex.Observable
import io.reactivex.Single

interface ProProfileManagerInterface {
    fun getServiceProviderReviews(serviceProviderId: Long): Observable<ServiceProviderReviewList>

    /**
     * Takes a zip code alongside the id and yields NHFReviewsList rather than
     * ServiceProviderReviewList.
     */
    fun getNBFServiceProviderReviews(serviceProviderId: Long, zip:String): Observable<NHFReviewsList>

    fun getServicesProvided(serviceProviderId: Long): Observable<List<ServiceProviderServiceOffered>>

    fun getCorporateInfo(serviceProviderId: Long): Observable<CorporateResponseDTO>

    fun getCorporateResponseDTO(serviceProviderId: Long): CorporateResponseDTO

    fun getPublicProProfile(serviceProviderId: Long): Single<PublicProProfile>

    fun isProApproved(serviceProviderId: Long): Single<Boolean>

    fun getALProProfile(serviceProviderId: Long, taskOid: Long, zipCode: String): Single<ExternalProProfile.ExternalProPublicProfileDto>
}
