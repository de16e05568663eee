package com.norrino.consumer

import com.norrino.consumer.utility.managerfactory.ManagerFactory
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UnreadPaymentNotifier {
  public suspend fun updateUnreadPayments() {
    val unreadPayments =
        ManagerFactory.getInstance().notificationCenterRepository.currentUnreadPaymentRequests.orEmpty().filter {
            it.status?.uppercase(Locale.getDefault()) == "NOTIFIED" ||
                it.status?.uppercase(Locale.getDefault()) == "REENGAGED" }.size
    withContext(Dispatchers.Main) {
        ManagerFactory.getInstance().notificationCenterRepository.updatePayments(unreadPayments)
    }
  }
}
