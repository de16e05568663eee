/*
 * Supplies the navigation actions available from the pacifier screen. Only showAddressAction is
 * built here; the other four functions return what NewProjectNavGraphDirections builds, passing
 * any arguments through unchanged.
 */
package com.norrino.consumer.submitpath.fragments.pacifier

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norrino.consumer.NewProjectNavGraphDirections
import com.norrino.consumer.R

class PacifierFragmentDirections private constructor() {
  private data class ShowAddressAction(
    val isIACOptInTest: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.showAddressAction

    /**
     * A new Bundle is built on each read, holding only the isIACOptInTest flag.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isIACOptInTest", this.isIACOptInTest)
        return result
      }
  }

  companion object {
    /**
     * With no arguments given, the error message resource is 0 and the phone resource is
     * new_project_manual_result_phone.
     */
    fun showErrorAction(errorMessageResource: Int = 0,
        callNumberResource: Int = R.string.new_project_manual_result_phone) =
        NewProjectNavGraphDirections.showErrorAction(errorMessageResource, callNumberResource)

    fun showZipEntryAction() = NewProjectNavGraphDirections.showZipEntryAction()

    fun showCureFragmentAction() = NewProjectNavGraphDirections.showCureFragmentAction()

    fun showCureFailFragmentAction() =
        NewProjectNavGraphDirections.showCureFailFragmentAction()

    /**
     * Returned as NavDirections, so callers can read only the action id and the arguments bundle.
     */
    fun showAddressAction(isIACOptInTest: Boolean = false): NavDirections =
        ShowAddressAction(isIACOptInTest)
  }
}
