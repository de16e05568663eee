/*
 * One-off actions a list view model asks its screen to perform: open job details, go back, start a
 * new project, sign in, or show or hide a simple bottom sheet.
 */
package com.norrino.consumer.homemaintenanceplanner.model

import androidx.annotation.StringRes
import com.norrino.consumer.common.listbottomsheet.ListBottomSheetItem

sealed class HomeMaintenancePlannerListEvent {
    data class NavigateToJobDetails(
        val item: HomeMaintenancePlannerChecklistModel.Checklist
    ) : HomeMaintenancePlannerListEvent()

    object NavigateToBack : HomeMaintenancePlannerListEvent()

    object NavigateToNewProject : HomeMaintenancePlannerListEvent()

    /**
     * The header resource id is optional and dismissed defaults to a no-op; lambdas compare by
     * identity, so two instances with separate lambdas are never equal.
     */
    data class ShowSimpleBottomSheet(
        @StringRes val headerTextRes: Int? = null,
        val options: List<ListBottomSheetItem>,
        val dismissed: () -> Unit = {}
    ) : HomeMaintenancePlannerListEvent()

    /**
     * error defaults to false, so a plain hide needs no argument.
     */
    data class HideSimpleBottomSheet(val error: Boolean = false) :
        HomeMaintenancePlannerListEvent()

    object NavigateToSignIn : HomeMaintenancePlannerListEvent()
}
