package com.norrino.consumer.submitpath.proprofile.manager

import com.norrino.consumer.entity.NHFReviewsList
import com.norrino.consumer.entity.PublicProProfile
import com.norrino.consumer.entity.ServiceProviderReviewList
import com.norrino.consumer.entity.ServiceProviderServiceOffered

import io.reactivex.Observable
import io.reactivex.Single

/**
 *
 * The Manager interface for Getting Public Pro Profile
 */

interface ProProfileManagerInterface {
    /**
     * @param serviceProviderId
     * @return Observable response containing the reviews of a specific pro
     */
    fun getServiceProviderReviews(serviceProviderId: Long): Observable<ServiceProviderReviewList>

    /**
     * @param serviceProviderId
     * @param zip
     * @return Observable response containing specific pro's public profile of NBF Reviews
     */
    fun getNBFServiceProviderReviews(serviceProviderId: Long,zip:String): Observable<NHFReviewsList>

    /**
     * @param serviceProviderId
     * @return Observable response containing a specific pro's Profile information
     * on their services offered
     */
    fun getServicesProvided(serviceProviderId: Long): Observable<List<ServiceProviderServiceOffered>>

    /**
     * @param serviceProviderId
     * @return Observable response containing a specific pro's public profile corporate info
     */
    fun getCorporateInfo(serviceProviderId: Long): Observable<CorporateResponseDTO>

    /**
     * @param serviceProviderId
     * @return a specific pro's corporate info converted to DTO
     */
    fun getCorporateResponseDTO(serviceProviderId: Long): CorporateResponseDTO
    /**
     * @param serviceProviderId
     * @return specific pro's public profile data
     */

    fun getPublicProProfile(serviceProviderId: Long): Single<PublicProProfile>

}
