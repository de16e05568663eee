package com.norrino.consumer.bottomnav

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import com.norrino.notificationcenter.NotificationCenterRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

/**
 * Shared by the bottom-nav screen and its tab fragments: whether the tabs show, which tab to switch
 * to, and the badges (conversations with unread messages on the inbox tab, unread notifications on
 * the projects tab).
 */
@HiltViewModel
class BottomNavViewModel @Inject constructor(
    notificationCenterRepository: NotificationCenterRepository
) : ViewModel(), BottomNavViewModelInterface {

    private val _showBottomTabs = MutableStateFlow(true)
    override val showBottomTabs: StateFlow<Boolean> = _showBottomTabs.asStateFlow()

    private val _switchTab = MutableStateFlow<BottomNavTab?>(null)
    override val switchTab: StateFlow<BottomNavTab?> = _switchTab.asStateFlow()

    override val messageBadge: Flow<BottomNavBadge> =
        notificationCenterRepository.unreadMessageNotifications.map { badge(it.size) }

    override val pendingProjectsBadge: Flow<BottomNavBadge> =
        notificationCenterRepository.unreadNotificationCount.asFlow().map { badge(it ?: 0) }

    override fun setShowBottomTabs(show: Boolean) {
        _showBottomTabs.value = show
    }

    override fun switchTab(tab: BottomNavTab) {
        _switchTab.value = tab
    }

    private fun badge(count: Int) = BottomNavBadge(isVisible = count > 0, text = count.toString())
}
