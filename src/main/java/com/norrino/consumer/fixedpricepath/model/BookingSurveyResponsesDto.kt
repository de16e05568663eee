/*
 * Holds a booking's survey answers and lets callers edit them in place. The first question whose
 * subtype is "photo" holds a mutable photo list, with a saved flag on each photo. Most photo
 * helpers go through the photos getter, which attaches empty lists to that question when they are
 * missing, so edits land on the shared question objects. Other helpers find responses by question
 * id or machine name, build request DTOs, make a Gson round-trip copy, and compare answers against
 * an earlier copy.
 */
package com.norrino.consumer.fixedpricepath.model

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookingSurveyResponsesDto(
    val responses: List<BookingSurveyQuestionAndResponseDto>?,
    @SerializedName("booking_id")
    val bookingId: String?,
    val recurring: Boolean?
) : Parcelable {

    /**
     * Only the first question with subtype "photo" counts, so later photo questions are ignored by
     * the photo helpers.
     */
    private fun findPhotoDto(): BookingSurveyQuestionAndResponseDto? {
        return responses?.firstOrNull {
            it.question?.subtype == "photo"
        }
    }

    fun photosQuestionPresent(): Boolean {
        return findPhotoDto() != null
    }

    fun markAllPhotosAsSaved() {
        photos.forEach {
            it.saved = true
        }
    }

    fun addNewUnsavedPhoto(photo: BookingSurveyPhotoDto) {
        photos.add(photo.copy(saved = false))
    }

    fun photosCanBeSaved(photosToDelete: List<BookingSurveyPhotoDto>): Boolean {
        // Saving needs something to persist (new photos or pending deletions) and at most 50
        // photos; for example, 51 photos with one unsaved gives false.
        return (hasUnsavedPhotos() || photosToDelete.isNotEmpty()) && photos.count() <= 50
    }

    fun hasUnsavedPhotos(): Boolean {
        return photos.any {
            !it.saved
        }
    }

    /**
     * Returns a filtered snapshot, so callers can change the live photo list while looping over
     * it.
     */
    val unsavedPhotos: List<BookingSurveyPhotoDto> get() {
        return photos.filter {
            !it.saved
        }
    }

    // Initializes the photo and photo id lists of the photo question when they are missing
    val photos: MutableList<BookingSurveyPhotoDto> get() {
        // The photo id list is reset only in the same step that creates the photo list. Without a
        // photo question the fallback list is fresh and never stored, so adds and removes through
        // it are lost.
        if (findPhotoDto()?.photos == null) {
            findPhotoDto()?.photos = mutableListOf()
            findPhotoDto()?.response?.photoIds = mutableListOf()
        }
        return findPhotoDto()?.photos ?: mutableListOf()
    }

    fun markUnsavedPhotosSaved() {
        unsavedPhotos.forEach { photo ->
            markPhotoSaved(photo)
        }
    }

    private fun markPhotoSaved(photo: BookingSurveyPhotoDto) {
        // Matches by id, not identity; with duplicate ids only the first match is updated.
        photos.find { it.id == photo.id }?.saved = true
    }

    fun removePhoto(photo: BookingSurveyPhotoDto) {
        // Because the photo type supports copy, it is a data class, so removal uses structural
        // equality and drops the first photo equal in every constructor field.
        photos.remove(photo)
    }

    fun removeAllUnsavedPhotos() {
        unsavedPhotos.forEach {
            removePhoto(it)
        }
    }

    fun getNonPhotoQuestions(): List<BookingSurveyQuestionAndResponseDto> {
        return responses?.filter {
            it.question?.subtype != "photo"
        } ?: listOf()
    }

    fun getResponse(questionId: Int): BookingSurveyResponseDto? {
        return responses?.firstOrNull {
            it.question?.id == questionId
        }?.response
    }

    fun getResponse(machineName: String): BookingSurveyResponseDto? {
        return responses?.firstOrNull {
            it.question?.machineName == machineName
        }?.response
    }

    val photosResponse: BookingSurveyResponseDto? get() {
        return responses?.firstOrNull {
            it.question?.subtype == "photo"
        }?.response
    }

    fun updateResponse(questionId: Int, response: BookingSurveyResponseDto) {
        // With duplicate question ids only the first one is updated; an unknown id changes
        // nothing.
        responses?.firstOrNull { it.question?.id == questionId }?.response = response
    }

    fun updatePhotoResponse(response: BookingSurveyResponseDto) {
        responses?.firstOrNull {
            it.question?.subtype == "photo"
        }?.response = response
    }

    fun updateResponse(
        machineName: String,
        response: BookingSurveyResponseDto
    ) {
        responses?.firstOrNull { it.question?.machineName == machineName }?.response = response
    }

    fun generateBookingSurveyRequestDto(): BookingSurveyRequestDto {
        return BookingSurveyRequestDto(
            responses = responses?.map {
                BookingSurveyRequestResponse(
                    questionId = it.question?.id,
                    response = it.response
                )
            }
        )
    }

    fun generateEmptyBookingSurveyRequestDto(): BookingSurveyRequestDto {
        return BookingSurveyRequestDto(
            responses = responses?.map {
                // The photo answer is sent as it is, while every other question sends the result
                // of nullifyResponses.
                if (it.question?.subtype == "photo") {
                    BookingSurveyRequestResponse(
                        questionId = it.question?.id,
                        response = it.response
                    )
                } else {
                    BookingSurveyRequestResponse(
                        questionId = it.question?.id,
                        response = it.response?.nullifyResponses()
                    )
                }
            }
        )
    }

    fun deepCopy(): BookingSurveyResponsesDto {
        // Serializing and parsing again with Gson builds new lists and response objects, so edits
        // to the copy leave this instance unchanged.
        return Gson().run { fromJson(toJson(this@BookingSurveyResponsesDto), BookingSurveyResponsesDto::class.java) }
    }

    fun checkResponsesDtosAreEqual(originalResponseDto: BookingSurveyResponsesDto): Boolean {
        // Each question needs a non-null id, or the !! throws. Questions missing from the original
        // are skipped, so only answers present in both are compared.
        responses?.forEach { question ->
            val questionOfTheOriginalState = originalResponseDto.getResponse(question.question!!.id!!)

            if (questionOfTheOriginalState != null && !questionOfTheOriginalState.checkResponseValuesAreEqual(question.response))
                return false
        }
        return true
    }
}
