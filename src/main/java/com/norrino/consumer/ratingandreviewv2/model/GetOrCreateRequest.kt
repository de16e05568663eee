/*
 * Carries a service provider id. Both review source fields use fixed defaults when omitted.
 */
package com.norrino.consumer.ratingandreviewv2.model

data class GetOrCreateRequest(val serviceProviderId: Long,
                              val reviewSource: String = "member-app",
                              val reviewSourceVersion: String = "24.44.0"
)
