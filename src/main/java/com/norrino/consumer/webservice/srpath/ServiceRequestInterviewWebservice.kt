/*
 * Declares the Retrofit calls of the service request interview. createSrInterview opens an
 * interview, getSrInterviewCard fetches a question by interview id and sequence id, the submit
 * calls post answers, and getQuestionAnswerResults reads the finished answers. Most calls are
 * suspend functions; getSRInterview and the certificate post return Rx Singles.
 */
package com.norrino.consumer.webservice.srpath

import android.content.Context

import com.norrino.consumer.entity.SRInterviewDTO
import com.norrino.consumer.webservice.srpath.model.CreateInterviewRequest
import com.norrino.consumer.webservice.srpath.model.GetInterviewBySessionResponse
import com.norrino.consumer.webservice.srpath.model.GetInterviewCardResponse
import com.norrino.consumer.webservice.srpath.model.GetQuestionAnswerResultsResponse
import com.norrino.consumer.webservice.srpath.model.InterviewResponse
import com.norrino.consumer.webservice.srpath.model.SubmitInterviewMultipleAnswerRequest
import com.norrino.consumer.webservice.srpath.model.SubmitInterviewSingleAnswerRequest
import com.norrino.consumer.webservice.srpath.model.TrustedFormRequestDTO
import com.norrino.consumer.webservice.utils.ConsumerWebserviceFactory

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The service request interview: one question card at a time, answered by sequence id, until the answers are
 * complete.
 */
interface ServiceRequestInterviewWebservice {

    @POST("/resource/consandroid/sr-interview")
    suspend fun createSrInterview(@Body request: CreateInterviewRequest): InterviewResponse

    /**
     * Returns Response rather than the body, so a non-2xx answer does not throw; the caller checks
     * isSuccessful and reads body or errorBody itself.
     */
    @POST("/resource/consandroid/sr-interview/{interviewId}/answer")
    suspend fun submitSrInterviewQuestionSingleAnswer(@Path("interviewId") interviewId: String,
                                                      @Body request: SubmitInterviewSingleAnswerRequest): Response<InterviewResponse>

    /**
     * Same contract on the plural answers path, for questions that take several answers in one
     * request.
     */
    @POST("/resource/consandroid/sr-interview/{interviewId}/answers")
    suspend fun submitSrInterviewQuestionMultipleAnswer(@Path("interviewId") interviewId: String,
                                                        @Body request: SubmitInterviewMultipleAnswerRequest): Response<InterviewResponse>

    /**
     * sequenceId picks the card within the interview named by interviewId.
     */
    @GET("/resource/consandroid/sr-interview/{interviewId}/card/{sequenceId}")
    suspend fun getSrInterviewCard(@Path("interviewId") interviewId: String,
                                   @Path("sequenceId") sequenceId: Int): GetInterviewCardResponse

    @GET("/resource/consandroid/sr-interview/{interviewId}/results")
    suspend fun getQuestionAnswerResults(@Path("interviewId") interviewId: String): GetQuestionAnswerResultsResponse

    /**
     * A null sessionId makes Retrofit throw IllegalArgumentException before sending, since path
     * values can't be null. taskId and postalCode are required queries.
     */
    @GET("/resource/consandroid/sr-interview/session/{sessionId}")
    suspend fun getInterviewsBySession(@Path("sessionId") sessionId: String?,
                                       @Query("taskId") taskId: String,
                                       @Query("postalCode") postalCode: String): GetInterviewBySessionResponse

    /**
     * A null entityHash is left out of the query, while entityId is always sent.
     */
    @GET("/resource/consandroid/servicerequest/{srOid}/interview")
    fun getSRInterview(@Path("srOid") srOid: Long,
                       @Query("entityId") entityId: Long,
                       @Query("entityHash") entityHash: String?): Single<List<SRInterviewDTO>>

    /**
     * The Single<Unit> completes once the server accepts the certificate and errors otherwise.
     */
    @POST("/resource/consandroid/trustedform/certificate")
    fun submitTrustedFormCertificate(@Body request: TrustedFormRequestDTO): Single<Unit>

    /**
     * Builds the authenticated client through a fresh ConsumerWebserviceFactory on every call.
     */
    object Factory {
        fun createInterviewWebservice(context: Context): ServiceRequestInterviewWebservice =
            ConsumerWebserviceFactory<ServiceRequestInterviewWebservice>().createRetrofit2AuthWebservice(
                context, ServiceRequestInterviewWebservice::class.java
            )
    }
}
