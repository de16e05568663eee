/*
 * Gives the contact screen its NavDirections, and the private constructor leaves only companion
 * calls. showCure and showCombinedMatchResults are argument-free local actions, and the rest
 * forward to NewProjectNavGraphDirections.
 */
package com.norrino.consumer.submitpath.view.contact

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.NewProjectNavGraphDirections
import com.norrino.consumer.R

public class ContactFragmentDirections private constructor() {
  public companion object {
    public fun showCure(): NavDirections =
        ActionOnlyNavDirections(R.id.showCure)

    public fun showCombinedMatchResults(): NavDirections =
        ActionOnlyNavDirections(R.id.showCombinedMatchResults)

    public fun showErrorAction(
      errorMessageResource: Int = 0,
      callNumberResource: Int = R.string.new_project_manual_result_phone
    ): NavDirections = NewProjectNavGraphDirections.showErrorAction(errorMessageResource,
        callNumberResource)

    public fun showZipEntryAction(): NavDirections =
        NewProjectNavGraphDirections.showZipEntryAction()

    public fun showCureFragmentAction(): NavDirections =
        NewProjectNavGraphDirections.showCureFragmentAction()

    public fun showCureFailFragmentAction(): NavDirections =
        NewProjectNavGraphDirections.showCureFailFragmentAction()

  }
}
