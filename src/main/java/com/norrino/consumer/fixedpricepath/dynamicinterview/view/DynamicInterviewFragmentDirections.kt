/*
 * Creates the navigation requests that the dynamic interview screen hands to a navigation
 * controller to move to its follow-on destinations. Companion factories return argument-free
 * action directions, private data classes that pack their fields into a Bundle, or a delegated
 * shared-graph direction. No instance is ever made, and data-class equality lets two requests with
 * the same values compare equal.
 */
package com.norrino.consumer.fixedpricepath.dynamicinterview.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.FixedPricePathNavigationDirections
import com.norrino.consumer.R
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.dynamicinterview.model.Dropdown
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import java.io.Serializable
import java.util.Date

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class DynamicInterviewFragmentDirections private constructor() {
  private data class ShowDropdownList(
    val questionId: String = "",
    val questionTitle: String = "",
    val dropDown: Dropdown? = null
  ) : NavDirections {
    /**
     * Matches the action declared in the navigation graph resources.
     */
    override val actionId: Int = R.id.showDropdownList

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read of arguments, so it always mirrors the current field
        // values.
        val result = Bundle()
        result.putString("questionId", this.questionId)
        result.putString("questionTitle", this.questionTitle)
        // Parcelable is tried before Serializable; if Dropdown is neither, the "dropDown" key is
        // left out, and a null dropDown is stored as a null value.
        if (Parcelable::class.java.isAssignableFrom(Dropdown::class.java)) {
          result.putParcelable("dropDown", this.dropDown as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Dropdown::class.java)) {
          result.putSerializable("dropDown", this.dropDown as Serializable?)
        }
        return result
      }
  }

  private data class ShowPriceDetailsBottomSheetFragment(
    val taskName: String = "",
    val date: Date? = null,
    val invoice: HandyInvoiceResponseDto? = null
  ) : NavDirections {
    override val actionId: Int = R.id.showPriceDetailsBottomSheetFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("taskName", this.taskName)
        // java.util.Date implements Serializable but not Parcelable, so the Serializable branch is
        // the one taken.
        if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
          result.putParcelable("date", this.date as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
          result.putSerializable("date", this.date as Serializable?)
        }
        // Same order of checks as for the date; if neither type matches, "invoice" is omitted.
        if (Parcelable::class.java.isAssignableFrom(HandyInvoiceResponseDto::class.java)) {
          result.putParcelable("invoice", this.invoice as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HandyInvoiceResponseDto::class.java)) {
          result.putSerializable("invoice", this.invoice as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun showFlexSchedulingPage(): NavDirections =
        ActionOnlyNavDirections(R.id.showFlexSchedulingPage)

    fun showDropdownList(
      questionId: String = "",
      questionTitle: String = "",
      dropDown: Dropdown? = null
    ): NavDirections = ShowDropdownList(questionId, questionTitle, dropDown)

    fun showPricingDetailsOverlay(): NavDirections =
        ActionOnlyNavDirections(R.id.showPricingDetailsOverlay)

    fun showPriceDetailsBottomSheetFragment(
      taskName: String = "",
      date: Date? = null,
      invoice: HandyInvoiceResponseDto? = null
    ): NavDirections = ShowPriceDetailsBottomSheetFragment(taskName, date, invoice)

    fun showCombinedMatchResults(): NavDirections =
        ActionOnlyNavDirections(R.id.showCombinedMatchResults)

    /**
     * Delegates to the shared graph's action, so the serviceRequest is passed there unchanged.
     */
    fun showExitPage(serviceRequest: ServiceRequest): NavDirections =
        FixedPricePathNavigationDirections.Companion.showExitPage(serviceRequest)
  }
}
