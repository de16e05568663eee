/*
 * Navigation actions out of the contact step. One is a plain move to project submit. The other is
 * an error action passed on to the new-project graph, which by default has no error message
 * resource (0) and uses the manual-result phone string.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.contact.unknownuser

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.norrino.consumer.NewProjectNavGraphDirections
import com.norrino.consumer.R

class ContactFragmentBDDirections private constructor() {

  companion object {
    fun showProjectSubmitAction(): NavDirections = ActionOnlyNavDirections(R.id.showProjectSubmitAction)

    fun showErrorAction(errorMessageResource: Int = 0,
                        callNumberResource: Int = R.string.new_project_manual_result_phone):
        NavDirections = NewProjectNavGraphDirections.showErrorAction(errorMessageResource,
      callNumberResource)
  }
}
