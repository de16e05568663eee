package com.norrino.consumer.entity

/**
 * A service request whose results the consumer has seen; stored by Room in viewed_service_requests.
 */
data class ViewedServiceRequest(val srOid: Long)
