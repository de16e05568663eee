/*
 * Builds the navigation actions that leave the scheduling screen. The payment-information action
 * carries an isFromDeepLink flag, which defaults to false. The exit action delegates to the shared
 * graph directions.
 */
package com.norrino.consumer.fixedpricepath.scheduling

import android.os.Bundle

import androidx.navigation.NavDirections

import com.norrino.consumer.FixedPricePathNavigationDirections
import com.norrino.consumer.R
import com.norrino.consumer.entity.ServiceRequest

class BookingSchedulingFragmentDirections private constructor() {
  companion object {
    fun showPaymentInformationPage(isFromDeepLink: Boolean = false): NavDirections =
      ShowPaymentInformationPage(isFromDeepLink)

    fun showExitPage(serviceRequest: ServiceRequest) = FixedPricePathNavigationDirections.showExitPage(serviceRequest)
  }

  private data class ShowPaymentInformationPage(val isFromDeepLink: Boolean = false) :
    NavDirections {
    override val actionId: Int = R.id.showPaymentInformationPage

    /**
     * Builds a fresh Bundle on every read. The key "isFromDeepLink" must match the destination's
     * argument name.
     */
    override val arguments: Bundle get() {
      val bundle = Bundle()
      bundle.putBoolean("isFromDeepLink", this.isFromDeepLink)
      return bundle
    }
  }
}
