/*
 * Declares the service-request interview calls in two styles: suspend methods that wrap their
 * outcome in Result, and RxJava methods that return Single. The two submit methods wrap a retrofit
 * Response, so callers see the HTTP status along with the body. The other Result methods hand back
 * only the parsed model. Question-answer results can be fetched either way, as a suspend call or
 * as a Single.
 */
package com.norrino.consumer.webservice.srpath.repository

import com.norrino.consumer.entity.SRInterviewDTO
import com.norrino.consumer.webservice.srpath.model.GetInterviewBySessionResponse
import com.norrino.consumer.webservice.srpath.model.GetInterviewCardResponse
import com.norrino.consumer.webservice.srpath.model.GetQuestionAnswerResultsResponse
import com.norrino.consumer.webservice.srpath.model.InterviewResponse

import io.reactivex.Single

import retrofit2.Response

interface ServiceRequestInterviewRepository {

    suspend fun createSrInterview( categoryId: Int, postal: String, taskId: Int ): Result<InterviewResponse>

    /**
     * Unlike createSrInterview, taskId is a String here and postal and interviewId may be null.
     */
    suspend fun getInterviewBySession( taskId: String, postal: String?, interviewId: String? ): Result<GetInterviewBySessionResponse>

    suspend fun getQuestionAnswerResults( interviewId: String ): Result<GetQuestionAnswerResultsResponse>

    fun getQuestionAnswerResultsSingle( interviewId: String ): Single<GetQuestionAnswerResultsResponse>

    /**
     * Takes a list of answer ids where the single-answer variant takes one id. Both pass the same
     * inputType, interviewId, questionId and sequenceId.
     */
    suspend fun submitSrInterviewQuestionMultipleAnswers(
        answerIds: List<String>,
        inputType: String,
        interviewId: String,
        questionId: String,
        sequenceId: Int ): Result<Response<InterviewResponse>>

    suspend fun submitSrInterviewQuestionSingleAnswer(
        answerId: String,
        inputType: String,
        interviewId: String,
        questionId: String,
        sequenceId: Int  ): Result<Response<InterviewResponse>>

    suspend fun getSrInterviewCard( interviewId: String, sequenceId: Int): Result<GetInterviewCardResponse>

    fun submitTrustedFormCertificate( srOid: Long, certificateId: String ): Single<Unit>

    fun getSRInterview( srOid: Long ): Single<List<SRInterviewDTO>>

}
