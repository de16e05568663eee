/*
 * Events the category search fragment's view model sends; a tap carries the chosen CategoryChild.
 */
package com.norrino.consumer.submitpath.search.fragment

import com.norrino.consumer.entity.CategoryChild

sealed class CategorySearchEvent {
    data class SearchItemTapped(val categoryChild: CategoryChild) : CategorySearchEvent()
}
