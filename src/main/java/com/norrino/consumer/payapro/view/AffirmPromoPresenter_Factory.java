/*
 * Creates AffirmPromoPresenter objects for dependency injection from five providers. get resolves
 * each provider on every call and passes the values in constructor order to newInstance, which
 * calls the AffirmPromoPresenter constructor. create wraps the providers in a new factory, and
 * newInstance can build a presenter directly from resolved dependencies.
 */
package com.norrino.consumer.payapro.view;

import android.app.Application;

import com.norrino.consumer.affirm.AffirmRepository;
import com.norrino.consumer.utility.ResourceProvider;
import com.norrino.library.appproperty.AppPropertyManager;
import com.norrino.library.utils.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AffirmPromoPresenter_Factory implements Factory<AffirmPromoPresenter> {
  // All five providers are stored unresolved; nothing is built until get runs.
  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<AffirmRepository> affirmRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  // Supplies the Application, passed as the fourth constructor argument.
  private final Provider<Application> appProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  public AffirmPromoPresenter_Factory(Provider<SchedulerProvider> schedulerProvider,
      Provider<AffirmRepository> affirmRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<Application> appProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider) {
    this.schedulerProvider = schedulerProvider;
    this.affirmRepositoryProvider = affirmRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.appProvider = appProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
  }

  @Override
  public AffirmPromoPresenter get() {
    // Each call resolves all five providers again and returns a new AffirmPromoPresenter.
    return newInstance(schedulerProvider.get(), affirmRepositoryProvider.get(), resourceProvider.get(), appProvider.get(), appPropertyManagerProvider.get());
  }

  public static AffirmPromoPresenter_Factory create(
      Provider<SchedulerProvider> schedulerProvider,
      Provider<AffirmRepository> affirmRepositoryProvider,
      Provider<ResourceProvider> resourceProvider, Provider<Application> appProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider) {
    // Only forwards the providers; resolution is deferred to get.
    return new AffirmPromoPresenter_Factory(schedulerProvider, affirmRepositoryProvider, resourceProvider, appProvider, appPropertyManagerProvider);
  }

  public static AffirmPromoPresenter newInstance(SchedulerProvider schedulerProvider,
      AffirmRepository affirmRepository, ResourceProvider resourceProvider, Application app,
      AppPropertyManager appPropertyManager) {
    // The argument order must match the AffirmPromoPresenter constructor: schedulers, repository,
    // resources, application, app properties.
    return new AffirmPromoPresenter(schedulerProvider, affirmRepository, resourceProvider, app, appPropertyManager);
  }
}
