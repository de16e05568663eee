/*
 * Callbacks a screen implements to react to actions on a service provider result tied to a service
 * request: calling, texting, messaging, emailing, booking and reviewing. It also covers notice of
 * a booked appointment and a switch for locking orientation, and inherits the quote request
 * callbacks of RequestQuoteHandler.
 */
package com.norrino.consumer;

import com.norrino.consumer.entity.ServiceProvider;
import com.norrino.consumer.entity.ServiceProviderResultInterface;
import com.norrino.consumer.entity.ServiceRequest;
import com.norrino.consumer.submitpath.RequestQuoteHandler;

public interface ProEventHandler extends RequestQuoteHandler {

  void onCallNowButtonClick(ServiceRequest serviceRequest, ServiceProviderResultInterface result);

  void onTextButtonClick(ServiceRequest serviceRequest, ServiceProviderResultInterface result);

  void onMessageButtonClick(ServiceRequest serviceRequest, ServiceProviderResultInterface result);

  void onEmailButtonClick(ServiceRequest serviceRequest, ServiceProviderResultInterface result);

  void onBookAppointmentClick(ServiceRequest serviceRequest, ServiceProviderResultInterface spResult);

  void onReviewButtonClick(ServiceRequest serviceRequest, ServiceProviderResultInterface result);

  void onAppointmentBooked(ServiceProvider serviceProvider);

  void setOrientationLocked(boolean locked);
}
