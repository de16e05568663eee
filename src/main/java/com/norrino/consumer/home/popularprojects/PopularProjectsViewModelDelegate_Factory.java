/*
 * Supplies PopularProjectsViewModelDelegate to Dagger from eight providers held since
 * construction. Each get() reads every provider once, in the constructor's order, and passes the
 * values through newInstance to the delegate's constructor. So each call builds a new delegate
 * around whatever instances the providers return. create and the public constructor are
 * interchangeable, and newInstance serves callers that already hold all eight values.
 */
package com.norrino.consumer.home.popularprojects;

import android.content.SharedPreferences;

import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.membership.MembershipRepository;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopularProjectsViewModelDelegate_Factory implements Factory<PopularProjectsViewModelDelegate> {
  /**
   * Providers stay unread until get(), so nothing is resolved when the factory itself is built.
   */
  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  private final Provider<MembershipRepository> membershipRepositoryProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  /**
   * Only the type ties this SharedPreferences to its binding here; the file behind it is chosen
   * where that binding is declared.
   */
  private final Provider<SharedPreferences> hugeSharedPreferencesProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<ConversionEventManager> conversionEventManagerProvider;

  public PopularProjectsViewModelDelegate_Factory(Provider<ConsumerManager> consumerManagerProvider, Provider<NewProjectManager> newProjectManagerProvider, Provider<MembershipRepository> membershipRepositoryProvider, Provider<AppPropertyManager> appPropertyManagerProvider, Provider<ABTestManager> abTestManagerProvider, Provider<SharedPreferences> hugeSharedPreferencesProvider, Provider<EventLogger> eventLoggerProvider, Provider<ConversionEventManager> conversionEventManagerProvider) {
    this.consumerManagerProvider = consumerManagerProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.membershipRepositoryProvider = membershipRepositoryProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.hugeSharedPreferencesProvider = hugeSharedPreferencesProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.conversionEventManagerProvider = conversionEventManagerProvider;
  }

  @Override
  public PopularProjectsViewModelDelegate get() {
    // The order here is ConsumerManager, NewProjectManager, MembershipRepository,
    // AppPropertyManager, ABTestManager, SharedPreferences, EventLogger, ConversionEventManager.
    // It differs from the members-liked factory's order, so argument lists cannot be copied
    // between the two. All eight types are distinct, so a misorder fails to compile.
    return newInstance(consumerManagerProvider.get(), newProjectManagerProvider.get(), membershipRepositoryProvider.get(), appPropertyManagerProvider.get(), abTestManagerProvider.get(), hugeSharedPreferencesProvider.get(), eventLoggerProvider.get(), conversionEventManagerProvider.get());
  }

  /**
   * Same as calling the constructor, with the providers in the same order.
   */
  public static PopularProjectsViewModelDelegate_Factory create(Provider<ConsumerManager> consumerManagerProvider, Provider<NewProjectManager> newProjectManagerProvider, Provider<MembershipRepository> membershipRepositoryProvider, Provider<AppPropertyManager> appPropertyManagerProvider, Provider<ABTestManager> abTestManagerProvider, Provider<SharedPreferences> hugeSharedPreferencesProvider, Provider<EventLogger> eventLoggerProvider, Provider<ConversionEventManager> conversionEventManagerProvider) {
    return new PopularProjectsViewModelDelegate_Factory(consumerManagerProvider, newProjectManagerProvider, membershipRepositoryProvider, appPropertyManagerProvider, abTestManagerProvider, hugeSharedPreferencesProvider, eventLoggerProvider, conversionEventManagerProvider);
  }

  public static PopularProjectsViewModelDelegate newInstance(ConsumerManager consumerManager, NewProjectManager newProjectManager, MembershipRepository membershipRepository, AppPropertyManager appPropertyManager, ABTestManager abTestManager, SharedPreferences hugeSharedPreferences, EventLogger eventLogger, ConversionEventManager conversionEventManager) {
    // No value is checked here; a provider that returns null passes it straight to the delegate.
    return new PopularProjectsViewModelDelegate(consumerManager, newProjectManager, membershipRepository, appPropertyManager, abTestManager, hugeSharedPreferences, eventLogger, conversionEventManager);
  }
}
