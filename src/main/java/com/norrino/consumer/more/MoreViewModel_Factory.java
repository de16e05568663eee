/*
 * Creates MoreViewModel instances from ten dependencies, each reached through its own Provider
 * stored at construction. get() resolves all ten providers in the constructor's argument order and
 * hands the results to newInstance, which calls the MoreViewModel constructor. create() is a
 * static alternative to the constructor. Because providers are invoked only inside get(), building
 * the factory resolves nothing, and every get() call builds a new view model.
 */
package com.norrino.consumer.more;

import android.content.SharedPreferences;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.membership.MembershipRepository;
import com.norrino.consumer.utility.LoadTimeLogger;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  /**
   * Holds a Provider of SchedulerProvider; the field name lacks the usual Provider suffix, so the
   * field here and the newInstance parameter of the same name have different types.
   */
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  /**
   * Which SharedPreferences file arrives is decided by the binding that backs this provider, not
   * by this class.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ABTestManager> aBTestManagerProvider;

  private final Provider<LoadTimeLogger> loadTimeLoggerProvider;

  /**
   * ABTestManager and ABTestManagerV2 are separate dependencies, passed in the eighth and tenth
   * positions respectively.
   */
  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  /**
   * The parameter order here, in create() and in newInstance follows the MoreViewModel
   * constructor. All ten types differ, so swapping two arguments fails to compile rather than
   * passing the wrong object.
   */
  public MoreViewModel_Factory(Provider<EventLogger> eventLoggerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ABTestManager> aBTestManagerProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider) {
    this.eventLoggerProvider = eventLoggerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.aBTestManagerProvider = aBTestManagerProvider;
    this.loadTimeLoggerProvider = loadTimeLoggerProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
  }

  @Override
  public MoreViewModel get() {
    // All ten get() calls run on every invocation, in argument order. An unscoped provider
    // therefore hands a fresh object to each new MoreViewModel, while a scoped one shares its
    // object across them.
    return newInstance(eventLoggerProvider.get(), consumerManagerProvider.get(), authenticationRepositoryProvider.get(), appPropertyManagerProvider.get(), schedulerProvider.get(), membershipRepositoryProvider.get(), sharedPreferencesProvider.get(), aBTestManagerProvider.get(), loadTimeLoggerProvider.get(), abTestManagerV2Provider.get());
  }

  /**
   * Forwards to the constructor with the same ten providers in the same order.
   */
  public static MoreViewModel_Factory create(Provider<EventLogger> eventLoggerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<MembershipRepository> membershipRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ABTestManager> aBTestManagerProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider) {
    return new MoreViewModel_Factory(eventLoggerProvider, consumerManagerProvider, authenticationRepositoryProvider, appPropertyManagerProvider, schedulerProvider, membershipRepositoryProvider, sharedPreferencesProvider, aBTestManagerProvider, loadTimeLoggerProvider, abTestManagerV2Provider);
  }

  /**
   * Takes resolved objects rather than providers, so a caller that already holds the dependencies
   * can build a MoreViewModel without wrapping them.
   */
  public static MoreViewModel newInstance(EventLogger eventLogger,
      ConsumerManager consumerManager, AuthenticationRepository authenticationRepository,
      AppPropertyManager appPropertyManager, SchedulerProvider schedulerProvider,
      MembershipRepository membershipRepository, SharedPreferences sharedPreferences,
      ABTestManager aBTestManager, LoadTimeLogger loadTimeLogger,
      ABTestManagerV2 abTestManagerV2) {
    return new MoreViewModel(eventLogger, consumerManager, authenticationRepository, appPropertyManager, schedulerProvider, membershipRepository, sharedPreferences, aBTestManager, loadTimeLogger, abTestManagerV2);
  }
}
