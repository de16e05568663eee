package com.norrino.consumer.fixedpricepath.model

import android.os.Parcel
import android.os.Parcelable

/**
 * This is a holder class to combine BookingSurveyQuestion with
 * BookingSurveyResponse.
 */
data class BookingSurveyQuestionAndResponseDto(
    val question: BookingSurveyQuestionDto?,
    var response: BookingSurveyResponseDto?,
    var photos: MutableList<BookingSurveyPhotoDto>? = ArrayList()
) : Parcelable {

    /**
     * Gets the question type using the question
     */
    val questionSubtype: QuestionSubType? get() =
        QuestionSubType.getQuestionSubTypeByName(question?.subtype)

    /**
     * Get the text label for the dropdown
     * when a subtype is DROPDOWN
     */
    val dropdownResponseAnswerText: String
        get() {
            //If the response optionIds is null or empty set the label
            // to be please select
            return if (response?.optionIds.isNullOrEmpty()) {
                "Please select"
            } else {
                //If an optionId is selected get the display value
                //and set the label equal to that
                question?.options?.find {
                    // Only the first selected optionId is matched. If no option matches, or its
                    // display is null, toString() returns "null".
                    it.id == this.response?.optionIds?.first()
                }?.display.toString()
            }
        }

    /**
     * Each field is preceded by an int flag, with 0 meaning null. The read order must match
     * writeToParcel exactly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else BookingSurveyQuestionDto.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else BookingSurveyResponseDto.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let {
            if (it != 0) {
                // The list was written as a count followed by that many entries. For example, two
                // photos read as flag 1, size 2, photo, photo.
                val size = parcel.readInt()
                val array = ArrayList<BookingSurveyPhotoDto>(size)
                repeat(size) { array.add(BookingSurveyPhotoDto.CREATOR.createFromParcel(parcel)) }
                array
            } else {
                null
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if (question == null) {
                writeInt(0)
            } else {
                writeInt(1)
                question.writeToParcel(this, flags)
            }

            if (response == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // response is a var, so it is not smart-cast after the null check. That is why !!
                // is needed here.
                response!!.writeToParcel(this, flags)
            }

            if (photos == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(photos!!.size)
                photos!!.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookingSurveyQuestionAndResponseDto> {
        override fun createFromParcel(parcel: Parcel): BookingSurveyQuestionAndResponseDto {
            return BookingSurveyQuestionAndResponseDto(parcel)
        }

        override fun newArray(size: Int): Array<BookingSurveyQuestionAndResponseDto?> {
            return arrayOfNulls(size)
        }
    }
}
