/*
 * Wraps the nav graph's shared error action so the submit fragment can open the error screen, with
 * a message resource that defaults to 0 and a fixed phone resource.
 */
package com.norrino.consumer.submitpath.newproject

import androidx.navigation.NavDirections

import com.norrino.consumer.NewProjectNavGraphDirections
import com.norrino.consumer.R

class NewProjectSubmitFragmentDirections private constructor() {
    companion object {

        fun showErrorAction(
            errorMessageResource: Int = 0,
            callNumberResource: Int = R.string.new_project_manual_result_phone
        ): NavDirections = NewProjectNavGraphDirections.showErrorAction(
            errorMessageResource,
            callNumberResource
        )
    }
}
