/*
 * Supplies the navigation targets reachable from the scrolly interview fragment through companion
 * factory functions, since the private constructor blocks instances. The targets are one action
 * with no arguments, one carrying a boolean flag, and four that delegate to the shared actions in
 * NewProjectNavGraphDirections.
 */
package com.norrino.consumer.submitpath.scrolly

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.NewProjectNavGraphDirections
import com.norrino.consumer.R

class ScrollyInterviewFragmentDirections private constructor() {
  /**
   * As a data class, two directions are equal when their flag values are equal. arguments builds a
   * new Bundle on every read, with the flag stored under "isIACOptInTest".
   */
  private data class ShowAddressView(
    val isIACOptInTest: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.showAddressView

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isIACOptInTest", this.isIACOptInTest)
        return result
      }
  }

  companion object {
    fun showTaskInterviewActionFromScrolly(): NavDirections =
        ActionOnlyNavDirections(R.id.showTaskInterviewActionFromScrolly)

    fun showAddressView(isIACOptInTest: Boolean = false): NavDirections = ShowAddressView(isIACOptInTest)

    /**
     * By default the error message resource is 0 and the call number is the manual-result phone
     * string. Both values are passed on unchanged to the shared graph action.
     */
    fun showErrorAction(
      errorMessageResource: Int = 0,
      callNumberResource: Int = R.string.new_project_manual_result_phone
    ): NavDirections = NewProjectNavGraphDirections.showErrorAction(errorMessageResource, callNumberResource)

    fun showZipEntryAction(): NavDirections = NewProjectNavGraphDirections.showZipEntryAction()

    fun showCureFragmentAction(): NavDirections = NewProjectNavGraphDirections.showCureFragmentAction()

    fun showCureFailFragmentAction(): NavDirections = NewProjectNavGraphDirections.showCureFailFragmentAction()
  }
}
