/*
 * Carries the one required question argument into and out of a Bundle under the key
 * interviewQuestion. toBundle and fromBundle pick the storage form by whether the question class
 * is Parcelable or Serializable. Both throw UnsupportedOperationException when it is neither.
 */
package com.norrino.consumer.fixedpricepath.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterviewQuestionAndAnswers
import java.io.Serializable

data class BookingDropDownChooserFragmentArgs(
    val interviewQuestion: HandyTaskInterviewQuestionAndAnswers
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a class that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(HandyTaskInterviewQuestionAndAnswers::class.java)
        ) {
            result.putParcelable("interviewQuestion", this.interviewQuestion as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HandyTaskInterviewQuestionAndAnswers::class.java)
        ) {
            result.putSerializable("interviewQuestion", this.interviewQuestion as Serializable)
        } else {
            throw UnsupportedOperationException(
                HandyTaskInterviewQuestionAndAnswers::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingDropDownChooserFragmentArgs {
            // The bundle uses this class loader when it rebuilds the stored object, so it can find
            // the app's own classes.
            bundle.classLoader =
                BookingDropDownChooserFragmentArgs::class.java.classLoader
            val __interviewQuestion: HandyTaskInterviewQuestionAndAnswers?
            if (bundle.containsKey("interviewQuestion")) {
                if (Parcelable::class.java.isAssignableFrom(HandyTaskInterviewQuestionAndAnswers::class.java) ||
                    Serializable::class.java.isAssignableFrom(HandyTaskInterviewQuestionAndAnswers::class.java)
                ) {
                    // bundle.get returns whichever form toBundle stored, and the cast hands it
                    // back as the question type.
                    __interviewQuestion =
                        bundle.get("interviewQuestion") as HandyTaskInterviewQuestionAndAnswers?
                } else {
                    throw UnsupportedOperationException(
                        HandyTaskInterviewQuestionAndAnswers::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__interviewQuestion == null) {
                    throw IllegalArgumentException("Argument \"interviewQuestion\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"interviewQuestion\" is missing and does not have an android:defaultValue")
            }
            return BookingDropDownChooserFragmentArgs(__interviewQuestion)
        }
    }
}
