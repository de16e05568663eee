/*
 * Builds the navigation directions available from the cure fail screen. One goes straight to the
 * combined match results action; the other four pass through to the shared new-project graph
 * directions. The private constructor leaves the companion as the only entry point.
 */
package com.norrino.consumer.submitpath.view.cure

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.NewProjectNavGraphDirections
import com.norrino.consumer.R

class CureFailFragmentDirections private constructor() {
  companion object {
    public fun showCombinedMatchResults(): NavDirections =
        ActionOnlyNavDirections(R.id.showCombinedMatchResults)

    /**
     * The defaults are 0 for the error message and the manual-result phone string for the call
     * number, and both are forwarded unchanged.
     */
    public fun showErrorAction(errorMessageResource: Int = 0, callNumberResource: Int =
        R.string.new_project_manual_result_phone): NavDirections =
        NewProjectNavGraphDirections.showErrorAction(errorMessageResource, callNumberResource)

    public fun showZipEntryAction(): NavDirections =
        NewProjectNavGraphDirections.showZipEntryAction()

    public fun showCureFragmentAction(): NavDirections =
        NewProjectNavGraphDirections.showCureFragmentAction()

    public fun showCureFailFragmentAction(): NavDirections =
        NewProjectNavGraphDirections.showCureFailFragmentAction()
  }
}
