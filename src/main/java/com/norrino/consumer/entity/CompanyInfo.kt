package com.norrino.consumer.entity

import com.norrino.consumer.proprofile.manager.CorporateResponseDTO

/**
 * Bundles profile, offered services and corporate response; none of the three may be null.
 * videoCallEnabled: whether the pro takes video calls (false unless the loader says so).
 */
data class CompanyInfo(
    val publicProProfile: PublicProProfile,
    val servicesOffered: List<ServiceProviderServiceOffered>,
    val corporateResponse: CorporateResponseDTO,
    val videoCallEnabled: Boolean = false
)
