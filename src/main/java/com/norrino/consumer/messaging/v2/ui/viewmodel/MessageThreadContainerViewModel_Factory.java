/*
 * Builds MessageThreadContainerViewModel instances whose only dependency is an EventLogger. get()
 * resolves the logger provider on every call and passes the logger to newInstance, so each call
 * yields a new view model. newInstance can also be called directly with a logger already in hand.
 */
package com.norrino.consumer.messaging.v2.ui.viewmodel;

import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageThreadContainerViewModel_Factory implements Factory<MessageThreadContainerViewModel> {
  private final Provider<EventLogger> loggerProvider;

  public MessageThreadContainerViewModel_Factory(Provider<EventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MessageThreadContainerViewModel get() {
    return newInstance(loggerProvider.get());
  }

  public static MessageThreadContainerViewModel_Factory create(
      Provider<EventLogger> loggerProvider) {
    return new MessageThreadContainerViewModel_Factory(loggerProvider);
  }

  public static MessageThreadContainerViewModel newInstance(EventLogger logger) {
    return new MessageThreadContainerViewModel(logger);
  }
}
