/*
 * Carries a question set's id, its question-to-answer map and a comment between Android components
 * through a Parcel. writeToParcel writes the id, the entry count, each key followed by its value,
 * then the comment, and createFromParcel must read them back in exactly that order.
 */
package com.norrino.consumer.webservice.srpath.model

import android.os.Parcel
import android.os.Parcelable

data class GetQuestionAnswerResultsResponse(val questionSetId: Int,
                                            val questionAnswerMap: Map<String, String>,
                                            val comment: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<GetQuestionAnswerResultsResponse> {
        override fun createFromParcel(parcel: Parcel): GetQuestionAnswerResultsResponse {
            val questionSetId = parcel.readInt()
            val size = parcel.readInt()
            // Sized from the count written by writeToParcel; a count of 2 means four strings
            // follow, each a key then its value, kept in read order.
            val tempQuestionAnswerMap = LinkedHashMap<String?, String?>(size)
            (0 until size).forEach { _ ->
                tempQuestionAnswerMap[parcel.readString()] = parcel.readString()
            }
            // Entries are kept exactly as read from the parcel
            @Suppress("UNCHECKED_CAST")
            return GetQuestionAnswerResultsResponse(questionSetId, tempQuestionAnswerMap as Map<String, String>, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GetQuestionAnswerResultsResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(questionSetId)
        parcel.writeInt(questionAnswerMap.size)
        questionAnswerMap.keys.forEach { key ->
            parcel.writeString(key)
            parcel.writeString(questionAnswerMap[key])
        }
        // Written after the map entries, so createFromParcel reads it only once the loop ends.
        parcel.writeString(comment)
    }
}
