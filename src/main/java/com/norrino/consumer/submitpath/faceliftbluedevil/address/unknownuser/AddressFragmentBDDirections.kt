/*
 * Builds the navigation directions used by the address fragment: two argument-free actions by id
 * and an error action delegated to the shared graph's directions.
 */
package com.norrino.consumer.submitpath.faceliftbluedevil.address.unknownuser

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.norrino.consumer.NewProjectNavGraphDirections
import com.norrino.consumer.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class AddressFragmentBDDirections private constructor() {
    companion object {
        fun showContactInfoAction(): NavDirections = ActionOnlyNavDirections(R.id.showContactInfoAction)

        fun showProjectSubmitAction(): NavDirections = ActionOnlyNavDirections(R.id.showProjectSubmitAction)

        /**
         * By default no error message (0) is given and the manual-result phone string is the call
         * number.
         */
        fun showErrorAction(errorMessageResource: Int = 0, callNumberResource: Int = R.string.new_project_manual_result_phone): NavDirections
                = NewProjectNavGraphDirections.showErrorAction(errorMessageResource, callNumberResource)
    }
}
