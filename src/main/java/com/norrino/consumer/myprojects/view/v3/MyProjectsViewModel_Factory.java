/*
 * Builds MyProjectsViewModel instances from twenty dependency providers held by the factory. The
 * constructor and create only store the providers, and nothing is resolved until get() runs. get()
 * pulls one value from each provider and passes them in a fixed positional order to newInstance,
 * which calls the MyProjectsViewModel constructor. Each get() call therefore yields a new
 * ViewModel, while whether the dependencies inside it are shared or fresh depends on how each
 * provider was bound. The parameter order of the constructor, create, get and newInstance must
 * stay aligned, because each argument is matched by position.
 */
package com.norrino.consumer.myprojects.view.v3;

import android.content.SharedPreferences;

import com.affirm.android.Affirm;
import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManager;
import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.affirm.AffirmRepository;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.entity.NewProjectManager;
import com.norrino.consumer.myprojects.logger.MyProjectsPerformanceLogger;
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository;
import com.norrino.consumer.payapro.model.PayProRepository;
import com.norrino.consumer.projectsredesign.view.ProjectManager;
import com.norrino.consumer.projectsredesign.view.RateAndTipManager;
import com.norrino.consumer.utility.ResourceProvider;
import com.norrino.consumer.utility.affirm.AffirmUtility;
import com.norrino.consumer.utility.crashlytics.CrashlyticsLogger;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.logging.EventLogger;
import com.norrino.library.utils.DispatcherProvider;
import com.norrino.notificationcenter.NotificationCenterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyProjectsViewModel_Factory implements Factory<MyProjectsViewModel> {
  // Each field is a Provider rather than the dependency itself, so a dependency is resolved once
  // per get() call, not once when the factory is built.
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<MyProjectsRepository> myProjectsRepositoryProvider;

  // Holds a Provider of ResourceProvider; get() calls it once to obtain the ResourceProvider
  // object that the ViewModel receives.
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<ABTestManager> abTestManagerProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<SharedPreferences> sharedPrefsProvider;

  // Supplies an Affirm.PromoRequestData value from the Affirm Android SDK, resolved on each get()
  // like the rest.
  private final Provider<Affirm.PromoRequestData> affirmPromoRequestProvider;

  // Supplies the AffirmUtility.AffirmConfiguration passed as the affirmConfigHA argument.
  private final Provider<AffirmUtility.AffirmConfiguration> affirmConfigHAProvider;

  private final Provider<AffirmRepository> affirmRepositoryProvider;

  // Supplies the EventLogger, and the next field the CrashlyticsLogger; both are resolved in get()
  // alongside the others and handed to the ViewModel as ready objects.
  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  private final Provider<NewProjectManager> newProjectManagerProvider;

  // Like resourceProvider, this is a Provider wrapping a DispatcherProvider; only the unwrapped
  // DispatcherProvider reaches the ViewModel.
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<PayProRepository> payProRepositoryProvider;

  private final Provider<ProjectManager> projectManagerProvider;

  private final Provider<RateAndTipManager> rateAndTipManagerProvider;

  // abTestManagerV2Provider and abTestManagerProvider feed two distinct parameters of different
  // types, so both are queried on every get().
  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  // Supplies the NotificationCenterRepository that newInstance receives as its notif parameter.
  private final Provider<NotificationCenterRepository> notifProvider;

  private final Provider<MyProjectsPerformanceLogger> myProjectsPerformanceLoggerProvider;

  // Only assigns the twenty fields and calls no provider, so building the factory neither builds
  // nor checks any dependency; a null provider would only surface when get() dereferences it.
  public MyProjectsViewModel_Factory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<MyProjectsRepository> myProjectsRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<Affirm.PromoRequestData> affirmPromoRequestProvider,
      Provider<AffirmUtility.AffirmConfiguration> affirmConfigHAProvider,
      Provider<AffirmRepository> affirmRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayProRepository> payProRepositoryProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<RateAndTipManager> rateAndTipManagerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<NotificationCenterRepository> notifProvider,
      Provider<MyProjectsPerformanceLogger> myProjectsPerformanceLoggerProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.myProjectsRepositoryProvider = myProjectsRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.abTestManagerProvider = abTestManagerProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.affirmPromoRequestProvider = affirmPromoRequestProvider;
    this.affirmConfigHAProvider = affirmConfigHAProvider;
    this.affirmRepositoryProvider = affirmRepositoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
    this.newProjectManagerProvider = newProjectManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.payProRepositoryProvider = payProRepositoryProvider;
    this.projectManagerProvider = projectManagerProvider;
    this.rateAndTipManagerProvider = rateAndTipManagerProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
    this.notifProvider = notifProvider;
    this.myProjectsPerformanceLoggerProvider = myProjectsPerformanceLoggerProvider;
  }

  @Override
  public MyProjectsViewModel get() {
    // Java evaluates these arguments left to right, so the providers are queried in declaration
    // order, from the authentication repository to the performance logger. If one throws, the
    // later providers are not queried and no ViewModel is created. Every call repeats all twenty
    // lookups and returns a new object.
    return newInstance(authenticationRepositoryProvider.get(), myProjectsRepositoryProvider.get(), resourceProvider.get(), consumerManagerProvider.get(), abTestManagerProvider.get(), appPropertyManagerProvider.get(), sharedPrefsProvider.get(), affirmPromoRequestProvider.get(), affirmConfigHAProvider.get(), affirmRepositoryProvider.get(), eventLoggerProvider.get(), crashlyticsLoggerProvider.get(), newProjectManagerProvider.get(), dispatcherProvider.get(), payProRepositoryProvider.get(), projectManagerProvider.get(), rateAndTipManagerProvider.get(), abTestManagerV2Provider.get(), notifProvider.get(), myProjectsPerformanceLoggerProvider.get());
  }

  // Static counterpart of the constructor, taking the same twenty providers in the same order and
  // returning a new factory on each call rather than a cached one.
  public static MyProjectsViewModel_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<MyProjectsRepository> myProjectsRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<ABTestManager> abTestManagerProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<SharedPreferences> sharedPrefsProvider,
      Provider<Affirm.PromoRequestData> affirmPromoRequestProvider,
      Provider<AffirmUtility.AffirmConfiguration> affirmConfigHAProvider,
      Provider<AffirmRepository> affirmRepositoryProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<NewProjectManager> newProjectManagerProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<PayProRepository> payProRepositoryProvider,
      Provider<ProjectManager> projectManagerProvider,
      Provider<RateAndTipManager> rateAndTipManagerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider,
      Provider<NotificationCenterRepository> notifProvider,
      Provider<MyProjectsPerformanceLogger> myProjectsPerformanceLoggerProvider) {
    // Passes the providers through unchanged; none is called until the returned factory's get()
    // runs.
    return new MyProjectsViewModel_Factory(authenticationRepositoryProvider, myProjectsRepositoryProvider, resourceProvider, consumerManagerProvider, abTestManagerProvider, appPropertyManagerProvider, sharedPrefsProvider, affirmPromoRequestProvider, affirmConfigHAProvider, affirmRepositoryProvider, eventLoggerProvider, crashlyticsLoggerProvider, newProjectManagerProvider, dispatcherProvider, payProRepositoryProvider, projectManagerProvider, rateAndTipManagerProvider, abTestManagerV2Provider, notifProvider, myProjectsPerformanceLoggerProvider);
  }

  // Builds the ViewModel from already-resolved values, so a caller that holds the dependencies
  // directly can skip the providers; get() routes through here so both paths share one
  // construction call.
  public static MyProjectsViewModel newInstance(
      AuthenticationRepository authenticationRepository,
      MyProjectsRepository myProjectsRepository, ResourceProvider resourceProvider,
      ConsumerManager consumerManager, ABTestManager abTestManager,
      AppPropertyManager appPropertyManager, SharedPreferences sharedPrefs,
      Affirm.PromoRequestData affirmPromoRequest, AffirmUtility.AffirmConfiguration affirmConfigHA,
      AffirmRepository affirmRepository, EventLogger eventLogger,
      CrashlyticsLogger crashlyticsLogger, NewProjectManager newProjectManager,
      DispatcherProvider dispatcherProvider, PayProRepository payProRepository,
      ProjectManager projectManager, RateAndTipManager rateAndTipManager,
      ABTestManagerV2 abTestManagerV2, NotificationCenterRepository notif,
      MyProjectsPerformanceLogger myProjectsPerformanceLogger) {
    // Each argument is forwarded in the order received, so this list must mirror the
    // MyProjectsViewModel constructor's parameter order.
    return new MyProjectsViewModel(authenticationRepository, myProjectsRepository, resourceProvider, consumerManager, abTestManager, appPropertyManager, sharedPrefs, affirmPromoRequest, affirmConfigHA, affirmRepository, eventLogger, crashlyticsLogger, newProjectManager, dispatcherProvider, payProRepository, projectManager, rateAndTipManager, abTestManagerV2, notif, myProjectsPerformanceLogger);
  }
}
