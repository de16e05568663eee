/*
 * Each step of the draft review flow returns a Flow of StatusResource for the caller to collect.
 * getOrCreateReview starts from the pro's id, and the later steps name the draft: by a Long for
 * saving and submitting, and by a String for updateAdditionFields.
 */
package com.norrino.consumer.ratingandreviewv2.repository

import com.norrino.consumer.ratingandreviewv2.model.DraftReviewResponse
import com.norrino.consumer.ratingandreviewv2.model.GetOrCreateResponse
import com.norrino.consumer.ratingandreviewv2.model.SaveDraftRequest
import com.norrino.consumer.ratingandreviewv2.model.UpdateAdditionalFieldsRequest
import com.norrino.consumer.ratingandreviewv2.model.UpdateAdditionalFieldsResponse
import com.norrino.consumer.utility.StatusResource
import kotlinx.coroutines.flow.Flow

/** A draft review of a pro: open or create it, save it, fill in more fields, submit it. */
interface RatingAndReviewV2Repository {
    fun getOrCreateReview(serviceProviderId: Long): Flow<StatusResource<GetOrCreateResponse>>
    fun saveDraftReview(draftID: Long, saveDraftRequest: SaveDraftRequest): Flow<StatusResource<DraftReviewResponse>>
    /**
     * Success carries no payload, only the status.
     */
    fun submitReview(draftID: Long): Flow<StatusResource<Unit>>
    fun updateAdditionFields(
        updateAdditionalFieldsRequest: UpdateAdditionalFieldsRequest,
        draftReviewId: String
    ): Flow<StatusResource<UpdateAdditionalFieldsResponse>>
}
