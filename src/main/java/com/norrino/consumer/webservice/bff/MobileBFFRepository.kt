package com.norrino.consumer.webservice.bff

import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.model.ExtrasDto
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterview
import com.norrino.consumer.payapro.model.MembershipQuoteResponse
import com.norrino.consumer.utility.StatusResource

import io.reactivex.Observable

import java.util.Date

import kotlin.ReplaceWith

import kotlinx.coroutines.flow.Flow

/**
 * Calls come in three styles: suspend with Result, Rx Observable, and Flow with StatusResource.
 * getInvoiceFlow requires a non-null date, while getInvoice accepts null, so callers without a
 * chosen date can only use the Observable form.
 */
interface MobileBFFRepository {
    /**
     * Assigns the current customer to a group of the given experiment.
     *
     * @param experimentName the name of the experiment.
     * @return Result containing the outcome on success or the thrown exception on failure.
     */
    suspend fun assignExperimentGroup(experimentName: String): Result<Boolean>

    /**
     * Asynchronously retrieves a list of all leads for the current customer.
     *
     * Errors encountered during the network call are propagated through the Result wrapper.
     *
     * @param checkMessagingEligibility Whether to include only leads eligible for messaging. Defaults to true.
     * @return Result containing the list of InboxComposeDTO on success or the thrown exception on failure.
     */
    suspend fun getAllLeadsForCustomer(checkMessagingEligibility: Boolean = true):
        Result<List<InboxComposeDTO>>

    /**
     * Gets the leads for the current customer.
     **/
    @Deprecated(
        "Deprecated in favor of Coroutines",
        ReplaceWith("MobileBFFRepository.getAllLeadsForCustomer")
    )
    /**
     * This is the Observable counterpart of getAllLeadsForCustomer. It uses the same
     * checkMessagingEligibility default of true, so a caller moving between the two keeps the same
     * filtering.
     */
    fun legacyGetAllLeadsForCustomer(checkMessagingEligibility: Boolean = true): Observable<List<InboxComposeDTO>>

    /**
     * Emits the quote for baseAmount. No suspend or Flow variant is declared for it.
     */
    fun postMembershipQuote(
        baseAmount: Int
    ): Observable<MembershipQuoteResponse>

    /**
     * Gets the Invoice info from the server
     * @param taskInterview the generated HandyTaskInterview
     * @param serviceRequest the ServiceRequest object i.e. the ProjectServiceRequest
     * @param userSelectedDate optional user selected date
     * @param extras optional extras
     *
     */
    fun getInvoice(
        taskInterview: HandyTaskInterview,
        serviceRequest: ServiceRequest,
        userSelectedDate: Date?,
        extras:List<ExtrasDto>?=null,
        totalDurationMinutes: Int? = null,
        couponCode: String? = null,
        templateId: Int? = null
    ): Observable<GetInvoiceResponseDTO>

    /**
     * Flow variant of [getInvoice].
     */
    fun getInvoiceFlow(
        taskInterview: HandyTaskInterview,
        serviceRequest: ServiceRequest,
        userSelectedDate: Date?,
        extras: List<ExtrasDto>? = null,
        totalDurationMinutes: Int? = null,
        couponCode: String? = null,
        templateId: Int? = null
    ): Flow<StatusResource<GetInvoiceResponseDTO>>

}
