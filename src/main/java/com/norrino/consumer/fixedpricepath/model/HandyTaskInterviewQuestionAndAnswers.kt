/*
 * Holds one interview question with its answer options and the user's current answer, works out
 * which answer and label to show, and packs itself into an Android Parcel by hand. The shown value
 * comes from the current answer, or else from the option flagged as the default, and its label
 * comes from matching that value against the options. writeToParcel and CREATOR.createFromParcel
 * share one field order, so a field added to one must be added to the other at the same position.
 */
package com.norrino.consumer.fixedpricepath.model

import android.os.Parcel
import android.os.Parcelable

/**
 * displayType, subtype and currentAnswer are var, so they can change after construction, and every
 * getter below is recomputed on each access.
 */
data class HandyTaskInterviewQuestionAndAnswers(
    val questionMachineName: String,
    val questionDisplayName: String,
    val note: String? = null,
    val answerDtos: List<AnswerDto>?,
    var displayType: String,
    var subtype: String? = null,
    var currentAnswer: String? = null,
    val placeholder: String? = null,
    val hidden: Boolean = false,
    val required: Boolean = false,
    val isHandyQuestion: Boolean = false
) : Parcelable {

    /**
     * Gives currentAnswer when it is non-null, otherwise the default option's value, so the result
     * is never null but may be "".
     */
    val selectedAnswer: String get() {
        return currentAnswer ?: defaultAnswer
    }

    /**
     * Returns the value of the first option whose isDefaultAnswer is exactly true, so a null flag
     * counts as false. It gives "" when answerDtos is null or no option is flagged.
     */
    val defaultAnswer: String get() {
        answerDtos?.forEach {
            if (it.isDefaultAnswer == true) {
                return it.value
            }
        }
        return ""
    }

    val questionDisplayType: QuestionDisplayType get() {
        return QuestionDisplayType.getQuestionTypeByName(displayType)
    }

    val displayTextForAnswer: String get() {
        val answer = selectedAnswer

        // For duration_minutes, a selected value of "60" gets the suffix " hour" and any other
        // value gets " hours". For example, an option labelled "2" with value "120" becomes "2
        // hours".
        if(questionMachineName == "duration_minutes") {
            val minutes = if (answer == "60") {
                "${displayText} hour"
            }
            else {
                "${displayText} hours"
            }
            return minutes
        }

        return displayText
    }

    /**
     * Returns the label of the first option whose value equals selectedAnswer, or "" when no
     * option matches or answerDtos is null.
     */
    val displayText: String get() {
        answerDtos?.forEach {
            if (it.value == selectedAnswer) {
                return it.displayText
            }
        }
        return ""
    }

    /**
     * A set currentAnswer is shown as its raw value, not as its label. Only when it is null does
     * this fall back to the label of the default option.
     */
    val displayTextForConfirmation: String get() {
        return currentAnswer ?: displayTextForAnswer
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(questionMachineName)
        parcel.writeString(questionDisplayName)
        parcel.writeString(note)

        // Writes a 0 flag for a null list, or a 1 flag followed by the size and each item, so the
        // reader can tell a null list from an empty one.
        val list = answerDtos
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(displayType)
        parcel.writeString(subtype)
        parcel.writeString(currentAnswer)
        parcel.writeString(placeholder)
        // Booleans are written as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        parcel.writeInt(if (hidden) 1 else 0)
        parcel.writeInt(if (required) 1 else 0)
        parcel.writeInt(if (isHandyQuestion) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HandyTaskInterviewQuestionAndAnswers>  = object : Parcelable.Creator<HandyTaskInterviewQuestionAndAnswers> {
            override fun createFromParcel(parcel: Parcel): HandyTaskInterviewQuestionAndAnswers {
                // The !! holds because the writer takes these three strings from non-null
                // properties.
                val questionMachineName = parcel.readString()!!
                val questionDisplayName = parcel.readString()!!
                val note = parcel.readString()

                val answerDtos: List<AnswerDto>?
                if (parcel.readInt() == 0) {
                    answerDtos = null
                } else {
                    val size = parcel.readInt()
                    val tempList = mutableListOf<AnswerDto>()
                    // Reads exactly the written count of items, each one through AnswerDto's own
                    // CREATOR, in the order they were written.
                    repeat(size) {
                        tempList.add(AnswerDto.CREATOR.createFromParcel(parcel))
                    }
                    answerDtos = tempList
                }

                val displayType = parcel.readString()!!
                val subtype = parcel.readString()
                val currentAnswer = parcel.readString()
                val placeholder = parcel.readString()
                val hidden = parcel.readInt() != 0
                val required = parcel.readInt() != 0
                val isHandyQuestion = parcel.readInt() != 0

                return HandyTaskInterviewQuestionAndAnswers(
                    questionMachineName,
                    questionDisplayName,
                    note,
                    answerDtos,
                    displayType,
                    subtype,
                    currentAnswer,
                    placeholder,
                    hidden,
                    required,
                    isHandyQuestion
                )
            }

            override fun newArray(size: Int): Array<HandyTaskInterviewQuestionAndAnswers?> {
                return arrayOfNulls(size)
            }
        }
    }
}
