package com.norrino.consumer.webservice.prepriced.model

import java.util.Date

/**
 * srOid, taskOid, experienceTypeId and statusId have no defaults, so every caller must pass them,
 * even as null. sourceId marks where a paid order came from; originApplicationId the app that made it.
 */
data class PrePricedOrderDto(
    val orderId: Int? = null,
    val srOid: Long?,
    val taskOid: Long?,
    val userId: Int? = null,
    val experienceTypeId: Int?,
    val statusId: Int?,
    val subStatusId: Int? = null,
    val sowVersion: Int? = null,
    val taskOidTitle: String? = null,
    val statusChangeReason: String? = null,
    val externalProjectId: String? = null,
    val userComment: String? = null,
    val purchaseDateTime: Date? = null,
    val priceDetails: TaskPricingDto? = null,
    val sourceId: Int? = null,
    val originApplicationId: Int? = null
)
