package com.norrino.consumer.bottomnav

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface BottomNavViewModelInterface {
    val showBottomTabs: StateFlow<Boolean>
    /** The tab to switch to; null until a screen asks for one. */
    val switchTab: StateFlow<BottomNavTab?>
    val messageBadge: Flow<BottomNavBadge>
    val pendingProjectsBadge: Flow<BottomNavBadge>

    fun setShowBottomTabs(show: Boolean)
    fun switchTab(tab: BottomNavTab)
}
