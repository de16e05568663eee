package com.norrino.notificationcenter;

import androidx.lifecycle.LiveData;

import com.norrino.consumer.payapro.webservice.PaymentStatus;
import com.norrino.notificationcenter.model.UnreadMessageNotification;
import com.obridex.androidmessaging.model.ChannelVO;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * What the consumer hasn't seen yet: payment requests from pros and unread messages, with their
 * total for the badges. Kotlin callers read the getters both as properties and as calls.
 */
public interface NotificationCenterRepository {
  /** Unread payment requests plus pending projects plus conversations with unread messages. */
  LiveData<Integer> getUnreadNotificationCount();

  LiveData<List<PaymentStatus>> getUnreadPaymentRequests();

  List<PaymentStatus> getCurrentUnreadPaymentRequests();

  /** Unread channels of the legacy chat. */
  List<ChannelVO> getCurrentUnreadMessageChannelList();

  Flow<List<UnreadMessageNotification>> getUnreadMessageNotifications();

  /** How many unread messages wait from the pro with this id. */
  Flow<Integer> getUnreadMessageCountAsFlow(String spId);

  /** Sets the number of unread payment requests that the count holds. */
  void updatePayments(int unreadPayments);

  /** Sets the number of projects waiting on the consumer (a pro's reschedule request) that the count holds. */
  void updatePendingProjects(int pendingProjects);

  void loadNotificationDataFromServer();

  void onLogin();

  void onLogout();
}
