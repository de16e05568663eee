/*
 * Builds the NavDirections for each navigation action that leaves the flex-scheduling screen. Each
 * companion factory either wraps its arguments in a private data class or, for actions with no
 * arguments, returns an ActionOnlyNavDirections. Each data class pairs a fixed action id with an
 * arguments getter that copies its fields into a fresh Bundle under string keys. The private
 * constructor leaves the companion functions as the only entry points. showExitPage reuses the
 * action built by FixedPricePathNavigationDirections rather than defining its own.
 */
package com.norrino.consumer.fixedpricepath.flexscheduling

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.FixedPricePathNavigationDirections
import com.norrino.consumer.R
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.fixedpricepath.model.HandyInvoiceResponseDto
import java.io.Serializable
import java.util.Date

class FlexSchedulingFragmentDirections private constructor() {
  private data class ShowPaymentInformationPage(
    val isFromDeepLink: Boolean = false,
    val deepLinkUrl: String? = "",
  ) : NavDirections {
    override val actionId: Int = R.id.showPaymentInformationPage

    /**
     * A new Bundle is built on every read. The receiving side looks values up by these same key
     * strings, so renaming a key here alone breaks that lookup.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromDeepLink", this.isFromDeepLink)
        // deepLinkUrl defaults to "" rather than null, so a caller that omits it sends an empty
        // string, while an explicit null is stored as null.
        result.putString("deepLinkUrl", this.deepLinkUrl)
        return result
      }
  }

  /**
   * This takes the same arguments under the same keys as ShowPaymentInformationPage, so the caller
   * picks the destination only by which factory it calls.
   */
  private data class ShowPaymentInformationPageRedesign(
    val isFromDeepLink: Boolean = false,
    val deepLinkUrl: String? = "",
  ) : NavDirections {
    override val actionId: Int = R.id.showPaymentInformationPageRedesign

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isFromDeepLink", this.isFromDeepLink)
        result.putString("deepLinkUrl", this.deepLinkUrl)
        return result
      }
  }

  private data class ShowPriceDetailsBottomSheetFragment(
    val taskName: String = "",
    val date: Date? = null,
    val invoice: HandyInvoiceResponseDto? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.showPriceDetailsBottomSheetFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("taskName", this.taskName)
        // The checks test the declared class, not the value, so the branch is fixed whatever date
        // holds. java.util.Date is Serializable but not Parcelable, so date always goes through
        // putSerializable, and a null date is stored as null.
        if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
          result.putParcelable("date", this.date as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
          result.putSerializable("date", this.date as Serializable?)
        }

        // If HandyInvoiceResponseDto were neither Parcelable nor Serializable, both checks would
        // fail and invoice would not be put in the Bundle at all.
        if (Parcelable::class.java.isAssignableFrom(HandyInvoiceResponseDto::class.java)) {
          result.putParcelable("invoice", this.invoice as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HandyInvoiceResponseDto::class.java)) {
          result.putSerializable("invoice", this.invoice as Serializable?)
        }

        return result
      }
  }

  companion object {
    public fun showPaymentInformationPage(isFromDeepLink: Boolean = false, deepLinkUrl: String? = ""): NavDirections = ShowPaymentInformationPage(
        isFromDeepLink = isFromDeepLink,
        deepLinkUrl = deepLinkUrl
    )

    public fun showPaymentInformationPageRedesign(isFromDeepLink: Boolean = false,
        deepLinkUrl: String? = ""): NavDirections = ShowPaymentInformationPageRedesign(
        isFromDeepLink = isFromDeepLink,
        deepLinkUrl = deepLinkUrl
    )

    public fun showCombinedMatchResults(): NavDirections =
        ActionOnlyNavDirections(R.id.showCombinedMatchResults)

    public fun showPriceDetailsBottomSheetFragment(
        taskName: String = "",
        date: Date? = null,
        invoice: HandyInvoiceResponseDto? = null
    ): NavDirections = ShowPriceDetailsBottomSheetFragment(
        taskName = taskName,
        date = date,
        invoice = invoice
    )

    public fun showPricingDetailsOverlay(): NavDirections =
        ActionOnlyNavDirections(R.id.showPricingDetailsOverlay)

    /**
     * This delegates to the shared graph's action, so this screen and others reach the exit page
     * through the same action and argument handling.
     */
    public fun showExitPage(serviceRequest: ServiceRequest): NavDirections =
        FixedPricePathNavigationDirections.Companion.showExitPage(serviceRequest)
  }
}
