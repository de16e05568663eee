package com.norrino.consumer.home.projects

import com.norrino.consumer.consumermanager.model.ConsumerManager
import com.norrino.consumer.home.HomeEvent
import com.norrino.consumer.utility.ViewModelDelegate
import com.norrino.consumer.webservice.myprojects.MyProjectsWebService
import com.norrino.notificationcenter.NotificationCenterRepository
import javax.inject.Inject

/**
 * Keeps the project counts that the bottom bar shows (unread payment requests and messages)
 * current: each home refresh of a signed-in consumer reloads them from the server.
 */
class MyProjectsCountViewModelDelegate @Inject constructor(
    private val myProjectsWebService: MyProjectsWebService,
    private val consumerManager: ConsumerManager,
    private val notificationCenterRepository: NotificationCenterRepository
) : ViewModelDelegate<HomeEvent>() {

    fun refresh() {
        if (consumerManager.cachedConsumer != null) {
            notificationCenterRepository.loadNotificationDataFromServer()
        }
    }
}
