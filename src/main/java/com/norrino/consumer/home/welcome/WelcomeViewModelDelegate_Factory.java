/*
 * Supplies WelcomeViewModelDelegate to Dagger from five providers. The constructor and create only
 * store them. Each get() reads every provider once, in constructor order, and newInstance passes
 * the values to the delegate's constructor. So each call yields a new delegate around whatever
 * instances the providers return.
 */
package com.norrino.consumer.home.welcome;

import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.membership.MembershipRepository;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeViewModelDelegate_Factory implements Factory<WelcomeViewModelDelegate> {
  /**
   * The five dependency types are all distinct, so a misordered argument list fails to compile
   * rather than injecting the wrong object.
   */
  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public WelcomeViewModelDelegate_Factory(Provider<ConsumerManager> consumerManagerProvider, Provider<MembershipRepository> membershipRepositoryProvider, Provider<AppPropertyManager> appPropertyManagerProvider, Provider<ABTestManager> abTestManagerProvider, Provider<EventLogger> eventLoggerProvider) {
    this.consumerManagerProvider = consumerManagerProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public WelcomeViewModelDelegate get() {
    // Providers are first read here, so any work or failure inside a binding happens when a
    // delegate is requested, not when the factory is made.
    return newInstance(consumerManagerProvider.get(), membershipRepositoryProvider.get(), appPropertyManagerProvider.get(), abTestManagerProvider.get(), eventLoggerProvider.get());
  }

  /**
   * Same as the constructor, with the providers in the same order.
   */
  public static WelcomeViewModelDelegate_Factory create(Provider<ConsumerManager> consumerManagerProvider, Provider<MembershipRepository> membershipRepositoryProvider, Provider<AppPropertyManager> appPropertyManagerProvider, Provider<ABTestManager> abTestManagerProvider, Provider<EventLogger> eventLoggerProvider) {
    return new WelcomeViewModelDelegate_Factory(consumerManagerProvider, membershipRepositoryProvider, appPropertyManagerProvider, abTestManagerProvider, eventLoggerProvider);
  }

  public static WelcomeViewModelDelegate newInstance(ConsumerManager consumerManager, MembershipRepository membershipRepository, AppPropertyManager appPropertyManager, ABTestManager abTestManager, EventLogger eventLogger) {
    // A plain constructor call, so code already holding the five values can build a delegate
    // without going through the providers.
    return new WelcomeViewModelDelegate(consumerManager, membershipRepository, appPropertyManager, abTestManager, eventLogger);
  }
}
