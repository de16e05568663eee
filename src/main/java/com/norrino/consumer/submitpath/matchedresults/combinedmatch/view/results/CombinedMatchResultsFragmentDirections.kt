/*
 * Builds the navigation directions for leaving the combined-match results screen. Each companion
 * function returns a NavDirections that pairs an action id with a Bundle of arguments. Two private
 * data classes hold typed arguments and build a fresh Bundle every time arguments is read. The two
 * argument-free actions use ActionOnlyNavDirections. The private constructor leaves the companion
 * functions as the only entry point. Object arguments go in as Parcelable when their declared
 * class implements it, otherwise as Serializable, and reading arguments throws if the class is
 * neither.
 */
package com.norrino.consumer.submitpath.matchedresults.combinedmatch.view.results

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.R
import com.norrino.consumer.entity.ProType
import com.norrino.consumer.entity.ServiceProviderResultInterface
import com.norrino.consumer.entity.ServiceRequest
import com.norrino.consumer.proprofile.SourceView
import java.io.Serializable

class CombinedMatchResultsFragmentDirections private constructor() {
  private data class ShowIBSchedulingFragment(
    val proId: Long,
    val matchingExperienceTypeId: Int,
    val sr: ServiceRequest
  ) : NavDirections {
    override val actionId: Int = R.id.showIBSchedulingFragment

    /**
     * The Bundle is rebuilt on every read, so each caller gets its own copy of the container
     * holding the same field values.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("proId", this.proId)
        result.putInt("matchingExperienceTypeId", this.matchingExperienceTypeId)
        // The test runs on the declared class ServiceRequest, not on the runtime object, so every
        // instance takes the same branch, and Parcelable wins if both interfaces apply.
        if (Parcelable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
          result.putParcelable("sr", this.sr as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
          result.putSerializable("sr", this.sr as Serializable)
        } else {
          // Reached only when ServiceRequest implements neither interface; the failure appears
          // when arguments is read, not when the directions object is created.
          throw UnsupportedOperationException(ServiceRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * fromFavoritePros defaults to false here and in the matching companion function, so callers may
   * omit it.
   */
  private data class ShowProProfileFragment(
    val spId: Long,
    val pro: ServiceProviderResultInterface,
    val sr: ServiceRequest,
    val proType: ProType,
    val sourceView: SourceView,
    val phoneNumberOverride: String?,
    val fromFavoritePros: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.showProProfileFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("spId", this.spId)
        // Because the declared type is an interface, this is true only if the interface itself
        // extends Parcelable; a Parcelable implementing class does not change the branch taken.
        if (Parcelable::class.java.isAssignableFrom(ServiceProviderResultInterface::class.java)) {
          result.putParcelable("pro", this.pro as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceProviderResultInterface::class.java)) {
          result.putSerializable("pro", this.pro as Serializable)
        } else {
          throw UnsupportedOperationException(ServiceProviderResultInterface::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
          result.putParcelable("sr", this.sr as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceRequest::class.java)) {
          result.putSerializable("sr", this.sr as Serializable)
        } else {
          throw UnsupportedOperationException(ServiceRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(ProType::class.java)) {
          result.putParcelable("proType", this.proType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProType::class.java)) {
          result.putSerializable("proType", this.proType as Serializable)
        } else {
          throw UnsupportedOperationException(ProType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SourceView::class.java)) {
          result.putParcelable("sourceView", this.sourceView as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SourceView::class.java)) {
          result.putSerializable("sourceView", this.sourceView as Serializable)
        } else {
          throw UnsupportedOperationException(SourceView::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("fromFavoritePros", this.fromFavoritePros)
        // A null phoneNumberOverride is still written, so the key is present in the Bundle with a
        // null value.
        result.putString("phoneNumberOverride", this.phoneNumberOverride)
        return result
      }
  }

  companion object {
    public fun showIBSchedulingFragment(
      proId: Long,
      matchingExperienceTypeId: Int,
      sr: ServiceRequest
    ): NavDirections = ShowIBSchedulingFragment(proId, matchingExperienceTypeId, sr)

    public fun showProProfileFragment(
      spId: Long,
      pro: ServiceProviderResultInterface,
      sr: ServiceRequest,
      proType: ProType,
      sourceView: SourceView,
      phoneNumberOverride: String?,
      fromFavoritePros: Boolean = false
    ): NavDirections = ShowProProfileFragment(spId, pro, sr, proType, sourceView, phoneNumberOverride, fromFavoritePros)

    /**
     * These actions carry no arguments, so the destination receives an empty Bundle.
     */
    public fun showIcOptIn(): NavDirections = ActionOnlyNavDirections(R.id.showIcOptIn)

    public fun showTinderList(): NavDirections = ActionOnlyNavDirections(R.id.showTinderList)
  }
}
