/*
 * Holds what the tinder list view renders: the loading and expanding-search flags are required,
 * while pros, the button and bottom-layout flags and addressText default to empty or false.
 */
package com.norrino.consumer.submitpath.matchedresults.tinderlist

import com.norrino.consumer.submitpath.matchedresults.common.ProCardViewObject

data class TinderListViewProps(
    val showLoading: Boolean,
    val showExpandingSearch: Boolean,
    val pros: List<ProCardViewObject<TinderListPro>> = emptyList(),
    val showRequestQuotesFromAll: Boolean = false,
    val showDoneButton: Boolean = false,
    val showFccBottomLayout: Boolean = false,
    val addressText: String = ""
)
