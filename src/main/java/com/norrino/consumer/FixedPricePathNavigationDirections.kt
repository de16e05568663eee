/*
 * Builds navigation directions for two actions: showExitPage carries a ServiceRequest argument and
 * showCombinedMatchResults carries none.
 */
package com.norrino.consumer

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.norrino.consumer.entity.ServiceRequest

import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only way to get directions.
 */
class FixedPricePathNavigationDirections private constructor() {
  companion object {
    /**
     * @param serviceRequest consumer's service request
     */
    public fun showExitPage(serviceRequest: ServiceRequest): NavDirections =
        ShowExitPage(serviceRequest)

    public fun showCombinedMatchResults(): NavDirections =
        ActionOnlyNavDirections(R.id.showCombinedMatchResults)
  }

  private data class ShowExitPage(
    /**
     * consumer's service request
     */
    public val serviceRequest: ServiceRequest
  ) : NavDirections {
    /**
     * With the action id fixed, data-class equality of two ShowExitPage values depends only on
     * serviceRequest.
     */
    override public val actionId: Int = R.id.showExitPage

    @Suppress("CAST_NEVER_SUCCEEDS")
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type implementing both is stored with
        // putParcelable under serviceRequest; a type implementing neither makes reading arguments
        // throw.
        if (Parcelable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
          result.putParcelable("serviceRequest", this.serviceRequest as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
          result.putSerializable("serviceRequest", this.serviceRequest as Serializable)
        } else {
          throw UnsupportedOperationException(ServiceRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
