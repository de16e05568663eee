/*
 * Builds a MyProsViewModel from twelve dependencies, each held as a Provider field. create wraps
 * the providers, get resolves all twelve on every call, and newInstance passes the resolved
 * objects to the constructor. One parameter order runs through the constructor, create, get and
 * newInstance, and arguments are matched by that position.
 */
package com.norrino.consumer.mypros.ui;

import com.norrino.consumer.AuthenticationRepository;
import com.norrino.consumer.abtesting.ABTestManagerV2;
import com.norrino.consumer.consumermanager.model.ConsumerManager;
import com.norrino.consumer.conversioneventmanager.ConversionEventManager;
import com.norrino.consumer.myprojects.repository.v3.MyProjectsRepository;
import com.norrino.consumer.mypros.MyProsTracker;
import com.norrino.consumer.mypros.domain.MyProsRepositoryInterface;
import com.norrino.consumer.projectsredesign.view.ProManager;
import com.norrino.consumer.projectsredesign.view.ProjectManager;
import com.norrino.consumer.utility.LoadTimeLogger;
import com.norrino.consumer.utility.ResourceProvider;
import com.norrino.library.appproperty.AppPropertyManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyProsViewModel_Factory implements Factory<MyProsViewModel> {
  /**
   * Typed to MyProsRepositoryInterface, so the view model receives whichever implementation is
   * bound to that interface.
   */
  private final Provider<MyProsRepositoryInterface> myProsRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Supplies a ResourceProvider. Unlike its neighbours, the field name has no Provider suffix, so
   * it reads like the resource object itself.
   */
  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Held alongside the my-pros repository above. The view model receives both, one from the
   * myprojects package and one from mypros.domain.
   */
  private final Provider<MyProjectsRepository> projectsRepositoryProvider;

  private final Provider<AppPropertyManager> appPropertyManagerProvider;

  private final Provider<ConsumerManager> consumerManagerProvider;

  private final Provider<ConversionEventManager> conversionEventManagerProvider;

  private final Provider<ProjectManager> projectManagerProvider;

  private final Provider<MyProsTracker> myProsTrackerProvider;

  /**
   * Supplies the A/B test manager. Like every field here, it is final and set once in the
   * constructor.
   */
  private final Provider<ABTestManagerV2> abTestManagerV2Provider;

  private final Provider<ProManager> proManagerProvider;

  /**
   * Last of the twelve providers. A new dependency must be added consistently to the field list,
   * constructor, create, get and newInstance.
   */
  private final Provider<LoadTimeLogger> loadTimeLoggerProvider;

  /**
   * Only stores the twelve providers. Nothing is resolved until get, so building the factory
   * creates no dependency.
   */
  public MyProsViewModel_Factory(Provider<MyProsRepositoryInterface> myProsRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<MyProjectsRepository> projectsRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<ProjectManager> projectManagerProvider, Provider<MyProsTracker> myProsTrackerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider, Provider<ProManager> proManagerProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider) {
    this.myProsRepositoryProvider = myProsRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.projectsRepositoryProvider = projectsRepositoryProvider;
    this.appPropertyManagerProvider = appPropertyManagerProvider;
    this.consumerManagerProvider = consumerManagerProvider;
    this.conversionEventManagerProvider = conversionEventManagerProvider;
    this.projectManagerProvider = projectManagerProvider;
    this.myProsTrackerProvider = myProsTrackerProvider;
    this.abTestManagerV2Provider = abTestManagerV2Provider;
    this.proManagerProvider = proManagerProvider;
    this.loadTimeLoggerProvider = loadTimeLoggerProvider;
  }

  @Override
  public MyProsViewModel get() {
    // Resolves each provider once per call, left to right in constructor order. A provider that
    // throws stops construction before later providers are touched.
    return newInstance(myProsRepositoryProvider.get(), authenticationRepositoryProvider.get(), resourceProvider.get(), projectsRepositoryProvider.get(), appPropertyManagerProvider.get(), consumerManagerProvider.get(), conversionEventManagerProvider.get(), projectManagerProvider.get(), myProsTrackerProvider.get(), abTestManagerV2Provider.get(), proManagerProvider.get(), loadTimeLoggerProvider.get());
  }

  /**
   * Static entry point that takes the same twelve providers, in the same order as the constructor,
   * and returns a new factory around them.
   */
  public static MyProsViewModel_Factory create(
      Provider<MyProsRepositoryInterface> myProsRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<MyProjectsRepository> projectsRepositoryProvider,
      Provider<AppPropertyManager> appPropertyManagerProvider,
      Provider<ConsumerManager> consumerManagerProvider,
      Provider<ConversionEventManager> conversionEventManagerProvider,
      Provider<ProjectManager> projectManagerProvider, Provider<MyProsTracker> myProsTrackerProvider,
      Provider<ABTestManagerV2> abTestManagerV2Provider, Provider<ProManager> proManagerProvider,
      Provider<LoadTimeLogger> loadTimeLoggerProvider) {
    return new MyProsViewModel_Factory(myProsRepositoryProvider, authenticationRepositoryProvider, resourceProvider, projectsRepositoryProvider, appPropertyManagerProvider, consumerManagerProvider, conversionEventManagerProvider, projectManagerProvider, myProsTrackerProvider, abTestManagerV2Provider, proManagerProvider, loadTimeLoggerProvider);
  }

  /**
   * Builds the view model straight from resolved objects, bypassing providers. Callers must pass
   * them in this exact order.
   */
  public static MyProsViewModel newInstance(MyProsRepositoryInterface myProsRepository,
      AuthenticationRepository authenticationRepository, ResourceProvider resourceProvider,
      MyProjectsRepository projectsRepository, AppPropertyManager appPropertyManager,
      ConsumerManager consumerManager, ConversionEventManager conversionEventManager,
      ProjectManager projectManager, MyProsTracker myProsTracker, ABTestManagerV2 abTestManagerV2,
      ProManager proManager, LoadTimeLogger loadTimeLogger) {
    // Must mirror the MyProsViewModel constructor's parameter order. Any change there has to be
    // carried through create, get and this call.
    return new MyProsViewModel(myProsRepository, authenticationRepository, resourceProvider, projectsRepository, appPropertyManager, consumerManager, conversionEventManager, projectManager, myProsTracker, abTestManagerV2, proManager, loadTimeLogger);
  }
}
