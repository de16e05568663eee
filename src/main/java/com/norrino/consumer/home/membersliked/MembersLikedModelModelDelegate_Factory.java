/*
 * Supplies MembersLikedModelModelDelegate to Dagger from seven providers, which the constructor or
 * create stores. Each get() reads every provider once and hands the values to newInstance, which
 * calls the delegate's constructor. So each get() builds a new delegate, while its dependencies
 * are whatever the providers return, shared only if their bindings are scoped. newInstance also
 * lets callers build a delegate directly from values they already hold, without the providers.
 */
package com.norrino.consumer.home.membersliked;

import android.content.SharedPreferences;

import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.membership.MembershipRepository;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembersLikedModelModelDelegate_Factory implements Factory<MembersLikedModelModelDelegate> {
  private final Provider<ConsumerManager> consumerManagerProvider;

  /**
   * This SharedPreferences is matched only by its type here; which preferences file it gives comes
   * from the binding that supplies it, not from this class.
   */
  private final Provider<SharedPreferences> hugeSharedPreferencesProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  public MembersLikedModelModelDelegate_Factory(Provider<ConsumerManager> consumerManagerProvider, Provider<SharedPreferences> hugeSharedPreferencesProvider, Provider<MembershipRepository> membershipRepositoryProvider, Provider<AppPropertyManager> appPropertyManagerProvider, Provider<ABTestManager> abTestManagerProvider, Provider<EventLogger> eventLoggerProvider, Provider<NewProjectManager> newProjectManagerProvider) {
    this.consumerManagerProvider = consumerManagerProvider;
    this.hugeSharedPreferencesProvider = hugeSharedPreferencesProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
  }

  @Override
  public MembersLikedModelModelDelegate get() {
    // Arguments must stay in the delegate constructor's parameter order. All seven types are
    // distinct, so a swap would fail to compile rather than pass a wrong value.
    return newInstance(consumerManagerProvider.get(), hugeSharedPreferencesProvider.get(), membershipRepositoryProvider.get(), appPropertyManagerProvider.get(), abTestManagerProvider.get(), eventLoggerProvider.get(), newProjectManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersLikedModelModelDelegate_Factory create(Provider<ConsumerManager> consumerManagerProvider, Provider<SharedPreferences> hugeSharedPreferencesProvider, Provider<MembershipRepository> membershipRepositoryProvider, Provider<AppPropertyManager> appPropertyManagerProvider, Provider<ABTestManager> abTestManagerProvider, Provider<EventLogger> eventLoggerProvider, Provider<NewProjectManager> newProjectManagerProvider) {
    return new MembersLikedModelModelDelegate_Factory(consumerManagerProvider, hugeSharedPreferencesProvider, membershipRepositoryProvider, appPropertyManagerProvider, abTestManagerProvider, eventLoggerProvider, newProjectManagerProvider);
  }

  public static MembersLikedModelModelDelegate newInstance(ConsumerManager consumerManager, SharedPreferences hugeSharedPreferences, MembershipRepository membershipRepository, AppPropertyManager appPropertyManager, ABTestManager abTestManager, EventLogger eventLogger, NewProjectManager newProjectManager) {
    // Values pass straight through without checks, so whatever a provider returned reaches the
    // delegate unchanged.
    return new MembersLikedModelModelDelegate(consumerManager, hugeSharedPreferences, membershipRepository, appPropertyManager, abTestManager, eventLogger, newProjectManager);
  }
}
