/*
 * Exposes error, zip-entry and cure actions for this fragment by forwarding each call to
 * NewProjectNavGraphDirections, so they resolve to the shared graph's actions.
 */
package com.norrino.consumer.submitpath.webview

import androidx.annotation.StringRes
import androidx.navigation.NavDirections

import com.norrino.consumer.NewProjectNavGraphDirections
import com.norrino.consumer.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class SrPathWebFragmentDirections private constructor() {
    companion object {
        /**
         * Both arguments pass through unchanged; omitting them sends 0 as the message resource and
         * the manual-result phone string as the number.
         */
        fun showErrorAction(
            @StringRes errorMessageResource: Int = 0,
            @StringRes callNumberResource: Int = R.string.new_project_manual_result_phone
        ): NavDirections = NewProjectNavGraphDirections.showErrorAction(
            errorMessageResource = errorMessageResource,
            callNumberResource = callNumberResource
        )

        fun showZipEntryAction(): NavDirections =
            NewProjectNavGraphDirections.showZipEntryAction()

        fun showCureFragmentAction(): NavDirections =
            NewProjectNavGraphDirections.showCureFragmentAction()

        fun showCureFailFragmentAction(): NavDirections =
            NewProjectNavGraphDirections.showCureFailFragmentAction()
    }
}
