/*
 * Declares back navigation, help center taps, page-view logging and a shared event stream for
 * project details screens.
 */
package com.norrino.consumer.projectdetails.ui

import kotlinx.coroutines.flow.SharedFlow

interface BaseProjectDetailsViewModelInterface {
    fun navigateBack()
    fun helpCenterCtaClick(isBookNow: Boolean)
    fun logPageView()
    
    // events flow
    val events: SharedFlow<ProjectDetailsEvent>
}
