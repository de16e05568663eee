/*
 * Holds the imminent service-request reply; both parts default to null, so callers must handle
 * either being absent.
 */
package com.norrino.consumer.webservice.servicerequest

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.webservice.srpath.potentialsr.response.CreatePotentialSrResponseConsumer

data class ImminentSRResponseDTO(
    var consumer: CreatePotentialSrResponseConsumer? = null,
    var serviceRequest: ServiceRequest? = null
)
