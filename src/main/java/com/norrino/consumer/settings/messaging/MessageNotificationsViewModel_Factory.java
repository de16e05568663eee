/*
 * Builds MessageNotificationsViewModel objects for Dagger. The constructor only stores four
 * providers. Each get call asks every provider for a value and passes the results to newInstance,
 * which calls the view model constructor with them in a fixed order. create is a static wrapper
 * over the constructor, and newInstance lets callers that already hold the four dependencies skip
 * the providers.
 */
package com.norrino.consumer.settings.messaging;

import com.norrino.consumer.contactmethod.model.ContactMethodManager;
import com.norrino.consumer.notification.push.GCMManagerInterface;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessageNotificationsViewModel_Factory implements Factory<MessageNotificationsViewModel> {
  // Providers are stored rather than resolved, so no dependency is fetched until get runs, and
  // each get call fetches again.
  private final Provider<ContactMethodManager> contactMethodManagerProvider;

  private final Provider<GCMManagerInterface> gcmManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  public MessageNotificationsViewModel_Factory(
      Provider<ContactMethodManager> contactMethodManagerProvider,
      Provider<GCMManagerInterface> gcmManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    this.contactMethodManagerProvider = contactMethodManagerProvider;
    this.gcmManagerProvider = gcmManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MessageNotificationsViewModel get() {
    // Returns a new view model on every call. Whether the four dependencies are shared across
    // calls depends on how each provider is scoped, not on this class.
    return newInstance(contactMethodManagerProvider.get(), gcmManagerProvider.get(), eventLoggerProvider.get(), schedulerProvider.get());
  }

  public static MessageNotificationsViewModel_Factory create(
      Provider<ContactMethodManager> contactMethodManagerProvider,
      Provider<GCMManagerInterface> gcmManagerProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<SchedulerProvider> schedulerProvider) {
    return new MessageNotificationsViewModel_Factory(contactMethodManagerProvider, gcmManagerProvider, eventLoggerProvider, schedulerProvider);
  }

  public static MessageNotificationsViewModel newInstance(
      ContactMethodManager contactMethodManager, GCMManagerInterface gcmManager,
      EventLogger eventLogger, SchedulerProvider schedulerProvider) {
    return new MessageNotificationsViewModel(contactMethodManager, gcmManager, eventLogger, schedulerProvider);
  }
}
