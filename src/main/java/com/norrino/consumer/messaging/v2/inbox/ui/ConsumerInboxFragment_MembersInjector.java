/*
 * Fills the injectable fields of a ConsumerInboxFragment from five providers: an event logger, an
 * authentication repository, an A/B test manager, an inbox view-model factory and a load-time
 * logger. Either create or the constructor captures the providers. injectMembers then reads one
 * value from each provider and assigns it through a static setter, in the fixed order shown. The
 * static setters write the fragment's fields directly, so those fields must be visible to this
 * package. They hold nothing from this class until injectMembers has run.
 */
package com.norrino.consumer.messaging.v2.inbox.ui;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.messaging.v2.inbox.ui.viewmodel.InboxViewModelFactory;
import com.norrino.consumer.utility.LoadTimeLogger;
import com.norrino.library.logging.EventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsumerInboxFragment_MembersInjector implements MembersInjector<ConsumerInboxFragment> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  /**
   * Provides the InboxViewModelFactory.Factory interface rather than a finished
   * InboxViewModelFactory, because building one needs a Uri that the fragment passes to the
   * factory's create method.
   */
  private final Provider<InboxViewModelFactory.Factory> inboxViewModelFactoryProvider;

  private final Provider<LoadTimeLogger> loadTimeLoggerProvider;

  public ConsumerInboxFragment_MembersInjector(Provider<EventLogger> eventLoggerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<InboxViewModelFactory.Factory> inboxViewModelFactoryProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
    this.inboxViewModelFactoryProvider = inboxViewModelFactoryProvider;
    this.loadTimeLoggerProvider = loadTimeLoggerProvider;
  }

  public static MembersInjector<ConsumerInboxFragment> create(
      Provider<EventLogger> eventLoggerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<InboxViewModelFactory.Factory> inboxViewModelFactoryProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider) {
    return new ConsumerInboxFragment_MembersInjector(eventLoggerProvider, authenticationRepositoryProvider, abTestManagerV2Provider, inboxViewModelFactoryProvider, loadTimeLoggerProvider);
  }

  @Override
  public void injectMembers(ConsumerInboxFragment instance) {
    // Each provider's get() is called once per injectMembers call, so injecting a second fragment
    // pulls fresh values from any unscoped provider.
    injectEventLogger(instance, eventLoggerProvider.get());
    injectAuthenticationRepository(instance, authenticationRepositoryProvider.get());
    injectAbTestManagerV2(instance, abTestManagerV2Provider.get());
    injectInboxViewModelFactoryProvider(instance, inboxViewModelFactoryProvider.get());
    injectLoadTimeLogger(instance, loadTimeLoggerProvider.get());
  }

  public static void injectEventLogger(ConsumerInboxFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }

  public static void injectAuthenticationRepository(ConsumerInboxFragment instance,
      AuthenticationRepository authenticationRepository) {
    instance.authenticationRepository = authenticationRepository;
  }

  public static void injectAbTestManagerV2(ConsumerInboxFragment instance,
      ABTestManagerV2 abTestManagerV2) {
    instance.abTestManagerV2 = abTestManagerV2;
  }

  /**
   * The field named inboxViewModelFactoryProvider receives an InboxViewModelFactory.Factory value,
   * which the fragment calls with a Uri to obtain an InboxViewModelFactory.
   */
  public static void injectInboxViewModelFactoryProvider(ConsumerInboxFragment instance,
      InboxViewModelFactory.Factory inboxViewModelFactoryProvider) {
    instance.inboxViewModelFactoryProvider = inboxViewModelFactoryProvider;
  }

  public static void injectLoadTimeLogger(ConsumerInboxFragment instance,
      LoadTimeLogger loadTimeLogger) {
    instance.loadTimeLogger = loadTimeLogger;
  }
}
