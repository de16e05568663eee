/*
 * Builds the navigation directions this category child list screen can take. Two are action-only
 * directions by local action ID; the error and cure-related ones are handed to the shared
 * new-project graph. The private constructor leaves the companion functions as the only entry
 * point.
 */
package com.norrino.consumer.submitpath.categorychildlist

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.norrino.consumer.NewProjectNavGraphDirections
import com.norrino.consumer.R

class CategoryChildListFragmentDirections private constructor() {
    companion object {
        fun showCategoryChildrenAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.showCategoryChildrenAction)
        }

        fun showZipEntryAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.showZipEntryAction)
        }

        /**
         * With no arguments, this passes 0 as the message resource and the manual-result phone
         * string as the call number.
         */
        fun showErrorAction(errorMessageResource: Int = 0, callNumberResource: Int = R.string.new_project_manual_result_phone): NavDirections {
            return NewProjectNavGraphDirections.showErrorAction(errorMessageResource, callNumberResource)
        }

        fun showCureFragmentAction(): NavDirections {
            return NewProjectNavGraphDirections.showCureFragmentAction()
        }

        fun showCureFailFragmentAction(): NavDirections {
            return NewProjectNavGraphDirections.showCureFailFragmentAction()
        }
    }
}
