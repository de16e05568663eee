/*
 * Builds the navigation actions that leave the booking estimate screen: a plain action to
 * scheduling, one that carries an interview question to the dropdown list, and an exit action
 * handed off to the shared fixed-price path directions. Callers get NavDirections only through the
 * companion functions, and the dropdown action builds a new argument Bundle each time arguments is
 * read.
 */
package com.norrino.consumer.fixedpricepath.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.FixedPricePathNavigationDirections
import com.norrino.consumer.R
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.model.HandyTaskInterviewQuestionAndAnswers
import java.io.Serializable

class BookingEstimateFragmentDirections private constructor() {
  private data class ShowDropdownList(val interviewQuestion: HandyTaskInterviewQuestionAndAnswers) :
      NavDirections {
    override val actionId: Int = R.id.showDropdownList

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The check runs against the declared class rather than the instance, so every
      // ShowDropdownList takes the same branch, and Parcelable wins if the class implements both
      // interfaces.
      if (Parcelable::class.java.isAssignableFrom(HandyTaskInterviewQuestionAndAnswers::class.java)
      ) {
        result.putParcelable("interviewQuestion", this.interviewQuestion as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(
              HandyTaskInterviewQuestionAndAnswers::class.java
          )
      ) {
        result.putSerializable("interviewQuestion", this.interviewQuestion as Serializable)
      } else {
        // This is thrown only when arguments is read, not when showDropdownList creates the
        // action.
        throw UnsupportedOperationException(
            HandyTaskInterviewQuestionAndAnswers::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum."
        )
      }
      return result
    }
  }

  companion object {
    public fun showSchedulingPage(): NavDirections =
        ActionOnlyNavDirections(R.id.showSchedulingPage)

    public fun showDropdownList(interviewQuestion: HandyTaskInterviewQuestionAndAnswers):
        NavDirections = ShowDropdownList(interviewQuestion)

    public fun showExitPage(serviceRequest: ServiceRequest): NavDirections = FixedPricePathNavigationDirections.showExitPage(serviceRequest)
  }
}
