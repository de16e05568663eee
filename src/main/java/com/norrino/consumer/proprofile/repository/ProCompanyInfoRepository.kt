/*
 * Declares the data source for a service provider's profile screen: basic public profile, combined
 * company info, a profile variant looked up by task and zip code, and pre-priced pricing and order
 * details for a service request, each returned as an RxJava stream.
 */
package com.norrino.consumer.proprofile.repository

import com.norrino.consumer.entity.CompanyInfo
import com.norrino.consumer.entity.PublicProProfile
import com.norrino.consumer.webservice.prepriced.model.PrePricedOrderDto
import com.norrino.consumer.webservice.prepriced.model.PrePricedSimplePricingDto

import io.reactivex.Observable
import io.reactivex.Single

interface ProCompanyInfoRepository {
    fun getProBasicInfo(serviceProviderId: Long): Observable<PublicProProfile>
    /**
     * consumerId and serviceRequestId default to null here, so callers may pass only the provider
     * id and implementations inherit these defaults.
     */
    fun getProCompanyInfo(serviceProviderId: Long, consumerId: Long? = null, serviceRequestId: Long? = null): Observable<CompanyInfo>
    fun getPrePricedPricing(srOid: Long): Single<PrePricedSimplePricingDto>
    fun getPrePricedOrder(srOid: Long): Single<PrePricedOrderDto>

    fun getALProProfile(serviceProviderId: Long, taskOid: Long, zipCode: String): Single<CompanyInfo>
}
