/*
 * Builds interview request objects and sends them through the web service that
 * ServiceRequestInterviewWebservice.Factory creates from the context, and every method here goes
 * through that factory. The suspend methods run their calls inside runApiCall and return a Result.
 * The remaining methods return RxJava Single values. Two pieces of shared state feed the requests:
 * the session id from sessionManager, used when creating an interview and when looking one up by
 * session, and the cached auth entity from authenticationRepository, which getSRInterview needs.
 */
package com.norrino.consumer.webservice.srpath.repository

import android.content.Context

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.entity.SRInterviewDTO
import com.norrino.consumer.utility.runApiCall
import com.norrino.consumer.webservice.srpath.ServiceRequestInterviewWebservice
import com.norrino.consumer.webservice.srpath.model.CreateInterviewRequest
import com.norrino.consumer.webservice.srpath.model.GetInterviewBySessionResponse
import com.norrino.consumer.webservice.srpath.model.GetInterviewCardResponse
import com.norrino.consumer.webservice.srpath.model.GetQuestionAnswerResultsResponse
import com.norrino.consumer.webservice.srpath.model.InterviewMapDTO
import com.norrino.consumer.webservice.srpath.model.InterviewResponse
import com.norrino.consumer.webservice.srpath.model.MultipleAnswerValuesDTO
import com.norrino.consumer.webservice.srpath.model.SingleAnswerValueDTO
import com.norrino.consumer.webservice.srpath.model.SubmitInterviewMultipleAnswerRequest
import com.norrino.consumer.webservice.srpath.model.SubmitInterviewSingleAnswerRequest
import com.norrino.consumer.webservice.srpath.model.TrustedFormRequestDTO
import com.norrino.library.session.SessionManager
import com.norrino.library.utility.NetworkUtility
import com.norrino.webservice.exception.HttpUnauthorizedException

import io.reactivex.Single

import java.util.NoSuchElementException

import kotlinx.coroutines.rx2.rxSingle

import retrofit2.Response

class ServiceRequestInterviewRepositoryImpl(val context: Context,
                                            val authenticationRepository: AuthenticationRepository,
                                            val networkUtility: NetworkUtility,
                                            val sessionManager: SessionManager
) :
    ServiceRequestInterviewRepository {

    override suspend fun createSrInterview(categoryId: Int, postal: String, taskId: Int): Result<InterviewResponse> =
            runApiCall {
                // The request carries the current session id from sessionManager, so the session
                // must be set up before this runs.
                val srInterviewRequest = CreateInterviewRequest(categoryId, postal, taskId, sessionManager.sessionId, true)
                ServiceRequestInterviewWebservice.Factory.createInterviewWebservice(context)
                        .createSrInterview(srInterviewRequest)
            }

    override suspend fun submitSrInterviewQuestionSingleAnswer(answerId: String, inputType: String, interviewId: String, questionId: String, sequenceId : Int) : Result<Response<InterviewResponse>> =
            runApiCall {
                // The answer id is wrapped in SingleAnswerValueDTO. The interview id goes both
                // into the request body and, as the first argument, into the call.
                val answerRequest = SubmitInterviewSingleAnswerRequest(SingleAnswerValueDTO(answerId), inputType, interviewId, questionId, sequenceId)
                ServiceRequestInterviewWebservice.Factory.createInterviewWebservice(context)
                .submitSrInterviewQuestionSingleAnswer(interviewId, answerRequest)
            }

    override suspend fun submitSrInterviewQuestionMultipleAnswers(answerIds: List<String>, inputType: String, interviewId: String, questionId: String, sequenceId : Int) : Result<Response<InterviewResponse>> =
            runApiCall {
                // This matches the single-answer path, except that the whole list of ids is
                // wrapped in MultipleAnswerValuesDTO. The list is passed as given, including an
                // empty one.
                val answerRequest = SubmitInterviewMultipleAnswerRequest(MultipleAnswerValuesDTO(answerIds), inputType, interviewId, questionId, sequenceId)
                ServiceRequestInterviewWebservice.Factory.createInterviewWebservice(context)
                        .submitSrInterviewQuestionMultipleAnswer(interviewId, answerRequest)
            }

    override suspend fun getSrInterviewCard(interviewId: String, sequenceId: Int) : Result<GetInterviewCardResponse> =
            runApiCall {
                ServiceRequestInterviewWebservice.Factory.createInterviewWebservice(context)
                        .getSrInterviewCard(interviewId, sequenceId)
            }

    override suspend fun getQuestionAnswerResults(interviewId: String) : Result<GetQuestionAnswerResultsResponse> =
            runApiCall {
                ServiceRequestInterviewWebservice.Factory.createInterviewWebservice(context)
                        .getQuestionAnswerResults(interviewId)
            }

    /**
     * This is the same lookup as getQuestionAnswerResults, but rxSingle turns the suspend call
     * into a Single. It is not wrapped in runApiCall, so a thrown exception reaches subscribers as
     * an onError signal.
     */
    override fun getQuestionAnswerResultsSingle(interviewId: String): Single<GetQuestionAnswerResultsResponse> =
            rxSingle {
                ServiceRequestInterviewWebservice.Factory.createInterviewWebservice(context)
                        .getQuestionAnswerResults(interviewId)
            }

    override suspend fun getInterviewBySession(taskId: String, postal: String?, interviewId: String?) : Result<GetInterviewBySessionResponse> =
            runApiCall {
                // Without an interview id and postal code there is nothing to look up
                if (interviewId.isNullOrBlank() || postal.isNullOrBlank())
                    // A null or blank value in either field, for example postal "", returns a
                    // response whose InterviewMapDTO has three nulls, and no network call is made.
                    // Past this check, the compiler treats postal as a non-null String.
                    return@runApiCall GetInterviewBySessionResponse(InterviewMapDTO(null,null,null))
                ServiceRequestInterviewWebservice.Factory.createInterviewWebservice(context)
                        .getInterviewsBySession(sessionManager.sessionId, taskId, postal)
            }

    override fun getSRInterview(srOid: Long): Single<List<SRInterviewDTO>> {
        val cachedAuth = authenticationRepository.getCachedAuthEntity()
        // With no cached auth entity, the returned Single fails at once with
        // HttpUnauthorizedException, and the web service is never created.
        cachedAuth ?: return Single.error(HttpUnauthorizedException("Must be logged in"))
        return ServiceRequestInterviewWebservice.Factory
                .createInterviewWebservice(context)
                .getSRInterview(srOid, cachedAuth.entityId, cachedAuth.entityHash)
                .onErrorResumeNext { throwable ->
                    // A missing interview is reported as an empty list
                    if (throwable is NoSuchElementException) {
                        // A NoSuchElementException becomes an empty list, so subscribers receive a
                        // normal result instead of an error.
                        Single.just(emptyList())
                    } else {
                        // Every other error, including HTTP failures, is passed on to the
                        // subscriber unchanged.
                        Single.error(throwable)
                    }
                }
    }

    override fun submitTrustedFormCertificate(srOid: Long, certificateId: String): Single<Unit> {
        // The request body holds a fixed certificate base address, the certificate id and the
        // service request oid.
        val tfRequest = TrustedFormRequestDTO("https://cert.trustedform.com/", certificateId, srOid)
        return ServiceRequestInterviewWebservice.Factory
                .createInterviewWebservice(context)
                .submitTrustedFormCertificate(tfRequest)
    }
}
