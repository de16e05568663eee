/*
 * Snapshot the profile screen renders: pro, service request, optional company info and whether to
 * offer a quote.
 */
package com.norrino.consumer.proprofile

import com.norrino.consumer.entity.CompanyInfo
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest

data class ProfileUiState(
    val showRequestAQuoteButton: Boolean,
    val sp: ServiceProviderResultInterface,
    val sr: ServiceRequest,
    val companyInfo: CompanyInfo?,
)
