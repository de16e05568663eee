/*
 * Builds the navigation action from the planner list to the details screen. The factory in the
 * companion is the only way to get one. Its arguments bundle stores the item under the same "item"
 * key that the details arguments read back.
 */
package com.norrino.consumer.homemaintenanceplanner.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.norrino.consumer.R
import com.norrino.consumer.homemaintenanceplanner.model.ChecklistDetailsInfo
import java.io.Serializable

class HomeMaintenancePlannerListFragmentDirections private constructor() {
    private data class ActionHomeMaintenancePlannerListFragmentToHomeMaintenancePlannerDetailsFragment(
        val item: ChecklistDetailsInfo? = null,
    ) : NavDirections {
        /**
         * Must match the action id declared in the navigation graph, or navigating with this
         * object fails.
         */
        override val actionId: Int =
            R.id.action_homeMaintenancePlannerListFragment_to_homeMaintenancePlannerDetailsFragment

        @Suppress("CHECKRESULT")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Uses the same storage choice as the details arguments: it is decided by the
                // declared class, with Parcelable first.
                if (Parcelable::class.java.isAssignableFrom(ChecklistDetailsInfo::class.java)) {
                    result.putParcelable("item", this.item as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ChecklistDetailsInfo::class.java)) {
                    result.putSerializable("item", this.item as Serializable?)
                }
                return result
            }
    }

    companion object {
        fun actionHomeMaintenancePlannerListFragmentToHomeMaintenancePlannerDetailsFragment(
            item: ChecklistDetailsInfo? = null,
        ): NavDirections =
            ActionHomeMaintenancePlannerListFragmentToHomeMaintenancePlannerDetailsFragment(item)
    }
}
