/*
 * Wraps the review web service calls as cold flows that report progress as StatusResource values.
 * When collected, each public method emits Loading, builds its request, and calls the web service
 * with the cached auth entity's id and hash plus a userId value read from shared preferences. It
 * then emits Success with the result. Any exception thrown upstream is caught and emitted as Fail,
 * so collectors get errors as a final value instead of a thrown exception. Nothing runs until
 * collection, and each collection makes a fresh call.
 */
package com.norrino.consumer.ratingandreviewv2.repository

import android.content.Context

import com.norrino.consumer.AuthenticationRepository
import com.norrino.consumer.ratingandreviewv2.model.DraftReviewResponse
import com.norrino.consumer.ratingandreviewv2.model.GetOrCreateRequest
import com.norrino.consumer.ratingandreviewv2.model.GetOrCreateResponse
import com.norrino.consumer.ratingandreviewv2.model.SaveDraftRequest
import com.norrino.consumer.ratingandreviewv2.model.SubmitReviewRequest
import com.norrino.consumer.ratingandreviewv2.model.UpdateAdditionalFieldsRequest
import com.norrino.consumer.ratingandreviewv2.model.UpdateAdditionalFieldsResponse
import com.norrino.consumer.ratingandreviewv2.webservice.RatingAndReviewV2Webservice
import com.norrino.consumer.utility.Fail
import com.norrino.consumer.utility.Loading
import com.norrino.consumer.utility.StatusResource
import com.norrino.consumer.utility.Success

import javax.inject.Inject

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Context is used only to open shared preferences, and the authentication repository only to read
 * the cached entity for each request.
 */
class RatingAndReviewV2RepositoryImpl @Inject constructor(
    private val context: Context,
    private val ratingAndReviewV2Webservice: RatingAndReviewV2Webservice,
    private val authenticationRepository: AuthenticationRepository

) : RatingAndReviewV2Repository {
    // Builds the "userId=<id>" value from the stored AL id, 0 if none is stored.
    private fun getAlUserId(): String {
        // Preferences are opened again on every call, so a changed AL id is picked up by the next
        // request.
        var pref =  context.getSharedPreferences(
            "AL_PREFS_FILE",
            Context.MODE_PRIVATE
        )

        val alId = pref?.getInt("AL_ID", 0)?: 0

        // For example, a stored id of 42 yields "userId=42".
        return "userId=$alId"

    }

    override fun getOrCreateReview(serviceProviderId: Long): Flow<StatusResource<GetOrCreateResponse>> {
        return flow {
            emit(Loading())
            coroutineScope {
                val requestGetOrCreateModel = GetOrCreateRequest(
                    serviceProviderId = serviceProviderId
                )
                // If no auth entity is cached, the call still goes out, with entityId 0L and an
                // empty hash.
                val response = ratingAndReviewV2Webservice.getOrCreateReviews(
                    getOrCreateRequest = requestGetOrCreateModel,
                    entityId = authenticationRepository.getCachedAuthEntity()?.entityId ?: 0L,
                    entityHash = authenticationRepository.getCachedAuthEntity()?.entityHash ?:"",
                    alParam = getAlUserId()
                )
                // Success is emitted only after the web service call returns without throwing, so
                // a collector always sees Loading first.
                emit(Success(response))
            }
        }.catch {
            // Fail is emitted downstream in place of the exception, after the Loading value
            // already sent.
            emit(Fail(it))
        }
    }

    override fun saveDraftReview(draftID: Long,saveDraftRequest: SaveDraftRequest): Flow<StatusResource<DraftReviewResponse>> {
        return flow {
            emit(Loading())
            coroutineScope {
                val response = ratingAndReviewV2Webservice.saveDraft(
                    saveDraftRequest = saveDraftRequest,
                    entityId = authenticationRepository.getCachedAuthEntity()?.entityId ?: 0L,
                    entityHash = authenticationRepository.getCachedAuthEntity()?.entityHash ?:"",
                    alParam = getAlUserId(),
                    alPath = "gateway/review/api/v1/draft-review/$draftID"
                )
                emit(Success(response))
            }
        }.catch {
            emit(Fail(it))
        }
    }

    override fun submitReview(draftID: Long): Flow<StatusResource<Unit>> {
        return flow {
            emit(Loading())
            coroutineScope {
                // Only the draft id is sent, so saveDraftReview must have stored the content under
                // that id before this is called.
                val requestSubmitModel = SubmitReviewRequest(
                    draftReviewId = draftID,
                )
                // The web service result is ignored; the flow only reports whether the call threw.
                ratingAndReviewV2Webservice.submitReview(
                    submitReviewRequest = requestSubmitModel,
                    entityId = authenticationRepository.getCachedAuthEntity()?.entityId ?: 0L,
                    entityHash = authenticationRepository.getCachedAuthEntity()?.entityHash ?:"",
                    alParam = getAlUserId()
                )
                // Unit stands in for a payload, so collectors only learn that submission
                // completed.
                emit(Success(Unit))
            }
        }.catch {
            emit(Fail(it))
        }
    }

    override fun updateAdditionFields(
        updateAdditionalFieldsRequest: UpdateAdditionalFieldsRequest,
        draftReviewId: String
    ): Flow<StatusResource<UpdateAdditionalFieldsResponse>>{
        return flow {
            emit(Loading())
            coroutineScope {
                // draftReviewId is inserted into the path as given, ahead of
                // "/update-additional-fields".
                val response = ratingAndReviewV2Webservice.updateAdditionalFields(
                    updateAdditionalFieldsRequest = updateAdditionalFieldsRequest,
                    entityId = authenticationRepository.getCachedAuthEntity()?.entityId ?: 0L,
                    entityHash = authenticationRepository.getCachedAuthEntity()?.entityHash ?:"",
                    alParam = getAlUserId(),
                    alPath = "gateway/review/api/v1/draft-review/$draftReviewId/update-additional-fields"
                )
                // The response is passed through unchanged; any failure while building the path or
                // calling the service reaches the catch below.
                emit(Success(response))
            }
        }.catch {
            emit(Fail(it))
        }
    }

    companion object {
        const val SOURCE = "member-app"
        const val APP_VERSION = "24.44.0"

    }

}
