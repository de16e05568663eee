package com.norrino.consumer.myprojects.model

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.payapro.webservice.PaymentStatus

/**
 * Wrapper class used for return type of the repository layer. Contains the list of service requests,
 * status of reviews api response, the user's saved myProjects filter and the payments requested by pros.
 */
data class MyProjectsApiResultsWrapper(val serviceRequests: List<ServiceRequest>,
                                       val reviewsResponseStatusWrapper: ReviewsResponseStatusWrapperDTO,
                                       val savedFilterWrapper: SavedFilterWrapper,
                                       val proRequestedPayments: List<PaymentStatus>)
