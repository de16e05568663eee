/*
 * Turns checklist DTOs into date-grouped Checklist models and flattens them into a list of headers
 * and items. setItem fills the shared checklistMap, which every later call reads. A checkbox tap
 * checks an item only while no item is checked, and dismissItem unchecks it. Each change swaps in
 * a copied item and passes it, with the rebuilt list, to onCheckboxTapped.
 */
package com.norrino.consumer.homemaintenanceplanner.model

import com.norrino.consumer.webservice.homemaintenanceplanner.model.HomeMaintenancePlannerCheckListItemDto

import java.util.Calendar
import java.util.Date
import java.util.SortedMap

class HomeMaintenancePlannerChecklist(
    private val onCheckboxTapped: (checklist: HomeMaintenancePlannerChecklistModel.Checklist, list: List<HomeMaintenancePlannerChecklistModel>) -> Unit = { _, _ -> },
    private val onViewTapped: (checklist: HomeMaintenancePlannerChecklistModel.Checklist) -> Unit = { _ -> }
) {
    companion object {
        const val CHECKLIST_STATUS_UNAUTHORIZED = 0
        const val CHECKLIST_STATUS_SUCCESS = 1
        const val CHECKLIST_STATUS_ERROR = 2
    }

    var checklistMap: SortedMap<Date, MutableList<HomeMaintenancePlannerChecklistModel.Checklist>> =
        sortedMapOf()

    // The map is cleared first, so each call replaces the earlier contents. Inactive or undated
    // items are dropped, and the rest are grouped under their date key.
    fun setItem(list: List<HomeMaintenancePlannerCheckListItemDto>): List<HomeMaintenancePlannerChecklistModel> {
        checklistMap.clear()
        list.map {
            HomeMaintenancePlannerChecklistModel.Checklist(
                it,
                {
                    if (isSelectable()) {
                        updateCheckMark(it, true)
                    }
                }, {
                    onViewTapped(it)
                }
            )
        }.filter { it.isActive && it.date != null }.forEach {
            checklistMap.getOrPut(it.date!!, { mutableListOf() })
                .add(it)
        }
        return getChecklistModels()
    }

    // True only when no item in any date group is checked, so a second checkbox tap is ignored
    // until the checked item is dismissed.
    private fun isSelectable() =
        checklistMap.values.mapNotNull { it.find { it.checked } }.isEmpty()

    private fun updateCheckMark(
        item: HomeMaintenancePlannerChecklistModel.Checklist,
        checked: Boolean
    ) {
        // indexOf matches by equality, so the copy replaces the item in whichever date list holds
        // it; if no list holds it, nothing changes, but the callback still fires.
        val updatedItem = item.copy(checked = checked)
        checklistMap.values.forEach { list ->
            list.indexOf(item).takeIf { it != -1 }?.let { pos ->
                list[pos] = updatedItem
            }
        }
        onCheckboxTapped(updatedItem, getChecklistModels())
    }

    fun dismissItem(item: HomeMaintenancePlannerChecklistModel.Checklist) {
        updateCheckMark(item, false)
    }

    // Dates are walked in ascending order, and a Header is emitted before each date's first item.
    // Example: items dated Mar 1, Mar 1 and Apr 5 give [Header(false), item, item, Header(true),
    // item].
    fun getChecklistModels(): MutableList<HomeMaintenancePlannerChecklistModel> {
        val list = mutableListOf<HomeMaintenancePlannerChecklistModel>()

        var hasPreviousHeader = false

        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        checklistMap.keys.forEach { date ->
            checklistMap[date]?.forEachIndexed { index, item ->
                if (index == 0) {
                    list.add(
                        HomeMaintenancePlannerChecklistModel.Header(
                            item.month,
                            item.year,
                            currentYear,
                            hasPreviousHeader
                        )
                    )
                    hasPreviousHeader = true
                }
                list.add(item)
            }
        }
        return list
    }
}
