/*
 * Builds AngiKeyViewModel objects for Dagger from seven providers: two consumer managers,
 * authentication and membership repositories, schedulers, an event logger and a conversion event
 * manager. create stores the providers in a new factory. get later resolves every provider and
 * forwards the results to newInstance, which calls the view model constructor. The argument order
 * is the same in the constructor, create, newInstance and the get call.
 */
package com.norrino.consumer.angikey;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.consumermanager.model.RxConsumerManager;
import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.membership.MembershipRepository;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory keeps no cache of its own, so each get call creates a fresh view model. Whether the
 * dependencies are shared depends on what each provider returns.
 */
public final class AngiKeyViewModel_Factory implements Factory<AngiKeyViewModel> {
  private final Provider<RxConsumerManager> rxConsumerManagerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ConversionEventManager> conversionEventManagerProvider;

  public AngiKeyViewModel_Factory(Provider<RxConsumerManager> rxConsumerManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider) {
    this.rxConsumerManagerProvider = rxConsumerManagerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.schedulerProvider = schedulerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.conversionEventManagerProvider = conversionEventManagerProvider;
  }

  @Override
  public AngiKeyViewModel get() {
    // The providers are resolved left to right, in constructor order. A provider that throws stops
    // the build before the view model exists. All seven parameter types differ, so swapping two
    // arguments here fails to compile rather than miswiring.
    return newInstance(rxConsumerManagerProvider.get(), consumerManagerProvider.get(), authenticationRepositoryProvider.get(), membershipRepositoryProvider.get(), schedulerProvider.get(), eventLoggerProvider.get(), conversionEventManagerProvider.get());
  }

  /**
   * This does no resolution at all; it only wraps the providers. A provider that cannot be
   * satisfied shows up only on the first get.
   */
  public static AngiKeyViewModel_Factory create(
      Provider<RxConsumerManager> rxConsumerManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<SchedulerProvider> schedulerProvider, Provider<EventLogger> eventLoggerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider) {
    return new AngiKeyViewModel_Factory(rxConsumerManagerProvider, consumerManagerProvider, authenticationRepositoryProvider, membershipRepositoryProvider, schedulerProvider, eventLoggerProvider, conversionEventManagerProvider);
  }

  /**
   * This lets callers build the view model from ready instances with no Provider indirection. get
   * also routes through here.
   */
  public static AngiKeyViewModel newInstance(RxConsumerManager rxConsumerManager,
      ConsumerManager consumerManager, AuthenticationRepository authenticationRepository,
      MembershipRepository membershipRepository, SchedulerProvider schedulerProvider,
      EventLogger eventLogger, ConversionEventManager conversionEventManager) {
    return new AngiKeyViewModel(rxConsumerManager, consumerManager, authenticationRepository, membershipRepository, schedulerProvider, eventLogger, conversionEventManager);
  }
}
