/*
 * Lists the navigation actions available from the error screen. Each factory hands off to the
 * graph-wide NewProjectNavGraphDirections, so the error, ZIP-entry and cure actions keep the same
 * destinations and argument defaults as elsewhere.
 */
package com.norrino.consumer.submitpath.fragments

import androidx.navigation.NavDirections
import com.norrino.consumer.NewProjectNavGraphDirections
import com.norrino.consumer.R

class NewProjectErrorResultFragmentDirections private constructor() {
  companion object {
    fun showErrorAction(errorMessageResource: Int = 0, callNumberResource: Int = R.string.new_project_manual_result_phone): NavDirections = NewProjectNavGraphDirections.showErrorAction(errorMessageResource, callNumberResource)

    fun showZipEntryAction(): NavDirections = NewProjectNavGraphDirections.showZipEntryAction()

    fun showCureFragmentAction(): NavDirections = NewProjectNavGraphDirections.showCureFragmentAction()

    fun showCureFailFragmentAction(): NavDirections = NewProjectNavGraphDirections.showCureFailFragmentAction()
  }
}
