/*
 * Builds the navigation actions used by the cure screen. One action goes to the combined match
 * results. The other four pass straight through to the new-project graph's global actions, so the
 * fragment gets all of them from one place.
 */
package com.norrino.consumer.submitpath.view.cure

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norrino.consumer.NewProjectNavGraphDirections
import com.norrino.consumer.R

class CureFragmentDirections private constructor() {
    companion object {
        fun showCombinedMatchResults(): NavDirections =
            ActionOnlyNavDirections(R.id.showCombinedMatchResults)

        /**
         * With no arguments, the error screen gets message resource 0 and the manual-result phone
         * string as its call number. Callers can override either one.
         */
        fun showErrorAction(
            errorMessageResource: Int = 0,
            callNumberResource: Int = R.string.new_project_manual_result_phone
        ): NavDirections =
            NewProjectNavGraphDirections.showErrorAction(
                errorMessageResource,
                callNumberResource
            )

        fun showZipEntryAction(): NavDirections =
            NewProjectNavGraphDirections.showZipEntryAction()

        fun showCureFragmentAction(): NavDirections =
            NewProjectNavGraphDirections.showCureFragmentAction()

        fun showCureFailFragmentAction(): NavDirections =
            NewProjectNavGraphDirections.showCureFailFragmentAction()
    }
}
