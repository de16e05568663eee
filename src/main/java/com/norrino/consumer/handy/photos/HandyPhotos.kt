/*
 * Models the entries of a photo list: two marker objects, local photos keyed by Uri and remote
 * photos keyed by a survey DTO. equalsOther compares subclass and then key, not full data
 * equality.
 */
package com.norrino.consumer.handy.photos

import android.net.Uri

import com.norrino.consumer.fixedpricepath.model.BookingSurveyPhotoDto

sealed class HandyPhotos() {
    object Spoof: HandyPhotos()
    object UploadAPhoto: HandyPhotos()

    // Same photo: local photos by uri, remote photos by survey id
    fun equalsOther(other: Any?) : Boolean {
        if (other == null) return false
        /**
         * Once the classes match, the casts below cannot fail.
         */
        if (this::class.java != other::class.java) return false

        /**
         * Two LocalPhoto with the same uri but different uploading flags count as equal here,
         * though == says they differ. Objects fall to data equality.
         */
        return when(other) {
            is LocalPhoto -> (this as LocalPhoto).uri == other.uri
            is RemotePhoto -> (this as RemotePhoto).survey.id == other.survey.id
            else -> this == other
        }
    }

    data class LocalPhoto(val uri: Uri, val copiedUri: Uri? = null, val uploading: Boolean = true) :
        HandyPhotos()

    data class RemotePhoto(val survey: BookingSurveyPhotoDto, val loading: Boolean = false) : HandyPhotos()
}
